/*
 * Asks the service to link the manager's msisdn to the merchant, using the caller's token and
 * reference number. A successful body and a fault that carries a token both reach the listener as
 * a ServiceResult. A token-bearing fault means a further step, such as an OTP, is needed, and its
 * token is stored in MasterPassManager.lastResponse for the validation that follows.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;

import request.UserTokenRequest;

import org.json.JSONObject;

/**
 * Links the user's MasterPass account to this merchant; the service usually asks for an OTP first,
 * which reaches the listener as a ServiceResult.
 */
public final class LinkCardToClientTask extends AccountTask {

    public final String token;
    public final String referenceNo;
    public final LinkCardToClientListener listener;

    public LinkCardToClientTask(MasterPassManager manager, String token, String referenceNo, LinkCardToClientListener listener) {
        super(manager);
        this.token = token;
        this.referenceNo = referenceNo;
        this.listener = listener;
    }

    @Override
    Object body() {
        final UserTokenRequest request = new UserTokenRequest();
        // The msisdn is sent as the userId.
        request.userId = manager.msisdn;
        request.referenceNo = referenceNo;
        request.token = token;
        return request;
    }

    @Override
    String endpoint() {
        return "/linkCardToClient";
    }

    @Override
    void onSuccess(JSONObject transactionBody) {
        // The ServiceResult carries the body's RefNo, ResponseCode and ResponseDesc; lastResponse
        // is replaced only if the body has a Token.
        listener.onServiceResult(serviceResult(transactionBody));
    }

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
