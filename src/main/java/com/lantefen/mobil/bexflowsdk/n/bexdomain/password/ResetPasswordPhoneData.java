/*
 * Mutable holder pairing an SMS id and a sent flag with a phone number and a user id. It carries
 * the same-named fields as PasswordResetTypeData, without that class's email and phone list parts.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

public class ResetPasswordPhoneData {

    private String smsId;
    private boolean smsSent;
    private String phoneNumber;
    private String userId;

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public boolean isSmsSent() {
        return smsSent;
    }

    public void setSmsSent(boolean smsSent) {
        this.smsSent = smsSent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
