/*
 * Deletes one saved card for the manager's phone number and reports the outcome to a
 * DeleteCardListener. An empty card id is rejected before any network call. Otherwise the id is
 * URL-encoded and posted to /deleteCard through the manager's request helper. The JSON reply is
 * turned into either a DeleteCardResult holding the returned RefNo or a ServiceError built from
 * the fault detail. Any exception thrown along the way is reported as an InternalError instead.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.interfaces.DeleteCardListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.results.DeleteCardResult;
import pelriren.masterpass.util.InternalErrorCodes;

import java.net.URLEncoder;

import request.CardDelinkRequest;
import request.ValidationResponse;
import tls.ClientException;

import org.json.JSONObject;

/**
 * All inputs are fixed in the constructor, so each instance performs one delete and is meant to be
 * run once on a worker thread.
 */
public final class DeleteCardTask implements Runnable {

    public final String token;
    public final String referenceNo;
    public final String cardId;
    public final DeleteCardListener listener;
    public final MasterPassManager manager;

    public DeleteCardTask(MasterPassManager manager, String cardId, DeleteCardListener listener, String token, String referenceNo) {
        this.manager = manager;
        this.cardId = cardId;
        this.listener = listener;
        this.token = token;
        this.referenceNo = referenceNo;
    }

    @Override
    public void run() {
        try {
            // A null or empty card id ends the task with E006, and no request is sent.
            if (cardId == null || cardId.isEmpty()) {
                InternalError internalError = new InternalError();
                final InternalErrorCodes errorCodes = InternalErrorCodes.E006;
                internalError.setErrorCode(errorCodes.getName());
                internalError.setErrorDesc(errorCodes.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // Encoding with UTF-8 keeps reserved characters intact in the request, for example "a
            // b&c" becomes "a+b%26c".
            final String urlEncodedCardId = URLEncoder.encode(cardId, "utf-8");

            final CardDelinkRequest cardDelinkRequest = new CardDelinkRequest(token, manager.msisdn, urlEncodedCardId, referenceNo);
            // Blocks this thread until the server replies; a ClientException raised here is
            // reported as E001 in the catch block.
            final String responseString = manager.client.postRequest(cardDelinkRequest, "/deleteCard");

            final JSONObject responseJsonO = new JSONObject(responseString);
            final JSONObject transactionBody = ValidationResponse.optPath(responseJsonO, "Data", "Body", "Response", "Result", "TransactionBody");
            final JSONObject faultDetail = ValidationResponse.optPath(responseJsonO, "Data", "Body", "Fault", "Detail", "ServiceFaultDetail");

            final Object result;

            // A RefNo that is present but equal to "" still counts as failure and sends the task
            // to the fault branch.
            if (transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")) {
                final DeleteCardResult deleteCardResult = new DeleteCardResult();
                deleteCardResult.setRefNo(transactionBody.getString("RefNo"));
                result = deleteCardResult;
            } else {
                final ServiceError serviceError = new ServiceError();
                // RefNo, ResponseCode and ResponseDesc are required here, because org.json's
                // getString throws if a key is absent, and the catch block turns that into E000.
                serviceError.setRefNo(faultDetail.getString("RefNo"));
                serviceError.setResponseCode(faultDetail.getString("ResponseCode"));
                serviceError.setResponseDesc(faultDetail.getString("ResponseDesc"));
                if (faultDetail.has("InternalResponseCode"))
                    serviceError.setInternalResponseCode(faultDetail.getString("InternalResponseCode"));
                if (faultDetail.has("InternalResponseMessage"))
                    serviceError.setInternalResponseMessage(faultDetail.getString("InternalResponseMessage"));
                result = serviceError;
            }

            // result holds only one of the two types built above, so the cast in the else branch
            // always matches.
            if (result instanceof DeleteCardResult)
                listener.onDeleteCardSuccess((DeleteCardResult) result);
            else
                listener.onServiceError((ServiceError) result);

        } catch (Exception e) {
            InternalError ie = new InternalError();
            InternalErrorCodes errCodes;
            // Client transport failures map to E001 and carry the exception message when it is
            // non-empty; any other exception, including a JSON parse error, maps to the generic
            // E000.
            if (e instanceof ClientException) {
                errCodes = InternalErrorCodes.E001;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(!e.getMessage().isEmpty() ? e.getMessage() : errCodes.getValue());
            } else {
                errCodes = InternalErrorCodes.E000;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(errCodes.getValue());
            }
            listener.onInternalError(ie);
            // The stack trace is printed only after the listener has been told.
            e.printStackTrace();
        }
    }
}
