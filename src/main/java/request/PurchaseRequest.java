/*
 * Gson request body for a purchase that carries card data (rtaPan, expiryDate, cvc) together with
 * amount, alias, merchant and installment values; the constructor fills every field, setting those
 * it does not take to fixed values.
 */
package request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class PurchaseRequest {
    @SerializedName("accountAliasName")
    public String accountAliasName;
    @SerializedName("actionType")
    public String actionType;
    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;
    @SerializedName("aav")
    public String aav;
    @SerializedName("amount")
    public String amount;
    @SerializedName("cardHolderName")
    public String cardHolderName;
    @SerializedName("clientIp")
    public String clientIp;
    @SerializedName("cvc")
    public String cvc;
    @SerializedName("encCPin")
    public String encCPin;
    @SerializedName("encPassword")
    public String encPassword;
    @SerializedName("expiryDate")
    public String expiryDate;
    @SerializedName("installmentCount")
    public Integer installmentCount;
    @SerializedName("macroMerchantId")
    public String macroMerchantId;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("password")
    public String password;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("rewardName")
    public String rewardName;
    @SerializedName("rewardValue")
    public String rewardValue;
    @SerializedName("rtaPan")
    public String rtaPan;
    @SerializedName("token")
    public String token;

    public PurchaseRequest(String token, String msisdn, String rtaPan, String expiryDate, String amount, String accountAliasName, String referenceNo, String macroMerchantId, Integer installmentCount, String cvc) {
        this.token = token;
        this.msisdn = msisdn;
        this.rtaPan = rtaPan;
        this.expiryDate = expiryDate;
        this.amount = amount;
        // orderNo is always empty here, unlike PaymentRequest, where the caller supplies it.
        this.orderNo = "";
        this.accountAliasName = accountAliasName;
        this.referenceNo = referenceNo;
        this.macroMerchantId = macroMerchantId;
        this.installmentCount = installmentCount;
        // These three fields and additionalParams are null, so Gson with default settings omits
        // them, while the empty-string fields below are still written as "".
        this.rewardName = null;
        this.rewardValue = null;
        this.cardHolderName = null;
        this.cvc = cvc;
        this.additionalParams = null;
        this.clientIp = "";
        // actionType A matches CardRegistrationRequest; encCPin 11 and aav are the same fixed
        // literals PaymentRequest uses.
        this.actionType = "A";
        this.encPassword = "";
        this.password = "";
        this.encCPin = "11";
        this.aav = "aav";
    }
}
