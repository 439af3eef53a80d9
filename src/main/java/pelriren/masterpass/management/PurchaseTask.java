/*
 * Runs one remote purchase as a Runnable and reports the outcome through a PurchaseListener. It
 * checks the account name and the optional CVC, encrypts the CVC with the manager's encryptor, and
 * posts a PaymentRequest to the remote purchase endpoint through the manager's client. The JSON
 * reply becomes a PurchaseResult, a ServiceResponse carrying a token and URLs, or a ServiceError.
 * The ServiceResponse is also stored in MasterPassManager.lastResponse. Any exception thrown along
 * the way is turned into an InternalError for the listener.
 */
package pelriren.masterpass.management;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import java.net.URLEncoder;

import org.json.JSONObject;

import request.PaymentRequest;
import request.ValidationResponse;

import tls.ClientException;

final class PurchaseTask implements Runnable {

    public final MasterPassManager manager;
    public final String accountName;
    public final PurchaseListener listener;
    public final MasterPassEditText cvcField;
    public final String token;
    public final int amount;
    public final String orderNo;
    public final String referenceNo;
    /**
     * Boxed, so it may be null; it is passed to PaymentRequest as given.
     */
    public final Integer installments;

    public PurchaseTask(MasterPassManager manager,
                 String accountName,
                 PurchaseListener listener,
                 MasterPassEditText cvcField,
                 String token,
                 int amount,
                 String orderNo,
                 String referenceNo,
                 Integer installments) {
        this.manager = manager;
        this.accountName = accountName;
        this.listener = listener;
        this.cvcField = cvcField;
        this.token = token;
        this.amount = amount;
        this.orderNo = orderNo;
        this.referenceNo = referenceNo;
        this.installments = installments;
    }

