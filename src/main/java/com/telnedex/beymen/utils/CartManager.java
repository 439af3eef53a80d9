/*
 * Sends cart changes to the server through Retrofit and reports each result to a
 * CartManagerListener as a message and a success flag. addToCart has its own callback, which also
 * posts an itemAdded event on the default EventBus after a successful add. Update and remove share
 * sendCartChange, which reports the server's answer without posting any event. All three enqueue
 * asynchronously and return at once, so the listener hears back later.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.responses.BaseResponseModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CartManager {

    public static void addToCart(String productSku, String colorCode, String size, String storeCode, final CartManagerListener cartListener){
        // An SSL handshake failure reaches neither onGeneralFailure nor handleResponse, so
        // cartListener is not called in that case.
        RestControllerFactory.INSTANCE.getCart().addToCart(productSku,colorCode,size,storeCode).enqueue(new CustomRetrofitCallback<BaseResponseModel<Object>>() {

            @Override
            public final void onGeneralFailure() {
                // Network and other call failures get the fixed Turkish retry text with false.
                cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
            }

            @Override
            public final void handleResponse(Response response) {
                // A non-2xx HTTP status and a missing body both end in the same fixed error text.
                if (response.isSuccessful()){
                    if (response.body() != null){
                        Response<BaseResponseModel<Object>> res = response;
                        // On server success the listener is told first, and the itemAdded=true map
                        // is posted only after onCartResult returns.
                        if (res.body().isSuccess()){
                            boolean success = res.body().isSuccess();
                            String message = res.body().getMessage();
                            cartListener.onCartResult(message, success);

                            HashMap<String,Boolean> stringBooleanHashMap = new HashMap<>();
                            stringBooleanHashMap.put("itemAdded", true);
                            EventBus.getDefault().post(stringBooleanHashMap);
                        }else{
                            // A server-side failure passes on the server's own message, and no
                            // event is posted.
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

    /** Sets a cart line's quantity and gift flag; the outcome goes to cartListener once. */
    public static void updateCartItem(String variantId, String quantity, Boolean isGift, final CartManagerListener cartListener) {
        sendCartChange(RestControllerFactory.INSTANCE.getCart().updateCart(variantId, quantity, isGift), cartListener);
    }

    /** Removes a cart line, telling the server where it was removed (a null source is sent empty); the outcome goes to cartListener once. */
    public static void removeFromCart(String variantId, final CartManagerListener cartListener, String source) {
        sendCartChange(RestControllerFactory.INSTANCE.getCart().removeFromCart(variantId, source == null ? "" : source), cartListener);
    }

    /** Reports the server's success and message, or the fixed Turkish error text on a failure or an empty body. */
    private static void sendCartChange(retrofit2.Call<BaseResponseModel<Object>> call, final CartManagerListener cartListener) {
        call.enqueue(new CustomRetrofitCallback<BaseResponseModel<Object>>() {

            @Override
            public final void onGeneralFailure() {
                cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
            }

            @Override
            public final void handleResponse(Response response) {
                // The raw Response is assigned to a typed one without a check, so the body is
                // taken to be a BaseResponseModel.
                Response<BaseResponseModel<Object>> res = response;
                // Unlike addToCart, a body with Success false is passed through in the same single
                // call, and nothing goes to EventBus.
                if (res.isSuccessful() && res.body() != null) {
                    cartListener.onCartResult(res.body().getMessage(), res.body().isSuccess());
                } else {
                    cartListener.onCartResult("Hata oluştu lütfen tekrar deneyiniz.", false);
                }
            }
        });
    }
}
