/*
 * Gson request body for a payment that names an account by listAccountName instead of carrying
 * rtaPan or expiry date; the constructor takes nine caller values and fixes the rest.
 */
package request;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public final class PaymentRequest {
    @SerializedName("additionalParams")
    public HashMap<String, Object> additionalParams;
    @SerializedName("aav")
    public String aav;
    @SerializedName("amount")
    public String amount;
    @SerializedName("clientIp")
    public String clientIp;
    @SerializedName("cvc")
    public String cvc;
    @SerializedName("encCPin")
    public String encCPin;
    @SerializedName("encPassword")
    public String encPassword;
    @SerializedName("installmentCount")
    public Integer installmentCount;
    @SerializedName("listAccountName")
    public String listAccountName;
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
    @SerializedName("sendSmsMerchant")
    public String sendSmsMerchant;
    @SerializedName("token")
    public String token;
    @SerializedName("userId")
    public String userId;

    /**
     * installmentCount is a boxed Integer, so passing null makes Gson's default settings leave the
     * key out, as with additionalParams, which this constructor always sets to null.
     */
    public PaymentRequest(Integer installmentCount, String token, String msisdn, String listAccountName, String amount, String orderNo, String referenceNo, String macroMerchantId, String cvc) {
        this.token = token;
        this.msisdn = msisdn;
        this.listAccountName = listAccountName;
        this.amount = amount;
        this.orderNo = orderNo;
        this.referenceNo = referenceNo;
        this.macroMerchantId = macroMerchantId;
        this.cvc = cvc;
        this.additionalParams = null;
        this.installmentCount = installmentCount;
        // The reward, userId and password fields are empty strings, so they are written as ""
        // rather than omitted.
        this.rewardName = "";
        this.rewardValue = "";
        this.userId = "";
        this.password = "";
        this.encPassword = "";
        this.sendSmsMerchant = "Y";
        this.clientIp = "";
        // encCPin and aav are fixed literals shared with PurchaseRequest, and sendSmsMerchant is
        // always Y.
        this.encCPin = "11";
        this.aav = "aav";
    }
}
