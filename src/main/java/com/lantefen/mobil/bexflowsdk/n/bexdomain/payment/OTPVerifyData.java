/*
 * Serializable holder of a nonce, a flag for its availability, a status, an error string and a
 * limit flag, read and written through plain accessors.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTPVerifyData implements Serializable{

    private String nonce;
    private String status;
    private String error;
    /**
     * A primitive defaults to false, so a reply that Gson reads without this key leaves
     * reachedLimit false.
     */
    private boolean reachedLimit;

    /**
     * Gson maps this field to the JSON key isNonce. Renaming the Java field leaves that key
     * unchanged, while editing the annotation value changes the key Gson expects.
     */
    @SerializedName("isNonce")
    private boolean nonceAvailable;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public boolean isNonceAvailable() {
        return nonceAvailable;
    }

    public void setNonceAvailable(boolean nonceAvailable) {
        this.nonceAvailable = nonceAvailable;
    }

    public boolean isReachedLimit() {
        return reachedLimit;
    }

    public void setReachedLimit(boolean reachedLimit) {
        this.reachedLimit = reachedLimit;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
