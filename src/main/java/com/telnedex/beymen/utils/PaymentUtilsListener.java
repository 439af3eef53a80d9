/*
 * Generic callback delivering a typed model, message and success flag.
 */
package com.telnedex.beymen.utils;

public interface PaymentUtilsListener<T> {
    void onUtilsResult(T responseModel, String message, boolean isSuccess);
}
