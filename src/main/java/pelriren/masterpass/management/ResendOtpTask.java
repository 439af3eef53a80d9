/*
 * Builds the request that asks the service to send the pending step's OTP again, and hands each
 * outcome to the listener. The body carries the manager's msisdn, the caller's reference and the
 * token of the shared MasterPassManager.lastResponse, so it depends on an earlier step having
 * stored that response.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.ResendOtpResult;

import request.ValidationRequest;

import org.json.JSONObject;

/**
 * Sends the OTP of the pending step again; the step's token is read from
 * {@link MasterPassManager#lastResponse}, as the validation does.
 */
public final class ResendOtpTask extends AccountTask {

    public final String referenceNo;
    public final ResendOtpListener listener;

    public ResendOtpTask(MasterPassManager manager, String referenceNo, ResendOtpListener listener) {
        super(manager);
        this.referenceNo = referenceNo;
        this.listener = listener;
    }

    @Override
    Object body() {
        final ValidationRequest request = new ValidationRequest();
        request.msisdn = manager.msisdn;
        request.referenceNo = referenceNo;
        // The static response is read when the body is built, not when the task is created; if no
        // response is stored, validationRefNo is sent as null instead of failing.
        request.validationRefNo = MasterPassManager.lastResponse != null ? MasterPassManager.lastResponse.token : null;
        return request;
    }

    @Override
    String endpoint() {
        return "/resendOtp";
    }

    @Override
    void onSuccess(JSONObject transactionBody) {
        // The answer's body is not read, since the result carries no data.
        listener.onResendOtpSuccess(new ResendOtpResult());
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
