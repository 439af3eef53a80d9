/*
 * Gson request body with msisdn, reference number and validationRefNo, each under its annotated
 * key.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class ValidationRequest {
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("validationRefNo")
    public String validationRefNo;
}
