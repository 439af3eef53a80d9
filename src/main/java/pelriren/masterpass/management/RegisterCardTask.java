/*
 * Validates card input, encrypts it and registers the card for the manager's phone number,
 * reporting to a RegisterCardListener. The checks run in a fixed order: checksum data is checked
 * when the contract is not confirmed, then the card number must be present and valid, then an
 * unchecked contract view can end the task early without a request, and finally an alias is
 * required. Otherwise the encrypted number and CVV, the expiry date and the URL-encoded alias are
 * posted to /register. The reply becomes a registered result, a pending ServiceResponse stored in
 * the shared static lastResponse for a later validation step, or a ServiceError.
 */
package pelriren.masterpass.management;

import android.widget.CompoundButton;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.interfaces.RegisterCardListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterCardResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import java.net.URLEncoder;

import request.CardRegistrationRequest;
import request.ValidationResponse;
import tls.ClientException;

import org.json.JSONObject;

final class RegisterCardTask implements Runnable {

    public final MasterPassEditText creditCardNumber;
    public final MasterPassEditText cvv;
    public final int expirationMonth;
    public final int expirationYear;
    /**
     * Always the empty string, because the constructor takes no holder name; it is copied only
     * into the card on the unregistered path.
     */
    public final String holderNameAndSurname;
    public final String referenceNo;
    public final String aliasName;
    public final RegisterCardListener registerCardListener;
    public final CompoundButton contractView;
    public final String token;
    public final MasterPassManager manager;

    public RegisterCardTask(MasterPassManager manager, CompoundButton contractView, RegisterCardListener registerCardListener,
                     MasterPassEditText creditCardNumber, MasterPassEditText cvv,
                     int expirationMonth, int expirationYear,
                     String aliasName, String token, String referenceNo) {
        this.manager = manager;
        this.contractView=contractView;
        this.registerCardListener=registerCardListener;
        this.creditCardNumber = creditCardNumber;
        this.cvv = cvv;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.holderNameAndSurname="";
        this.aliasName = aliasName;
        this.token = token;
        this.referenceNo = referenceNo;
    }

    @Override
    public void run() {
        final RegisterCardListener rcl = registerCardListener;

        try {

            // With no contract view or an unchecked one, the checksum data and key must both be
            // non-empty or the task ends with E011; a checked contract skips this check.
            if (contractView == null || !contractView.isChecked()){
                if (MasterPassInfo.checksumData == null || MasterPassInfo.checksumData.isEmpty() || MasterPassInfo.checksumKey==null || MasterPassInfo.checksumKey.isEmpty()) {
                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCodes = InternalErrorCodes.E011;
                    internalError.setErrorCode(errorCodes.getName());
                    internalError.setErrorDesc(errorCodes.getValue());
                    rcl.onInternalError(internalError);
                    return;
                }
            }

            // A missing or empty card number gives E002, and a number that fails its own isValid
            // check gives E003 below.
            if (creditCardNumber == null || creditCardNumber.isEmpty()) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCodes = InternalErrorCodes.E002;
                internalError.setErrorCode(errorCodes.getName());
                internalError.setErrorDesc(errorCodes.getValue());
                rcl.onInternalError(internalError);
                return;
            }

            if (!creditCardNumber.isValid()) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCodes = InternalErrorCodes.E003;
                internalError.setErrorCode(errorCodes.getName());
                internalError.setErrorDesc(errorCodes.getValue());
                rcl.onInternalError(internalError);
                return;
            }

            // A missing or invalid CVV is sent as an empty value
            final String encryptedCvv = cvv != null && !cvv.isEmpty() && cvv.isValid() ? manager.encryptor.encryptAndEncode(cvv) : "";


            // Computed before the contract branch, but only the registration request uses it.
            final String expirationDate = RequestHelper.buildExpiryDate(expirationMonth,expirationYear);

            // Because the earlier check already returned when checksum data was missing, an
            // existing unchecked view always enters the inner branch here. A null view reaches
            // this point only when checksum data exists, and it skips the block and goes on to a
            // real registration.
            if (contractView !=null && !contractView.isChecked()) {
                if (MasterPassInfo.checksumData != null && !MasterPassInfo.checksumData.isEmpty()
                        && MasterPassInfo.checksumKey != null && !MasterPassInfo.checksumKey.isEmpty()) {
                    // When the check passes, the task ends with a success callback carrying
                    // registered=false and a card whose holder name is empty; nothing is sent to
                    // the server. When it fails, the task ends with E011.
                    if (RequestHelper.verifyChecksum("")) {
                        final RegisterCardResult registerCardResult = new RegisterCardResult();
                        registerCardResult.setRegistered(false);
                        Card card = new Card();
                        // Raw text is read but not used for the result
                        creditCardNumber.getRawText();
                        if (cvv != null) {
                            cvv.getRawText();
                        }
                        card.holderName = holderNameAndSurname;
                        registerCardResult.setCard(card);
                        rcl.onRegisterCardSuccess(registerCardResult);
                        return;
                    }
                    InternalError internalError = new InternalError();
                    InternalErrorCodes errorCodes = InternalErrorCodes.E011;
                    internalError.setErrorCode(errorCodes.getName());
                    internalError.setErrorDesc(errorCodes.getValue());
                    rcl.onInternalError(internalError);
                    return;
                }
            }

