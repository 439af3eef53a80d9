/*
 * Gson request body with list type, msisdn, reference number and token, each serialized under its
 * annotated key.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class AccountListRequest {
    @SerializedName("listType")
    public String listType;
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("token")
    public String token;
}
