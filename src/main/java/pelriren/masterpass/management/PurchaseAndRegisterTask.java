/*
 * Checks card input, then either answers the listener locally or posts an encrypted
 * purchase-and-register request and maps the JSON reply onto a listener callback. run first checks
 * the checkbox against the static checksum values in MasterPassInfo, then the card number field,
 * and encrypts the CVC when it is valid. A present but unchecked box with both checksum values set
 * leads to a local checksum check and a result with success false, with no network call. Otherwise
 * an alias name is required, a PurchaseRequest is posted, and the reply's TransactionBody or fault
 * detail picks a success result, a ServiceResponse kept in MasterPassManager.lastResponse, or a
 * ServiceError. Exceptions thrown inside run become internal errors on the listener.
 */
package pelriren.masterpass.management;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.Card;
import pelriren.masterpass.interfaces.RegisterAndPurchaseListener;
import pelriren.masterpass.response.InternalError;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterAndPurchaseResult;
import pelriren.masterpass.util.InternalErrorCodes;
import pelriren.masterpass.util.MasterPassInfo;

import request.PurchaseRequest;
import request.ValidationResponse;

import tls.ClientException;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * All fields are public final and set once by the constructor; apart from the static
 * MasterPassManager.lastResponse it writes, run keeps no other state.
 */
final class PurchaseAndRegisterTask implements Runnable{
    public final MasterPassManager manager;
    public final CompoundButton checkBox;
    public final RegisterAndPurchaseListener listener;
    public final MasterPassEditText cardNumberField;
    public final MasterPassEditText cvcField;
    public final int expiryMonth;
    public final int expiryYear;
    // Bu görevde her zaman null
    public final String cardAlias;
    public final String aliasName;
    public final String token;
    /**
     * Sent as its decimal text through String.valueOf, so 1500 becomes "1500".
     */
    public final int amount;
    public final String referenceNo;
    /**
     * Boxed, so it may be null; run passes it unchanged into the PurchaseRequest.
     */
    public final Integer installmentCount;

    /**
     * Copies the arguments into fields without checking them; run does the null and emptiness
     * checks on the checkbox, the two fields and the alias name.
     */
    public PurchaseAndRegisterTask(MasterPassManager manager, CheckBox checkBox, RegisterAndPurchaseListener listener,
                            MasterPassEditText mpCardNumber, MasterPassEditText cardValidationCode, int expiryMonth,
                            int expiryYear, String aliasName, String token, int amount,
                            String referenceNo, Integer installmentCount) {
        this.manager = manager;
        this.checkBox = checkBox;
        this.listener = listener;
        this.cardNumberField = mpCardNumber;
        this.cvcField = cardValidationCode;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardAlias = null;
        this.aliasName = aliasName;
        this.token = token;
        this.amount = amount;
        this.referenceNo = referenceNo;
        this.installmentCount = installmentCount;
    }

