/*
 * Fetches saved-card data and wallet configuration through the shared payment service and hands
 * typed results to a PaymentUtilsListener. Each loader enqueues one call and returns immediately.
 * The configuration loader first configures a shared manager singleton with the fetched config and
 * the seller code, and only then notifies its listener, so listener code can rely on that state
 * being set.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.CreditCardModel;
import com.telnedex.beymen.model.MasterPassConfig;
import com.telnedex.beymen.model.MasterPassInfo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentUtilsManager {

    /**
     * Reports the body's own success flag and the HTTP reason phrase from response.message(), not
     * a server error text. A missing body or a non-2xx reply yields null, an empty message and
     * false.
     */
    public static void loadCreditCard(String sellerCode, HashMap<String, String> headers, final PaymentUtilsListener<CreditCardModel> listener) {
        RestControllerFactory.INSTANCE.getPaymentService().getCreditCard(sellerCode, headers).enqueue(new CustomRetrofitCallback<CreditCardModel>() {
            @Override
            public final void onResponseReceived(Call<CreditCardModel> call, Response<CreditCardModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        boolean isSuccess = response.body().isSuccess();
                        String errorMessage = response.message();
                        listener.onUtilsResult(response.body(), errorMessage, isSuccess);
                    } else {
                        listener.onUtilsResult(null, "", false);
                    }
                } else {
                    listener.onUtilsResult(null, "", false);
                }
            }

            @Override
            public final void onFailureReceived(Call<CreditCardModel> call, Throwable t) {
                // A cancelled call produces no listener callback at all, so a caller that cancels
                // must not wait for one. Other failures report false with an empty message.
                if (!call.isCanceled()) {
                    listener.onUtilsResult(null, "", false);
                }
            }
        });
    }

    public static void loadMasterPassInfo(String sellerCode, String sectorCode, final PaymentUtilsListener<MasterPassInfo> listener) {
        RestControllerFactory.INSTANCE.getPaymentService().getMasterPassConfig(sellerCode, sectorCode).enqueue(new CustomRetrofitCallback<MasterPassConfig>() {
            @Override
            public final void onResponseReceived(Call<MasterPassConfig> call, Response<MasterPassConfig> response) {
                // A non-2xx response is reported to the listener as a failure.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getMasterPassInfo() != null) {
                        // Configuring before notifying lets the listener use the manager right
                        // away. A body without info skips configuration entirely.
                        MasterPassManager.getInstance().configure(response.body(), sellerCode);
                        listener.onUtilsResult(response.body().getMasterPassInfo(), "", true);
                    } else {
                        listener.onUtilsResult(null, "", false);
                    }
                } else {
                    listener.onUtilsResult(null, "", false);
                }
            }

            @Override
            public final void onFailureReceived(Call<MasterPassConfig> call, Throwable t) {
                // Unlike loadCreditCard, this override reports failures without checking for
                // cancellation.
                listener.onUtilsResult(null, "", false);
            }
        });
    }

}
