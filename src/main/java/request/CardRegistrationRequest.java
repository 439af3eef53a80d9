/*
 * Gson request body that registers a card: the constructor takes token, msisdn, rtaPan, expiry
 * date, alias, reference number and cvc, and sets the remaining fields to fixed values.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class CardRegistrationRequest {
    @SerializedName("accountAliasName")
    public String accountAliasName;
    @SerializedName("actionType")
    public String actionType;
    @SerializedName("cardHolderName")
    public String cardHolderName;
    @SerializedName("cardTypeFlag")
    public String cardTypeFlag;
    @SerializedName("clientIp")
    public String clientIp;
    @SerializedName("cpinFlag")
    public String cpinFlag;
    @SerializedName("cvc")
    public String cvc;
    @SerializedName("defaultAccount")
    public String defaultAccount;
    @SerializedName("delinkReason")
    public String delinkReason;
    @SerializedName("eActionType")
    public String eActionType;
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("identityVerificationFlag")
    public String identityVerificationFlag;
    @SerializedName("mmrpConfig")
    public String mmrpConfig;
    @SerializedName("mobileAccountConfig")
    public String mobileAccountConfig;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("rtaPan")
    public String rtaPan;
    @SerializedName("timeZone")
    public String timeZone;
    @SerializedName("token")
    public String token;
    @SerializedName("uiChannelType")
    public String uiChannelType;

    /**
     * Caller values are stored unchecked, so a null argument stays null and Gson's default
     * settings drop that key from the JSON rather than sending an empty value.
     */
    public CardRegistrationRequest(String token, String msisdn, String rtaPan, String expiryDate, String accountAliasName, String referenceNo, String cvc) {
        this.token = token;
        this.msisdn = msisdn;
        this.rtaPan = rtaPan;
        this.expiryDate = expiryDate;
        this.accountAliasName = accountAliasName;
        this.referenceNo = referenceNo;
        this.cvc = cvc;
        this.clientIp = "";
        // Both actionType and eActionType are A here, where CardDelinkRequest uses E and D; the
        // other fixed codes are the same in both classes.
        this.actionType = "A";
        this.mobileAccountConfig = "MWA";
        this.identityVerificationFlag = "Y";
        this.timeZone = "+01";
        this.uiChannelType = "6";
        this.eActionType = "A";
        this.cardTypeFlag = "05";
        this.defaultAccount = "Y";
        this.cpinFlag = "Y";
        this.mmrpConfig = "110010";
        // delinkReason, cardHolderName and clientIp are empty strings rather than null, so their
        // keys are still written.
        this.delinkReason = "";
        this.cardHolderName = "";
    }
}