    @Override
    public final void run() {

        // Holds the raw reply text first, then is replaced by the parsed outcome object that the
        // instanceof checks below dispatch on.
        Object response = null;
        try {
            // Check accountName
            if (accountName == null || accountName.isEmpty()) {
                // A null or empty account name ends the task with E006 before any encryption or
                // network work.
                InternalError error = new InternalError();
                error.setErrorCode(InternalErrorCodes.E006.getName());
                error.setErrorDesc(InternalErrorCodes.E006.getValue());
                listener.onInternalError(error);
                return;
            }

            // Create variable for encrypted cvv
            String encryptedCvv = "";


            // Encrypt cvv when entered
            if (cvcField != null && !cvcField.isEmpty()) {
                // The CVC is optional: an absent or empty field sends an empty string, while a
                // filled but invalid one ends the task with E005.
                if (cvcField.isValid()) {
                    // encryptAndEncode reads the field's raw text, so the request carries the hex
                    // ciphertext rather than the typed digits.
                    encryptedCvv = manager.encryptor.encryptAndEncode(cvcField);
                } else {
                    InternalError internalError = new InternalError();
                    internalError.setErrorCode(InternalErrorCodes.E005.getName());
                    internalError.setErrorDesc(InternalErrorCodes.E005.getValue());
                    listener.onInternalError(internalError);
                    return;
                }
            }

            //Encoded account name
            String encodedAccountName = URLEncoder.encode(accountName, "utf-8");

            // The account name goes in URL-encoded as UTF-8, so a space becomes +; the amount
            // travels as its decimal string, e.g. 1500 as "1500".
            PaymentRequest body = new PaymentRequest(installments, token, manager.msisdn, encodedAccountName, String.valueOf(amount),
                    orderNo, referenceNo, MasterPassInfo.macroMerchantId, encryptedCvv);

            //Post request and take response
            response = manager.client.postRequest(body, "/remotePurchaseOther");

            //Create JSON from string response
            JSONObject json = new JSONObject(response.toString());
            // Either "Response" or "Fault" may be absent; a missing one is read as an empty object.
            JSONObject transactionBody = ValidationResponse.optPath(json, "Data", "Body", "Response", "Result", "TransactionBody");
            // Both paths are read from the same reply, and the checks below decide which one is
            // used.
            JSONObject faultDetails = ValidationResponse.optPath(json, "Data", "Body", "Fault", "Detail", "ServiceFaultDetail");

            // Success needs a RefNo that is present, non-empty and not the text "null", which is
            // what org.json's getString yields for a JSON null. If RefNo is usable but Token is
            // missing, getString throws and the catch reports E000.
            if (transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("null") && !transactionBody.getString("RefNo").equals("")) {
                PurchaseResult result = new PurchaseResult();
                result.setRefNo(transactionBody.getString("RefNo"));
                result.setToken(transactionBody.getString("Token"));
                response = result;
            } else if (faultDetails.has("Token") && !faultDetails.getString("Token").equals("null") && !faultDetails.getString("Token").equals("")) {
                // A fault that still carries a usable Token is handled as a pending step rather
                // than an error: its codes, and any 3D URLs, are copied into a ServiceResponse.
                ServiceResponse serviceResult = new ServiceResponse();
                serviceResult.refNo = faultDetails.getString("RefNo");
                serviceResult.token = faultDetails.getString("Token");
                serviceResult.responseCode = faultDetails.getString("ResponseCode");
                serviceResult.responseDesc = faultDetails.getString("ResponseDesc");

                // The optional URLs are copied only when present and stay unset otherwise.
                if (faultDetails.has("Url3D")) {
                    serviceResult.url3D = faultDetails.getString("Url3D");
                }

                if (faultDetails.has("Url3DSuccess")) {
                    serviceResult.url3DSuccess = faultDetails.getString("Url3DSuccess");
                }

                if (faultDetails.has("Url3DError")) {
                    serviceResult.url3DError = faultDetails.getString("Url3DError");
                }

                if (faultDetails.has("UrlLoan")) {
                    faultDetails.getString("UrlLoan");
                }

                if (faultDetails.has("UrlLoanSuccess")) {
                    faultDetails.getString("UrlLoanSuccess");
                }

                if (faultDetails.has("UrlLoanError")) {
                    faultDetails.getString("UrlLoanError");
                }

                response = serviceResult;

            } else {
                // Any other reply becomes a ServiceError. RefNo, ResponseCode and ResponseDesc are
                // required here, so a reply without a fault block makes getString throw and is
                // reported as E000 instead.
                ServiceError result = new ServiceError();
                result.setRefNo(faultDetails.getString("RefNo"));
                result.setResponseCode(faultDetails.getString("ResponseCode"));
                result.setResponseDesc(faultDetails.getString("ResponseDesc"));


                // The internal code and message are optional and are set only when the fault
                // includes them.
                if (faultDetails.has("InternalResponseCode")) {
                    result.setInternalResponseCode(faultDetails.getString("InternalResponseCode"));
                }

                if (faultDetails.has("InternalResponseMessage")) {
                    result.setInternalResponseMessage(faultDetails.getString("InternalResponseMessage"));
                }

                response = result;

            }

            // Check response is ServiceResponse
            if (response instanceof ServiceResponse) {
                // lastResponse is static shared state that is overwritten by each such reply. It
                // keeps the token and URLs for other readers, while the listener gets only refNo
                // and the response code and description.
                MasterPassManager.lastResponse = (ServiceResponse) response;
                ServiceResult result = new ServiceResult();
                result.setRefNo(MasterPassManager.lastResponse.refNo);
                result.setResponseCode(MasterPassManager.lastResponse.responseCode);
                result.setResponseDesc(MasterPassManager.lastResponse.responseDesc);
                listener.onServiceResult(result);
                return;
            }

            // Check response is PurchaseResult
            if (response instanceof PurchaseResult) {
                listener.onPurchaseSuccess((PurchaseResult) response);
                return;
            }

            // Check response is ServiceError
            if (response instanceof ServiceError) {
                listener.onServiceError((ServiceError) response);
                return;
            }

            // Check response is InternalError
            if (response instanceof InternalError) {
                listener.onInternalError((InternalError) response);
                return;
            }

        } catch (Exception e) {
            // Create InternalError object from Exception object
            InternalError error = new InternalError();
            // A ClientException maps to E001, using its own message when that is non-empty. Every
            // other exception, JSON failures included, maps to E000 with the fixed description.
            if (e instanceof ClientException) {
                error.setErrorCode(InternalErrorCodes.E001.getName());
                if (!e.getMessage().isEmpty()) {
                    error.setErrorDesc(e.getMessage());
                } else {
                    error.setErrorDesc(InternalErrorCodes.E001.getValue());
                }
            } else {
                error.setErrorCode(InternalErrorCodes.E000.getName());
                error.setErrorDesc(InternalErrorCodes.E000.getValue());
            }
            listener.onInternalError(error);
            // The stack trace is printed only after the listener has been told.
            e.printStackTrace();
        }
    }
}
