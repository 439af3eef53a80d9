/*
 * Gson request body for delinking a card: the constructor takes token, msisdn, alias and reference
 * number and fills every other field with a fixed value.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class CardDelinkRequest {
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
    /**
     * The JSON key is cvv here, while the registration, payment and purchase requests use cvc.
     */
    @SerializedName("cvv")
    public String cvv;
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
     * Fixed codes such as cardTypeFlag and mmrpConfig are sent as-is and match
     * CardRegistrationRequest; here actionType is E, eActionType is D, and delinkReason carries a
     * fixed text.
     */
    public CardDelinkRequest(String token, String msisdn, String accountAliasName, String referenceNo) {
        this.token = token;
        this.msisdn = msisdn;
        this.accountAliasName = accountAliasName;
        this.referenceNo = referenceNo;
        // clientIp and the card fields (rtaPan, expiryDate, cvv, cardHolderName) are empty
        // strings, not null, so Gson with default settings still writes them as "" instead of
        // leaving them out.
        this.clientIp = "";
        this.actionType = "E";
        this.mobileAccountConfig = "MWA";
        this.identityVerificationFlag = "Y";
        this.timeZone = "+01";
        this.uiChannelType = "6";
        this.eActionType = "D";
        this.rtaPan = "";
        this.cardTypeFlag = "05";
        this.defaultAccount = "Y";
        this.cpinFlag = "Y";
        this.expiryDate = "";
        this.mmrpConfig = "110010";
        this.delinkReason = "manually deleted";
        this.cardHolderName = "";
        this.cvv = "";
    }
}
