/*
 * Read-only Serializable holder of an OTP, an isStk flag and an stkMessage. It has no setters or
 * constructor, so its values can arrive only by reflection; otherwise they stay null, false and
 * null.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.payment;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

public class PaymentStartData implements Serializable {

    private OTP otp;
    private boolean isStk;
    private String stkMessage;

    public OTP getOtp() {
        return otp;
    }

    public boolean isStk() {
        return isStk;
    }

    public String getStkMessage() {
        return stkMessage;
    }
}