            // The alias is required only for a real registration; an empty one ends the task with
            // E006.
            if (aliasName == null || aliasName.isEmpty()) {
                InternalError internalError = new InternalError();
                InternalErrorCodes errorCodes = InternalErrorCodes.E006;
                internalError.setErrorCode(errorCodes.getName());
                internalError.setErrorDesc(errorCodes.getValue());
                rcl.onInternalError(internalError);
                return;
            }

            // The card number is encrypted only here, after every early exit, so the unregistered
            // path never encrypts it.
            final String encryptedCardNumber = manager.encryptor.encryptAndEncode(creditCardNumber);
            final String urlEncodedAliasName = URLEncoder.encode(aliasName, "utf-8");
            final CardRegistrationRequest cardRegistrationRequest = new CardRegistrationRequest(token, manager.msisdn, encryptedCardNumber, expirationDate, urlEncodedAliasName, referenceNo, encryptedCvv);
            // Blocks this thread until the reply arrives; a ClientException from here becomes E001
            // in the catch block.
            final String responseString = manager.client.postRequest(cardRegistrationRequest, "/register");

            final JSONObject responseJsonO = new JSONObject(responseString);
            final JSONObject transactionBody = ValidationResponse.optPath(responseJsonO, "Data", "Body", "Response", "Result", "TransactionBody");
            final JSONObject faultDetail = ValidationResponse.optPath(responseJsonO, "Data", "Body", "Fault", "Detail", "ServiceFaultDetail");

            final Object result;

            // A non-empty RefNo means the card was registered; Token is read without a has check,
            // so a reply lacking it throws and is reported as E000.
            if (transactionBody.has("RefNo") && !transactionBody.getString("RefNo").equals("")) {
                final RegisterCardResult registerCardResult = new RegisterCardResult();
                registerCardResult.setRegistered(true);
                registerCardResult.setRefNo(transactionBody.getString("RefNo"));
                registerCardResult.setToken(transactionBody.getString("Token"));
                result = registerCardResult;

            } else if (faultDetail.has("Token") && !faultDetail.getString("Token").equals("")) {
                final ServiceResponse serviceResponse = new ServiceResponse();
                serviceResponse.refNo = faultDetail.getString("RefNo");
                serviceResponse.token = faultDetail.getString("Token");
                serviceResponse.responseCode = faultDetail.getString("ResponseCode");
                serviceResponse.responseDesc = faultDetail.getString("ResponseDesc");
                if (faultDetail.has(""))
                    serviceResponse.url3D = faultDetail.getString("");
                // Url3DSuccess is copied only when the fault detail contains it.
                if (faultDetail.has("Url3DSuccess"))
                    serviceResponse.url3DSuccess = faultDetail.getString("Url3DSuccess");
                if (faultDetail.has(""))
                    serviceResponse.url3DError = faultDetail.getString("");

                result = serviceResponse;
            } else {
                // With no RefNo and no token, the fault is reported as a ServiceError; RefNo,
                // ResponseCode and ResponseDesc must be present or the task ends with E000.
                final ServiceError serviceError = new ServiceError();
                serviceError.setRefNo(faultDetail.getString("RefNo"));
                serviceError.setResponseCode(faultDetail.getString("ResponseCode"));
                serviceError.setResponseDesc(faultDetail.getString("ResponseDesc"));
                if (faultDetail.has("InternalResponseCode"))
                    serviceError.setInternalResponseCode(faultDetail.getString("InternalResponseCode"));
                if (faultDetail.has("InternalResponseMessage"))
                    serviceError.setInternalResponseMessage(faultDetail.getString("InternalResponseMessage"));
                result = serviceError;
            }

            // The pending response is stored in the static lastResponse, which is shared by every
            // manager. ValidateTransactionTask later reads its token, so this must happen before
            // validation starts. The listener receives only the RefNo, code and description.
            if (result instanceof ServiceResponse) {
                manager.lastResponse = (ServiceResponse) result;
                final ServiceResult serviceResult = new ServiceResult();
                serviceResult.setRefNo(manager.lastResponse.refNo);
                serviceResult.setResponseCode(manager.lastResponse.responseCode);
                serviceResult.setResponseDesc(manager.lastResponse.responseDesc);
                rcl.onServiceResult(serviceResult);

            } else if (result instanceof RegisterCardResult) {
                // This covers only the registered=true result built from the reply; the
                // unregistered result returned earlier and never reaches this dispatch.
                rcl.onRegisterCardSuccess((RegisterCardResult) result);

            } else if (result instanceof ServiceError)
                rcl.onServiceError((ServiceError) result);

            else if (result instanceof InternalError)
                rcl.onInternalError((InternalError) result);

        } catch (Exception e) {
            InternalError ie = new InternalError();
            InternalErrorCodes errCodes;
            // Client transport failures map to E001 with their message when it is non-empty; all
            // other exceptions map to E000.
            if (e instanceof ClientException) {
                errCodes = InternalErrorCodes.E001;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(!e.getMessage().isEmpty() ? e.getMessage() : errCodes.getValue());
            } else {
                errCodes = InternalErrorCodes.E000;
                ie.setErrorCode(errCodes.getName());
                ie.setErrorDesc(errCodes.getValue());
            }
            rcl.onInternalError(ie);
            // The trace is printed after the listener has been notified.
            e.printStackTrace();
        }
    }
}
