/*
 * Sends a challenge code typed by the user to /validateTransaction to complete a step left pending
 * by an earlier request. It needs MasterPassManager.lastResponse to be set before it runs, because
 * that response's token is sent as the validation reference. The outcome writes back to that
 * shared state, either replacing it with a new pending ServiceResponse or updating its token from
 * a successful result. Empty or invalid input ends the task with E007 or E008 before any request
 * is sent.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.InternalErrorCodes;

import request.ValidationResponse;
import tls.ClientException;

public final class ValidateTransactionTask implements Runnable {

    public final MasterPassEditText inputField;
    public final ValidateTransactionListener listener;
    public final String referenceNo;
    public final MasterPassManager manager;

    public ValidateTransactionTask(MasterPassManager manager, MasterPassEditText inputField, ValidateTransactionListener listener, String referenceNo) {
        this.manager = manager;
        this.inputField = inputField;
        this.listener = listener;
        this.referenceNo = referenceNo;
    }

    @Override
    public void run() {
        // Local copies keep the same references in use for the whole run.
        final MasterPassManager mm = manager;
        final ValidateTransactionListener vtl = listener;
        final MasterPassEditText input = inputField;

        try {
            // Null or empty input gives E007, and input that fails its own isValid check gives
            // E008 below.
            if (input == null || input.isEmpty()) {
                final InternalError internalError = new InternalError();
                final InternalErrorCodes codes = InternalErrorCodes.E007;
                internalError.setErrorCode(codes.getName());
                internalError.setErrorDesc(codes.getValue());
                vtl.onInternalError(internalError);
                return;
            }

            if (!input.isValid()) {
                final InternalError internalError = new InternalError();
                final InternalErrorCodes codes = InternalErrorCodes.E008;
                internalError.setErrorCode(codes.getName());
                internalError.setErrorDesc(codes.getValue());
                vtl.onInternalError(internalError);
                return;
            }

            // The code is encrypted with the manager's shared encryption helper, the same way card
            // numbers are.
            final String encryptedChallengeCode = mm.encryptor.encryptAndEncode(input);

            final ValidationResponse validationResponse = new ValidationResponse();
            validationResponse.validationCode = encryptedChallengeCode;
            // If no earlier step has stored lastResponse, this line throws NullPointerException
            // and the catch block reports E000.
            validationResponse.validationRefNo = MasterPassManager.lastResponse.token;
            validationResponse.referenceNo = referenceNo;

            final String responseString = mm.client.postRequest(validationResponse, "/validateTransaction");
            // parseResponse can return several types, which are dispatched below; a value of any
            // other type produces no callback.
            final Object parsedResponse = ValidationResponse.parseResponse(responseString);

            if (parsedResponse instanceof ServiceResponse) {
                // A further pending step replaces the stored response, so the next validation
                // sends its token; cardUniqueId is passed to the listener as additional info.
                MasterPassManager.lastResponse = (ServiceResponse) parsedResponse;
                final ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(MasterPassManager.lastResponse.refNo);
                serviceResult.setResponseCode(MasterPassManager.lastResponse.responseCode);
                serviceResult.setResponseDesc(MasterPassManager.lastResponse.responseDesc);
                serviceResult.setAdditionalInfo(MasterPassManager.lastResponse.cardUniqueId);
                vtl.onServiceResult(serviceResult);

            } else if (parsedResponse instanceof ValidateTransactionResult) {
                // On success the stored response is updated in place with the result's token, so
                // later steps read the newest token.
                MasterPassManager.lastResponse.token = ((ValidateTransactionResult) parsedResponse).getToken();
                vtl.onValidateTransactionSuccess((ValidateTransactionResult) parsedResponse);

            } else if (parsedResponse instanceof ServiceError) {
                vtl.onServiceError((ServiceError) parsedResponse);

            } else if (parsedResponse instanceof InternalError) {
                vtl.onInternalError((InternalError) parsedResponse);
            }

        } catch (Exception e) {
            InternalError ie = new InternalError();
            InternalErrorCodes errCodes;
            // Client transport failures map to E001 with their message when it is non-empty; every
            // other exception maps to E000.
            if (e instanceof ClientException) {
                errCodes = InternalErrorCodes.E001;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(!e.getMessage().isEmpty() ? e.getMessage() : errCodes.getValue());
            } else {
                errCodes = InternalErrorCodes.E000;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(errCodes.getValue());
            }
            vtl.onInternalError(ie);
            // The trace is printed after the listener has been notified.
            e.printStackTrace();
        }
    }
}
