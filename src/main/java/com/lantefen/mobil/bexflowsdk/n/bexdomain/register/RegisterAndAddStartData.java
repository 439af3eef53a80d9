/*
 * Serializable holder of an OTP and a Charity, stored by reference and null until set. Unlike
 * PaymentStartData, it has setters for its otp.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.register;

import com.lantefen.mobil.bexflowsdk.n.bexdomain.Charity;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.OTP;

import java.io.Serializable;

public class RegisterAndAddStartData implements Serializable {

    private OTP otp;
    private Charity charity;

    public OTP getOtp() {
        return otp;
    }

    public Charity getCharity() {
        return charity;
    }

    public void setOtp(OTP otp) {
        this.otp = otp;
    }

    public void setCharity(Charity charity) {
        this.charity = charity;
    }
}
