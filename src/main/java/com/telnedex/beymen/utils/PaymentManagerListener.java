/*
 * Callback for checkout results: container or null, message, success flag.
 */
package com.telnedex.beymen.utils;

import com.telnedex.beymen.model.CheckOutResponseContainer;

public interface PaymentManagerListener {
    void onPaymentResult(CheckOutResponseContainer responseContainer, String message, boolean isSuccess);
}
