package com.telnedex.beymen.utils;

import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.responses.BaseResponseModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CartManager {

    /**
     * Reports the outcome to cartListener exactly once, with a fixed Turkish error text on network
     * or HTTP failure.
     */
    public static void addToCart(String productSku, String colorCode, String size, String storeCode, final CartManagerListener cartListener){
        RestControllerFactory.INSTANCE.cart.addToCart(productSku,colorCode,size,storeCode).enqueue(new CustomRetrofitCallback<BaseResponseModel<Object>>() {

            @Override
            public final void onGeneralFailure() {
                cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
            }

            @Override
            public final void handleResponse(Response response) {
                // A non-2xx response or an empty body is reported as failure without reading any
                // server message.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        Response<BaseResponseModel<Object>> res = response;
                        // Only a successful add posts the itemAdded event, so subscribers refresh
                        // only when the cart really changed.
                        if (res.body().isSuccess()){
                            boolean success = res.body().isSuccess();
                            String message = res.body().getMessage();
                            cartListener.onCartResult(message, success);

                            HashMap<String,Boolean> stringBooleanHashMap = new HashMap<>();
                            stringBooleanHashMap.put("itemAdded", true);
                            EventBus.b().e(stringBooleanHashMap);
                        }else{
                            boolean success = res.body().isSuccess();
                            String message = res.body().getMessage();
                            cartListener.onCartResult(message, success);
                        }

                    } else{
                        cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
                    }

                } else{
                    cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
                }
            }
        });
    }


}
