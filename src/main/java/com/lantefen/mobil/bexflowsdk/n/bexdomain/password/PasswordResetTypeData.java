/*
 * Mutable holder for password reset values: an email and its id, an array of UserPhone entries, a
 * single phone number, an SMS id, a status string, a user id, and three flags. Every member is a
 * plain getter or setter with no checks, so any value, including null, is stored as given.
 */
package com.lantefen.mobil.bexflowsdk.n.bexdomain.password;

public class PasswordResetTypeData {

    private String email;
    private String emailId;
    /**
     * getPhoneList returns the same array that setPhoneList received, so changing an element
     * through either side changes what this object holds.
     */
    private UserPhone[] phoneList;
    private String phoneNumber;
    private String status;
    private String smsId;
    private String userId;
    /**
     * All three flags start false and stay false until their setters run; nothing here links
     * smsSent to smsId or emailSent to emailId.
     */
    private boolean tcknNotMandatory;
    private boolean smsSent;
    private boolean emailSent;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public UserPhone[] getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(UserPhone[] phoneList) {
        this.phoneList = phoneList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isTcknNotMandatory() {
        return tcknNotMandatory;
    }

    public void setTcknNotMandatory(boolean tcknNotMandatory) {
        this.tcknNotMandatory = tcknNotMandatory;
    }

    public boolean isSmsSent() {
        return smsSent;
    }

    public void setSmsSent(boolean smsSent) {
        this.smsSent = smsSent;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public void setEmailSent(boolean emailSent) {
        this.emailSent = emailSent;
    }
}