    @Override
    public final void run() {
        try {
            // E011 is raised only when the box is missing or unchecked and either checksum value
            // is null or empty. For example, a null box with an empty checksumData fails, while a
            // checked box passes even if both checksum values are null.
            if ((checkBox == null || !checkBox.isChecked()) && (MasterPassInfo.checksumData == null || MasterPassInfo.checksumData.isEmpty() ||
                    MasterPassInfo.checksumKey == null || MasterPassInfo.checksumKey.isEmpty())) {
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E011.getName());
                internalError.setErrorDesc(InternalErrorCodes.E011.getValue());
                listener.onInternalError(internalError);
                return;
            }
            // Emptiness is tested before validity, so an empty field gets E002 rather than E003.
            if (cardNumberField == null || cardNumberField.isEmpty()) {
                InternalError internalError1 = new InternalError();
                internalError1.setErrorCode(InternalErrorCodes.E002.getName());
                internalError1.setErrorDesc(InternalErrorCodes.E002.getValue());
                listener.onInternalError(internalError1);
                return;
            }
            if (!cardNumberField.isValid()) {
                InternalError internalError1 = new InternalError();
                internalError1.setErrorCode(InternalErrorCodes.E003.getName());
                internalError1.setErrorDesc(InternalErrorCodes.E003.getValue());
                listener.onInternalError(internalError1);
                return;
            }
            // A CVC that is missing, empty or invalid raises no error; the empty string is sent in
            // the request instead.
            String cvcEncrypted = "";
            if (cvcField != null && !cvcField.isEmpty() && cvcField.isValid()) {
                cvcEncrypted = manager.encryptor.encryptAndEncode(cvcField);
            }

            // The expiry is built from the month and year passed in, not from any card
            // field.
            String expiryDate = RequestHelper.buildExpiryDate(expiryMonth, expiryYear);

            // This branch needs a non-null, unchecked box plus a non-empty RSA key and exponent.
            // It returns without calling the service or checking the alias name. The listener
            // gets a result whose success flag is false through onRegisterAndPurchaseSuccess.
            if (checkBox != null && !checkBox.isChecked() && MasterPassInfo.checksumData != null && !MasterPassInfo.checksumData.isEmpty() &&
                    MasterPassInfo.checksumKey != null && !MasterPassInfo.checksumKey.isEmpty()) {
                // A failed check gives the same E011 code and text as the first guard.
                if (!RequestHelper.verifyChecksum("50757263686173655265676973746572")) {
                    InternalError internalError = new InternalError();
                    internalError.setErrorCode(InternalErrorCodes.E011.getName());
                    internalError.setErrorDesc(InternalErrorCodes.E011.getValue());
                    listener.onInternalError(internalError);
                    return;
                }

                RegisterAndPurchaseResult mockResponse = new RegisterAndPurchaseResult();

                mockResponse.setSuccess(false);

                Card card = new Card();
                cardNumberField.getRawText();

                if (cvcField != null){
                    cvcField.getRawText();
                }

                // cardAlias is null in this task, so the returned card's name is null.
                card.name = cardAlias;
                mockResponse.setCard(card);

                listener.onRegisterAndPurchaseSuccess(mockResponse);
                return;
            }

            // The alias name is checked only on the service path, after the local branch above
            // has had its chance to return.
            if (aliasName == null || aliasName.isEmpty()){
                InternalError internalError = new InternalError();
                internalError.setErrorCode(InternalErrorCodes.E006.getName());
                internalError.setErrorDesc(InternalErrorCodes.E006.getValue());
                listener.onInternalError(internalError);
                return;
            }

            // The card number is encrypted only here, after the alias check, so a missing alias
            // name returns before any card-number encryption.
            String encryptedCardNumber = manager.encryptor.encryptAndEncode(cardNumberField);
            // The alias name is URL-encoded as UTF-8 before it goes into the request. For
            // example, "a b" becomes "a+b".
            String encodedAliasName = URLEncoder.encode(aliasName,"utf-8");

            PurchaseRequest request = new PurchaseRequest(token, manager.msisdn, encryptedCardNumber,
                    expiryDate, String.valueOf(amount), encodedAliasName, referenceNo,
                    MasterPassInfo.macroMerchantId, installmentCount, cvcEncrypted);

            // A ClientException thrown by postRequest is reported as E001 in the catch block; the
            // reply text is then parsed as JSON.
            String xmlResponse = manager.client.postRequest(request,"/purchaseAndRegister");

            JSONObject json = new JSONObject(xmlResponse);
            JSONObject transactionBodyJson = ValidationResponse.optPath(json, "Data", "Body", "Response", "Result", "TransactionBody");
            // Either the success path or the fault path may be absent; a missing one is read as
            // an empty object.
            JSONObject errorJson = ValidationResponse.optPath(json, "Data", "Body", "Fault", "Detail", "ServiceFaultDetail");

            Object parsedResponse = null;

            // Success needs a non-empty RefNo; Token is then read with getString, which throws
            // JSONException when the key is absent, so a reply with RefNo but no Token ends as
            // E000.
            if (transactionBodyJson.has("RefNo") && !transactionBodyJson.getString("RefNo").equals("")){
                RegisterAndPurchaseResult success = new RegisterAndPurchaseResult();
                success.setSuccess(true);
                success.setRefNo(transactionBodyJson.getString("RefNo"));
                success.setToken(transactionBodyJson.getString("Token"));
                parsedResponse = success;
            }
            else if (errorJson.has("Token") && !errorJson.getString("Token").equals("")){
                ServiceResponse serviceResponse = new ServiceResponse();
                serviceResponse.refNo = errorJson.getString("RefNo");
                serviceResponse.responseDesc = errorJson.getString("ResponseDesc");
                serviceResponse.responseCode = errorJson.getString("ResponseCode");
                serviceResponse.token = errorJson.getString("Token");
                if (errorJson.has("Url3D")){
                    serviceResponse.url3D = errorJson.getString("Url3D");
                }
                if (errorJson.has("Url3DSuccess")){
                    serviceResponse.url3DSuccess = errorJson.getString("Url3DSuccess");
                }
                if (errorJson.has("Url3DError")){
                    serviceResponse.url3DError = errorJson.getString("Url3DError");
                }
                parsedResponse = serviceResponse;
            }
            else{
                // This branch also runs when neither path exists: errorJson is then empty,
                // getString("RefNo") throws JSONException, and the listener gets E000 instead of a
                // ServiceError.
                ServiceError error = new ServiceError();
                error.setRefNo(errorJson.getString("RefNo"));
                error.setResponseCode(errorJson.getString("ResponseCode"));
                error.setResponseDesc(errorJson.getString("ResponseDesc"));
                if (errorJson.has("InternalResponseCode"))
                    error.setInternalResponseCode(errorJson.getString("InternalResponseCode"));
                if (errorJson.has("InternalResponseMessage"))
                    error.setInternalResponseMessage(errorJson.getString("InternalResponseMessage"));
                parsedResponse = error;
            }

            // The full ServiceResponse, including any 3D URLs, is stored in the static
            // lastResponse; the listener receives only its reference number, code and description.
            if (parsedResponse instanceof ServiceResponse){
                MasterPassManager.lastResponse = (ServiceResponse)parsedResponse;
                ServiceResult result = new ServiceResult();
                result.setRefNo(MasterPassManager.lastResponse.refNo);
                result.setResponseCode(MasterPassManager.lastResponse.responseCode);
                result.setResponseDesc(MasterPassManager.lastResponse.responseDesc);
                listener.onServiceResult(result);
            }
            else if (parsedResponse instanceof RegisterAndPurchaseResult){
                listener.onRegisterAndPurchaseSuccess((RegisterAndPurchaseResult) parsedResponse);
            }
            else if (parsedResponse instanceof ServiceError){
                listener.onServiceError((ServiceError) parsedResponse);
            }
            else if (parsedResponse instanceof InternalError){
                listener.onInternalError((InternalError)parsedResponse);
            }
        }
        catch (Exception ex){
            // The E000 description is the default; only a ClientException switches to E001. For
            // example, a ClientException with an empty message gets code E001 and the E001
            // description, while one with message "timeout" gets code E001 and description
            // "timeout".
            String message = InternalErrorCodes.E000.getValue();
            InternalError internalError = new InternalError();
            if (ex instanceof ClientException){
                message = ex.getMessage().isEmpty() ? InternalErrorCodes.E001.getValue() : ex.getMessage();
                internalError.setErrorCode(InternalErrorCodes.E001.getName());
            }
            else {
                internalError.setErrorCode(InternalErrorCodes.E000.getName());
            }
            internalError.setErrorDesc(message);
            listener.onInternalError(internalError);
            // The stack trace is printed only after the listener has been told about the error.
            ex.printStackTrace();
        }
    }
}
