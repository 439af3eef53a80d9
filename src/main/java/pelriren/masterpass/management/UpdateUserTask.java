/*
 * Sends a change of one user value to /updateUser as a map holding the old and new text, the
 * type's name, the reference and the token. A normal answer and a fault detail that asks for a
 * further step both reach the listener's onServiceResult through serviceResult, so the listener
 * tells them apart by the result's content. Service and internal errors go to their own callbacks.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.UpdateUserListerner;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.util.ValueType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Changes one user value (the msisdn) of the MasterPass account; the service answers with a
 * further step (OTP) or a result, both handed on as a ServiceResult.
 */
public final class UpdateUserTask extends AccountTask {

    public final String token;
    public final String oldValue;
    public final String newValue;
    public final ValueType valueType;
    public final String referenceNo;
    public final UpdateUserListerner listener;

    public UpdateUserTask(MasterPassManager manager, String token, String oldValue, String newValue, ValueType valueType, String referenceNo, UpdateUserListerner listener) {
        super(manager);
        this.token = token;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.valueType = valueType;
        this.referenceNo = referenceNo;
        this.listener = listener;
    }

    @Override
    Object body() {
        // LinkedHashMap keeps insertion order, so the body lists its keys in the order they are
        // put here.
        final Map<String, String> request = new LinkedHashMap<>();
        request.put("oldValue", oldValue);
        request.put("newValue", newValue);
        // valueType must not be null: name() on null throws NullPointerException while the body is
        // built.
        request.put("valueType", valueType.name());
        request.put("referenceNo", referenceNo);
        request.put("token", token);
        return request;
    }

    @Override
    String endpoint() {
        return "/updateUser";
    }

    @Override
    void onSuccess(JSONObject transactionBody) {
        listener.onServiceResult(serviceResult(transactionBody));
    }

    /**
     * A further-step fault detail is treated as a result, not an error, and true is returned once
     * the listener has it.
     */
    @Override
    boolean onFurtherStep(JSONObject faultDetail) {
        listener.onServiceResult(serviceResult(faultDetail));
        return true;
    }

    @Override
    void onServiceError(ServiceError error) {
        listener.onServiceError(error);
    }

    @Override
    void onInternalError(InternalError error) {
        listener.onInternalError(error);
    }
}
