/*
 * Checks whether the manager's msisdn has a MasterPass account and whether that account is linked
 * to the merchant. The request carries the caller's token and reference number. A TransactionBody
 * with a RefNo yields the account status for the listener; faults and failed calls reach the same
 * listener as errors through AccountTask.run.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.CheckMasterPassListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.CheckMasterPassResult;

import request.SubscriberRequest;

import org.json.JSONObject;

/**
 * Asks whether the msisdn has a MasterPass account and whether it is linked to this merchant.
 */
public final class CheckMasterPassTask extends AccountTask {

    public final String token;
    public final String referenceNo;
    public final CheckMasterPassListener listener;

    public CheckMasterPassTask(MasterPassManager manager, String token, String referenceNo, CheckMasterPassListener listener) {
        super(manager);
        this.token = token;
        this.referenceNo = referenceNo;
        this.listener = listener;
    }

    @Override
    Object body() {
        final SubscriberRequest request = new SubscriberRequest();
        // The number comes from the manager, not from the caller.
        request.msisdn = manager.msisdn;
        request.referenceNo = referenceNo;
        request.token = token;
        return request;
    }

    @Override
    String endpoint() {
        return "/checkMasterPass";
    }

    @Override
    void onSuccess(JSONObject transactionBody) {
        final CheckMasterPassResult result = new CheckMasterPassResult();
        // Passed on as the raw text, or "" when the field is missing.
        result.setAccountStatus(transactionBody.optString("AccountStatus"));
        listener.onCheckMasterPassSuccess(result);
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
