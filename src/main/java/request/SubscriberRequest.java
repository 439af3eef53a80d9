/*
 * Gson request body holding msisdn, reference number and token under their annotated keys.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class SubscriberRequest {
    @SerializedName("msisdn")
    public String msisdn;
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("token")
    public String token;
}
