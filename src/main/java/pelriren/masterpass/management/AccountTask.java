package pelriren.masterpass.management;

import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.util.InternalErrorCodes;

import request.ValidationResponse;
import tls.ClientException;

import org.json.JSONObject;

/**
 * Posts one account request on the calling thread and reads the service's answer as DeleteCardTask
 * does: a TransactionBody with a RefNo is a success, otherwise the fault detail becomes a
 * ServiceError; a failed call becomes an InternalError.
 */
abstract class AccountTask implements Runnable {

    public final MasterPassManager manager;

    AccountTask(MasterPassManager manager) {
        this.manager = manager;
    }

    abstract Object body();

    abstract String endpoint();

    abstract void onSuccess(JSONObject transactionBody) throws Exception;

    abstract void onServiceError(ServiceError error);

    abstract void onInternalError(InternalError error);

    @Override
    public void run() {
        try {
            final JSONObject data = new JSONObject(manager.client.postRequest(body(), endpoint())).getJSONObject("Data").getJSONObject("Body");
            final JSONObject transactionBody = ValidationResponse.optPath(data, "Response", "Result", "TransactionBody");
            if (transactionBody != null && !transactionBody.optString("RefNo").equals("")) {
                onSuccess(transactionBody);
                return;
            }
            final JSONObject faultDetail = data.getJSONObject("Fault").getJSONObject("Detail").getJSONObject("ServiceFaultDetail");
            // A fault that carries a token asks for a further step (OTP, 3D), as in ValidationResponse.
            if (!faultDetail.optString("Token").equals("") && onFurtherStep(faultDetail)) {
                return;
            }
            final ServiceError serviceError = new ServiceError();
            serviceError.setRefNo(faultDetail.getString("RefNo"));
            serviceError.setResponseCode(faultDetail.getString("ResponseCode"));
            serviceError.setResponseDesc(faultDetail.getString("ResponseDesc"));
            if (faultDetail.has("InternalResponseCode"))
                serviceError.setInternalResponseCode(faultDetail.getString("InternalResponseCode"));
            if (faultDetail.has("InternalResponseMessage"))
                serviceError.setInternalResponseMessage(faultDetail.getString("InternalResponseMessage"));
            onServiceError(serviceError);
        } catch (Exception e) {
            final InternalError ie = new InternalError();
            final InternalErrorCodes errCodes = e instanceof ClientException ? InternalErrorCodes.E001 : InternalErrorCodes.E000;
            ie.setErrorCode(errCodes.getName());
            ie.setErrorDesc(e instanceof ClientException && e.getMessage() != null && !e.getMessage().isEmpty() ? e.getMessage() : errCodes.getValue());
            onInternalError(ie);
            e.printStackTrace();
        }
    }

    /**
     * Calls whose listener takes a ServiceResult hand the further step on and return true; the
     * step's token is kept in {@link MasterPassManager#lastResponse} for the validation that follows.
     */
    boolean onFurtherStep(JSONObject faultDetail) throws Exception {
        return false;
    }

    /** The ServiceResult of a further step or of a success body, read from its RefNo, ResponseCode and ResponseDesc. */
    static ServiceResult serviceResult(JSONObject body) {
        if (body.has("Token")) {
            final ServiceResponse step = new ServiceResponse();
            step.refNo = body.optString("RefNo");
            step.token = body.optString("Token");
            step.responseCode = body.optString("ResponseCode");
            step.responseDesc = body.optString("ResponseDesc");
            MasterPassManager.lastResponse = step;
        }
        final ServiceResult result = new ServiceResult();
        result.setRefNo(body.optString("RefNo"));
        result.setResponseCode(body.optString("ResponseCode"));
        result.setResponseDesc(body.optString("ResponseDesc"));
        return result;
    }
}
