/*
 * Sends checkout and ticket-completion requests through the shared payment service and turns each
 * asynchronous reply into one callback. That callback carries the response container, a display
 * message and a success flag. Both request methods enqueue a call and return at once, and results
 * arrive later in the callback overrides. resolveErrorMessage is the fallback chain both paths use
 * to pick a message from a failed or empty container.
 */
package com.telnedex.beymen.utils;

import com.google.gson.Gson;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.CheckOutRequest;
import com.telnedex.beymen.model.CheckOutResponseContainer;
import com.telnedex.beymen.model.responses.ErrorResponseModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentManager {

    /**
     * Picks the most specific message available, in this order: a non-empty additional error
     * message, then the first entry of the error-message array, then the container's own message,
     * then a fixed text. A null anywhere along the way, including a null container, drops to the
     * next step. For example, a result with an empty additional message and the array ["Card
     * declined", "x"] yields "Card declined".
     */
    public static String resolveErrorMessage(CheckOutResponseContainer container){
        if (container != null && container.getResult() != null &&
                container.getResult().getAdditionalErrorMessage() != null &&
                !container.getResult().getAdditionalErrorMessage().isEmpty())
            return container.getResult().getAdditionalErrorMessage();
        else if (container != null && container.getResult() != null &&
                container.getResult().getErrorMessage() != null &&
                container.getResult().getErrorMessage().length > 0)
            return container.getResult().getErrorMessage()[0];
        else if (container != null && container.getMessage() != null){
            return container.getMessage();
        } else {return "Ödeme yapılamadı.";}
    }

    /**
     * Starts a checkout and reports to the listener from whichever branch the reply falls into.
     * Only the successful-body case passes true.
     */
    public static void checkOut(CheckOutRequest request, final PaymentManagerListener listener){
        RestControllerFactory.INSTANCE.getPaymentService().initGarantiPay(request).enqueue(new CustomRetrofitCallback<CheckOutResponseContainer>() {
            @Override
            public final void onResponseReceived(Call<CheckOutResponseContainer> call, Response<CheckOutResponseContainer> response) {
                String errorMessage;
                if (response.isSuccessful()){
                    // Success needs a 2xx status, a body, its success flag and a non-null result.
                    // The message passed is then the body's own message, which may be null.
                    if (response.body() != null && response.body().isSuccess() && response.body().getResult() != null) {
                        errorMessage = response.body().getMessage();
                        listener.onPaymentResult(response.body(), errorMessage,true);
                    } else if (response.body() != null){
                        errorMessage = resolveErrorMessage(response.body());
                        listener.onPaymentResult(response.body(), errorMessage, false);
                    } else {
                        // With no body, resolveErrorMessage receives null and returns its fixed
                        // fallback text.
                        errorMessage = resolveErrorMessage(response.body());
                        listener.onPaymentResult(null, errorMessage,false);
                    }
                } else {
                    // For non-2xx replies the container is never passed on. Unlike
                    // resolveErrorMessage, a non-null result with no additional message goes
                    // straight to the fixed text without trying the container message, and an
                    // empty additional message is passed on as is.
                    if (response.body() != null) {
                        if (response.body().getResult() != null) {
                            if (response.body().getResult().getAdditionalErrorMessage() != null) {
                                listener.onPaymentResult(null, response.body().getResult().getAdditionalErrorMessage(),false);
                            } else {
                                listener.onPaymentResult(null, "Ödeme yapılamadı.",false);
                            }
                        } else if (response.body().getMessage() != null){
                            listener.onPaymentResult(null, response.body().getMessage(),false);
                        } else {
                            listener.onPaymentResult(null, "Ödeme yapılamadı.",false);
                        }
                    } else {
                        // Without a parsed body, the raw error body is parsed as JSON into the
                        // error model to get its message.
                        Gson gson = new Gson();
                        try {
                            // Falls back to the fixed text if the error body is missing, cannot be
                            // read, is not JSON or parses to null.
                            String errorMessage1 = gson.fromJson(response.errorBody().string(),ErrorResponseModel.class).getMessage();
                            listener.onPaymentResult(null, errorMessage1,false);
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            listener.onPaymentResult(null, "Ödeme Yapılamadı",false);
                        }
                    }
                }
            }

            @Override
            public final void onFailureReceived(Call<CheckOutResponseContainer> call, Throwable t) {
                // Call failures report the fixed text; the throwable is not passed on.
                listener.onPaymentResult(null, "Ödeme Yapılamadı.", false);
            }
        });
    }

    /**
     * Completes a BKM Express order on the backend; the callback gets the success flag, the message
     * (the resolved error message on failure) and the response container, if any.
     */
    public static void completeBkmPayment(String ticketId, final kotlin.jvm.functions.Function3<Boolean, String, CheckOutResponseContainer, kotlin.Unit> callback) {
        RestControllerFactory.INSTANCE.getPaymentService().completeBkmPayment(ticketId).enqueue(new CustomRetrofitCallback<CheckOutResponseContainer>() {
            @Override
            public final void onResponseReceived(Call<CheckOutResponseContainer> call, Response<CheckOutResponseContainer> response) {
                CheckOutResponseContainer body = response.body();
                // Uses the same success test as checkOut, but a null success flag counts as false.
                boolean success = response.isSuccessful() && body != null && Boolean.TRUE.equals(body.isSuccess()) && body.getResult() != null;
                // A 2xx body with success true, a result and a null message gives (true, "",
                // body). With success false it gives (false, resolveErrorMessage(body), body), and
                // the body is passed on even when it is null.
                callback.invoke(success, success ? (body.getMessage() != null ? body.getMessage() : "") : resolveErrorMessage(body), body);
            }

            @Override
            public final void onFailureReceived(Call<CheckOutResponseContainer> call, Throwable t) {
                // Call failures yield false, the fixed text and a null container.
                callback.invoke(false, "Ödeme Yapılamadı.", null);
            }
        });
    }

}
