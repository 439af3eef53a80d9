/*
 * Holds a validation reply's reference fields for Gson and turns a raw reply string into one of
 * three result objects. parseResponse looks up two nested branches with optPath, which never
 * returns null, then picks a success result, a fault that still carries a token, or a service
 * error, tested in that order.
 */
package request;

import pelriren.masterpass.management.ServiceResponse;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ValidateTransactionResult;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public final class ValidationResponse {
    @SerializedName("referenceNo")
    public String referenceNo;
    @SerializedName("validationCode")
    public String validationCode;
    @SerializedName("validationRefNo")
    public String validationRefNo;

    /**
     * Returns one of three types, so callers must check the result with instanceof. A missing
     * object along one path is read as empty; a reply with neither path throws a JSONException.
     */
    public static Object parseResponse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        JSONObject transactionBody = optPath(root, "Data", "Body", "Response", "Result", "TransactionBody");
        // Either the Response or the Fault branch may be absent; a missing one is read as an
        // empty object.
        JSONObject faultDetail = optPath(root, "Data", "Body", "Fault", "Detail", "ServiceFaultDetail");
        // A non-empty RefNo in the transaction body wins even if a fault is present too; Token is
        // then required, and a missing one throws.
        if (transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")) {
            ValidateTransactionResult validateTransactionResult = new ValidateTransactionResult();
            validateTransactionResult.setRefNo(transactionBody.getString("RefNo"));
            validateTransactionResult.setToken(transactionBody.getString("Token"));
            if (transactionBody.has("CardUniqueId")) {
                validateTransactionResult.setCardUniqueId(transactionBody.getString("CardUniqueId"));
            }
            return validateTransactionResult;
        } else if (faultDetail.has("Token") && !faultDetail.getString("Token").equals("")) {
            ServiceResponse serviceResponse = new ServiceResponse();
            serviceResponse.refNo = faultDetail.getString("RefNo");
            serviceResponse.token = faultDetail.getString("Token");
            serviceResponse.responseCode = faultDetail.getString("ResponseCode");
            serviceResponse.responseDesc = faultDetail.getString("ResponseDesc");
            if (faultDetail.has("Url3D")) {
                serviceResponse.url3D = faultDetail.getString("Url3D");
            }
            if (faultDetail.has("Url3DSuccess")) {
                serviceResponse.url3DSuccess = faultDetail.getString("Url3DSuccess");
            }
            if (faultDetail.has("Url3DError")) {
                serviceResponse.url3DError = faultDetail.getString("Url3DError");
            }
            if (faultDetail.has("CardUniqueId")) {
                serviceResponse.cardUniqueId = faultDetail.getString("CardUniqueId");
            }
            return serviceResponse;
        } else {
            // Any other reply becomes a ServiceError. Example: a body with RefNo "" and no Fault
            // branch fails both tests, faultDetail is empty, and getString("RefNo") throws here.
            ServiceError serviceError = new ServiceError();
            serviceError.setRefNo(faultDetail.getString("RefNo"));
            serviceError.setResponseCode(faultDetail.getString("ResponseCode"));
            serviceError.setResponseDesc(faultDetail.getString("ResponseDesc"));
            if (faultDetail.has("InternalResponseCode")) {
                serviceError.setInternalResponseCode(faultDetail.getString("InternalResponseCode"));
            }
            if (faultDetail.has("InternalResponseMessage")) {
                serviceError.setInternalResponseMessage(faultDetail.getString("InternalResponseMessage"));
            }
            if (faultDetail.has("CardUniqueId")) {
                serviceError.setCardUniqueId(faultDetail.getString("CardUniqueId"));
            }
            return serviceError;
        }
    }

    /**
     * Follows the keys one level at a time; optJSONObject gives null when a key is missing or its
     * value is not an object, and once null the walk stays null. Example: root
     * {"Data":{"Body":{}}} with keys Data, Body, Fault ends null, so a new empty object is
     * returned.
     */
    public static JSONObject optPath(JSONObject node, String... keys) {
        for (String key : keys) {
            node = node == null ? null : node.optJSONObject(key);
        }
        return node == null ? new JSONObject() : node;
    }
}
