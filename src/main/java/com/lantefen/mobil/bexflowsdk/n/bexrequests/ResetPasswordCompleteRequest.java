/*
 * Request data for completing a password reset: a notificationId, the new password, a tckn, a
 * userId, a userIdentifier and a code, all strings taken by one constructor in that order.
 */
package com.lantefen.mobil.bexflowsdk.n.bexrequests;

public class ResetPasswordCompleteRequest {

    private String notificationId;
    private String newPassword;
    private String tckn;
    private String userId;
    private String userIdentifier;
    /**
     * code is a String, so a value such as 012345 keeps its leading zero.
     */
    private String code;

    /**
     * All six parameters are String, so the compiler cannot catch swapped arguments such as userId
     * and userIdentifier; match the declared order at every call site.
     */
    public ResetPasswordCompleteRequest(String notificationId, String newPassword, String tckn, String userId, String userIdentifier, String code) {
        this.notificationId = notificationId;
        this.newPassword = newPassword;
        this.tckn = tckn;
        this.userId = userId;
        this.userIdentifier = userIdentifier;
        this.code = code;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getTckn() {
        return tckn;
    }

    public void setTckn(String tckn) {
        this.tckn = tckn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
