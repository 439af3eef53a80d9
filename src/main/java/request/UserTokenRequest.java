/*
 * Gson request body holding reference number, token and userId under their annotated keys.
 */
package request;

import com.google.gson.annotations.SerializedName;

public final class UserTokenRequest {
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("token")
    public String token;
    @SerializedName("userId")
    public String userId;
}
