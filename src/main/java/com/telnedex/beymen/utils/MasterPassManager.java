/*
 * Wraps the MasterPass SDK for the payment screens as one shared instance whose public fields hold
 * the session state: token, reference number, current operation, activity and callbacks. A session
 * starts with checkEndUser, which loads config from the backend and calls configure to set the SDK
 * globals and create services. It then runs the user check. getCards, linkAccount, makePayment,
 * registerCard, purchaseRegister and deleteCard reuse that token and reference. When the SDK asks
 * for a one-time code, the pin dialog is shown, and pinListener validates the entered code and
 * picks the next step by operationType. refreshToken and retryCount cap token renewals during a
 * code resend.
 */
package com.telnedex.beymen.utils;

import android.app.Activity;
import android.widget.CheckBox;

import pelriren.masterpass.MasterPassServices;
import pelriren.masterpass.attributes.MasterPassEditText;
import pelriren.masterpass.data.MasterPassCard;
import pelriren.masterpass.interfaces.PurchaseListener;
import pelriren.masterpass.interfaces.ResendOtpListener;
import pelriren.masterpass.interfaces.ValidateTransactionListener;
import pelriren.masterpass.management.DeleteCardTask;
import pelriren.masterpass.management.GetCardsTask;
import pelriren.masterpass.management.LinkCardToClientTask;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.PurchaseResult;
import pelriren.masterpass.results.ResendOtpResult;
import pelriren.masterpass.results.ValidateTransactionResult;
import pelriren.masterpass.util.MasterPassInfo;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.UIHelper.DialogPinMasterPass;
import com.telnedex.beymen.activity.ActivityPayment;
import com.telnedex.beymen.activity.BaseActivity;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.fragment.FragmentCreditCardPayment;
import com.telnedex.beymen.model.MasterPassConfig;
import com.telnedex.beymen.model.MasterPassTokenModel;
import com.telnedex.beymen.model.request.masterPassLog.MasterPassLogRequest;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every method reads and writes the same fields, so a flow started before the previous one
 * finishes replaces its activity, callback and operationType.
 */
public final class MasterPassManager {
    /**
     * Created on the first getInstance call and kept for the life of the process; being public, it
     * can also be replaced directly.
     */
    public static MasterPassManager instance;

    /**
     * Each flow that may need a code builds a new one. A successful validation dismisses it and
     * sets it to null, after which showPinDialog does nothing until a flow builds another.
     */
    public DialogPinMasterPass pinDialog;
    public MasterPassServices services;
    public String token;
    public String referenceNo;
    public String craftgateToken;
    public String craftgateOrderId;
    public String fallbackToken;
    /**
     * Each flow sets this before calling the SDK. onValidateTransactionSuccess switches on it, so
     * it must still match the flow whose code is being validated.
     */
    public MasterpassOperationType operationType;
    public MasterpassUserStatus userStatus;
    public BaseActivity activity;
    public MasterpassTransactionCallback transactionCallback;
    public String otpMessage;
    public DialogMessageType messageType;
    /**
     * Counts token renewals made by refreshToken and is reset to 0 by a successful resend. Renewal
     * stops once it is above 1, so at most two run in a row.
     */
    public int retryCount;
    /**
     * Set by a successful REGISTER validation. While it is set, the next internal error from
     * validation is not shown, and that error clears it.
     */
    public boolean cardAdded;
    /**
     * Every pin dialog this class builds shares this listener. It relies on services, referenceNo
     * and activity having been set by the flow that opened the dialog.
     */
    public DialogPinMasterPass.PinDialogListener pinListener = new DialogPinMasterPass.PinDialogListener() {
        @Override
        public void onPinEntered(MasterPassEditText pinInput) {
            // Validates the entered code against the current referenceNo. showError and
            // showPinDialog post their work to the activity's UI thread, so these callbacks can
            // call them from any thread.
            services.validateTransaction(pinInput, referenceNo, new ValidateTransactionListener() {
                @Override
                public void onServiceError(ServiceError serviceError) {
                    showError(MasterPassManager.this, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
                }

                @Override
                public void onInternalError(pelriren.masterpass.response.InternalError internalError) {
                    // After a registration succeeds, one internal error is swallowed; cardAdded is
                    // cleared whether or not the error was shown.
                    if (!cardAdded)
                        showError(MasterPassManager.this, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
                    cardAdded = false;
                }

                @Override
                public void onServiceResult(ServiceResult serviceResult) {
                    // Codes 5001, 5008 and 5007 ask for a further code. The dialog is shown again
                    // with the bank text for 5001 and the MasterPass text for the other two, and
                    // messageType is set to match.
                    if (serviceResult.getResponseCode().equals("5001")) {
                        otpMessage = activity.getString(R.string.masterpass_otp_bank_desc);
                        messageType = DialogMessageType.BANK;
                        showPinDialog(MasterPassManager.this);
                    } else if (serviceResult.getResponseCode().equals("5008")) {
                        otpMessage = activity.getString(R.string.masterpass_otp_masterpass_desc);
                        messageType = DialogMessageType.MASTERPASS;
                        showPinDialog(MasterPassManager.this);
                    } else if (serviceResult.getResponseCode().equals("5007")) {
                        otpMessage = activity.getString(R.string.masterpass_otp_masterpass_desc);
                        messageType = DialogMessageType.MASTERPASS;
                        showPinDialog(MasterPassManager.this);
                    } else if (serviceResult.getResponseCode().equals("5002")) {
                        // Shows the service's own description and leaves messageType as it was
                        // from the last prompt.
                        otpMessage = serviceResult.getResponseDesc();
                        showPinDialog(MasterPassManager.this);
                    } else if (serviceResult.getResponseCode().equals("5010")) {
                        if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
                            // The URL is set only when this request completes, and a failed or
                            // empty response leaves the previous value in place.
                            RestControllerFactory.INSTANCE.getPaymentService().initMasterpassThreeDsViaCraftgate(craftgateOrderId).enqueue(new CustomRetrofitCallback<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>>() {
                                @Override
                                public void onResponseReceived(Call<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> call, Response<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> response) {
                                    // Only a successful body with a result sets the return URL.
                                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                                        MasterPassInfo.returnUrl = response.body().getResult().getReturnUrl();
                                }
                            });
                        } else {
                            MasterPassInfo.returnUrl = BeymenApplication.getBaseUrl() + "mbCheckout/setmasterpass3d";
                        }
                    }
                }

                @Override
                public void onValidateTransactionSuccess(ValidateTransactionResult validateTransactionResult) {
                    // GET_CARDS has no case, so a successful validation in that mode does
                    // nothing here.
                    switch (operationType) {
                        case CHECK_END_USER:
                            // Each case dismisses the dialog and then nulls it, so a late
                            // showPinDialog for this flow has no dialog to show.
                            pinDialog.dismiss();
                            pinDialog = null;
                            // Passing null leaves operationType at CHECK_END_USER, so the card
                            // list is loaded without switching modes.
                            getCards(null);
                            break;
                        case PAYMENT:
                        case PURCHASE_REGISTER:
                            pinDialog.dismiss();
                            pinDialog = null;
                            transactionCallback.onValidated(validateTransactionResult);
                            break;
                        case REGISTER:
                            // Marked before the other steps so that onInternalError skips its next
                            // error after this success.
                            cardAdded = true;
                            pinDialog.dismiss();
                            pinDialog = null;
                            // Leaves the current screen first, then removes the loading state and
                            // shows a fixed text.
                            activity.onBackPressed();
                            activity.hideLoading();
                            activity.showMessage("Card added");
                            break;
                        case LINK:
                            pinDialog.dismiss();
                            pinDialog = null;
                            activity.hideLoading();
                            transactionCallback.onValidated(validateTransactionResult);
                            break;
                    }
                }
            });
        }

        @Override
        public void onPinFailed() {
            // Passes an empty code and text with fromPinListener true, leaving the display of a
            // wrong code to the error handler.
            showError(MasterPassManager.this, "", "", true, false);
        }

        @Override
        public void onResendOtp() {
            services.resendOtp(referenceNo, new ResendOtpListener() {
                @Override
                public void onServiceError(final ServiceError serviceError) {
                    // Code 1419 renews the token and, on success, resends once more with this same
                    // listener. A second 1419 therefore goes through refreshToken again until
                    // retryCount stops it; other codes are shown as errors.
                    if (serviceError.getResponseCode().equals("1419")) {
                        final ResendOtpListener resendListener = this;
                        refreshToken(MasterPassManager.this, new FragmentCreditCardPayment.ResetTokenListener() {
                            @Override
                            public void onResetTokenResult(boolean isSuccess) {
                                // Resend again with the same handling once the token is refreshed
                                if (isSuccess)
                                    services.resendOtp(referenceNo, resendListener);
                            }
                        });
                    } else {
                        showError(MasterPassManager.this, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
                    }
                }

                @Override
                public void onInternalError(pelriren.masterpass.response.InternalError internalError) {
                    showError(MasterPassManager.this, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
                }

                @Override
                public void onResendOtpSuccess(ResendOtpResult resendOtpResult) {
                    // A resend that works gives refreshToken its full budget again.
                    retryCount = 0;
                    // Shows the dialog again with the last message and type, but only if the flow
                    // still holds a dialog.
                    if (pinDialog != null)
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pinDialog.showWithMessage(otpMessage, messageType);
                            }
                        });
                }
            });
        }
    };

    /**
     * Creates the single instance on the first call, with retryCount starting at 0.
     */
    public static MasterPassManager getInstance() {
        if (instance == null) {
            instance = new MasterPassManager();
            instance.retryCount = 0;
        }
        return instance;
    }

    /**
     * Renews token and referenceNo for one card by sending the leading digits of the masked number
     * as an integer; the setting gives how many. With a count of 6 and 545616******1234, 545616 is
     * sent. The count must stay within the unmasked prefix, or parsing throws, and the Integer
     * round trip drops leading zeros. A failure or unsuccessful response keeps the old values.
     */
    public void requestTokenForCard(MasterPassCard card) {
        Integer integer = Integer.valueOf(card.getMaskedCardNumber().substring(0, BeymenApplication.getClientPreferences().getGlobalSettings().getCheckBinNumberDigitCount()));
        RestControllerFactory.INSTANCE.getPaymentService().resetToken(BeymenApplication.getClientPreferences().getUser().getCellPhone(), String.valueOf(BeymenApplication.getClientPreferences().getUser().getID()), String.valueOf(integer)).enqueue(new CustomRetrofitCallback<MasterPassTokenModel>() {
            @Override
            public void onFailureReceived(Call<MasterPassTokenModel> call, Throwable t) {
            }

            @Override
            public void onResponseReceived(Call<MasterPassTokenModel> call, Response<MasterPassTokenModel> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    token = response.body().getToken();
                    referenceNo = response.body().getReferenceNo();
                }
            }
        });
    }

    /**
     * Entry point of a session. It stores the activity and callback, then accepts only a
     * 12-character number starting with 905: 905321234567 passes, while 05321234567 reaches
     * onError. It then loads the config, configures the SDK and runs the user check with the token
     * it received.
     */
    public void checkEndUser(BaseActivity activity, final MasterpassTransactionCallback callback) {
        this.activity = activity;
        transactionCallback = callback;
        final String userID = BeymenApplication.getClientPreferences().getUser().getID();
        final String cellPhoneNumber = BeymenApplication.getClientPreferences().getUser().getCellPhoneNumberWithCode();
        if (!cellPhoneNumber.startsWith("905") || cellPhoneNumber.length() != 12) {
            callback.onError();
            return;
        }
        RestControllerFactory.INSTANCE.getPaymentService().getMasterPassConfig(cellPhoneNumber, userID).enqueue(new CustomRetrofitCallback<MasterPassConfig>() {
            @Override
            public void onFailureReceived(Call<MasterPassConfig> call, Throwable t) {
                callback.onError();
            }

            @Override
            public void onResponseReceived(Call<MasterPassConfig> call, Response<MasterPassConfig> response) {
                if (response.isSuccessful() && response.body() != null) {
                    MasterPassConfig config = response.body();
                    configure(response.body(), cellPhoneNumber);
                    // Set before the check so that a code validated during it goes on to getCards.
                    operationType = MasterpassOperationType.CHECK_END_USER;
                    services.checkMasterPass(token, referenceNo, new MasterPassManagerClosure5(MasterPassManager.this));
                } else {
                    callback.onError();
                }
            }
        });
    }

    /**
     * A null callback keeps the current operationType, which is how the CHECK_END_USER path loads
     * cards after validation.
     */
    public void getCards(final MasterpassGetCardsCallback callback) {
        if (callback != null)
            operationType = MasterpassOperationType.GET_CARDS;
        // The SDK request runs on its own thread
        new Thread(new GetCardsTask(services.masterPassManager, token, referenceNo, new MasterPassManagerClosure6(this, callback))).start();
    }

    /**
     * Links the user's MasterPass account on a worker thread while loading is shown. A dialog is
     * prepared in advance in case the SDK asks for a code.
     */
    public void linkAccount(BaseActivity activity, final MasterpassTransactionCallback transactionCallback) {
        operationType = MasterpassOperationType.LINK;
        this.activity = activity;
        this.transactionCallback = transactionCallback;
        pinDialog = new DialogPinMasterPass(this.activity, pinListener);
        if (activity != null)
            activity.showLoading();
        new Thread(new LinkCardToClientTask(services.masterPassManager, token, referenceNo, new MasterPassManagerClosure7(this, activity, transactionCallback))).start();
    }

    /**
     * Deletes on a worker thread using the current token and referenceNo. operationType is not
     * changed and keeps whatever the last flow set.
     */
    public void deleteCard(String cardId, ActivityPayment activity, MasterpassDeleteCardCallback callback) {
        this.activity = activity;
        new Thread(new DeleteCardTask(getInstance().services.masterPassManager, cardId, new MasterPassManagerClosure19(this, callback, cardId, activity), token, referenceNo)).start();
    }

    /**
     * Pays with a saved card. With the Craftgate setting on, craftgateToken replaces the given
     * remember-me token and fallbackToken replaces the session token, so both must be set before
     * the call.
     */
    public void makePayment(MasterPassCard card, int amount, int instlment, MasterPassEditText cardCvv, final String remembMeToken, final BaseActivity activity, final MasterpassTransactionCallback transactionCallback) {
        operationType = MasterpassOperationType.PAYMENT;
        this.activity = activity;
        this.transactionCallback = transactionCallback;
        pinDialog = new DialogPinMasterPass(this.activity, pinListener);
        String rememberThrds = remembMeToken;
        if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
            rememberThrds = craftgateToken;
            token = fallbackToken;
        }

        getInstance().services.masterPassManager.purchase(token, card.getName(), amount, rememberThrds, referenceNo, instlment, cardCvv, new PurchaseListener() {
            @Override
            public void onServiceError(ServiceError serviceError) {
                // Reads the field instead of the parameter, so loading is hidden on whichever
                // activity is current when the callback arrives.
                BaseActivity current = MasterPassManager.this.activity;
                if (current != null)
                    current.hideLoading();
                showError(MasterPassManager.this, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
            }

            @Override
            public void onInternalError(pelriren.masterpass.response.InternalError internalError) {
                BaseActivity current = MasterPassManager.this.activity;
                if (current != null)
                    current.hideLoading();
                showError(MasterPassManager.this, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
            }

            @Override
            public void onServiceResult(ServiceResult serviceResult) {
                if (serviceResult.getResponseCode().equals("5001")) {
                    otpMessage = MasterPassManager.this.activity.getString(R.string.masterpass_otp_bank_desc);
                    messageType = DialogMessageType.BANK;
                    showPinDialog(MasterPassManager.this);
                } else if (serviceResult.getResponseCode().equals("5008")) {
                    otpMessage = MasterPassManager.this.activity.getString(R.string.masterpass_otp_masterpass_desc);
                    messageType = DialogMessageType.MASTERPASS;
                    showPinDialog(MasterPassManager.this);
                } else if (serviceResult.getResponseCode().equals("5007")) {
                    otpMessage = MasterPassManager.this.activity.getString(R.string.masterpass_otp_masterpass_desc);
                    messageType = DialogMessageType.MASTERPASS;
                    showPinDialog(MasterPassManager.this);
                } else if (serviceResult.getResponseCode().equals("5010")) {
                    BaseActivity current = MasterPassManager.this.activity;
                    if (current != null)
                        current.hideLoading();
                    // The reference from this result replaces referenceNo, so the next validation
                    // or resend uses it.
                    referenceNo = serviceResult.getRefNo();
                    if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
                        RestControllerFactory.INSTANCE.getPaymentService().initMasterpassThreeDsViaCraftgate(craftgateOrderId).enqueue(new CustomRetrofitCallback<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>>() {
                            @Override
                            public void onResponseReceived(Call<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> call, Response<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> response) {
                                if (response != null && response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                                    MasterPassInfo.returnUrl = response.body().getResult().getReturnUrl();
                            }
                        });
                    } else {
                        MasterPassInfo.returnUrl = BeymenApplication.getBaseUrl() + "mbCheckout/setmasterpass3d";
                    }
                }
            }

            @Override
            public void onPurchaseSuccess(PurchaseResult purchaseResult) {
                // MasterPass approved the purchase without asking for a code: it goes on to the
                // checkout with its reference and token, as a validated one does.
                ValidateTransactionResult result = new ValidateTransactionResult();
                result.setRefNo(purchaseResult.getRefNo());
                result.setToken(purchaseResult.getToken());
                transactionCallback.onValidated(result);
            }
        });
    }

    /**
     * Registers a new card. Dialog creation and the loading state are posted to the UI thread, and
     * the SDK call is made straight after posting, on the calling thread.
     */
    public void registerCard(MasterPassEditText cardNo, int expMonth, int expYear, String cardHolder, MasterPassEditText cvv, CheckBox saveCardCheck, final BaseActivity activity, final MasterpassRegisterCardCallback callback) {
        operationType = MasterpassOperationType.REGISTER;
        this.activity = activity;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pinDialog = new DialogPinMasterPass(MasterPassManager.this.activity, pinListener);
                BaseActivity current = MasterPassManager.this.activity;
                if (current != null)
                    current.showLoading();
            }
        });
        getInstance().services.masterPassManager.registerCard(token, cardNo, expMonth, expYear, cardHolder, referenceNo, cvv, saveCardCheck, new MasterPassManagerClosure16(this, callback));
    }

    /**
     * Pays with a new card and saves it in one SDK call, with the same Craftgate token swap as
     * makePayment applied before the shared fields are set.
     */
    public void purchaseRegister(MasterPassEditText cardNo, int expMonth, int expYear, int cvv, String remembMeToken, String cardId, MasterPassEditText cardCvv, CheckBox saveCardCheck, final BaseActivity activity, final MasterpassTransactionCallback transactionCallback) {
        String rememberThrds = remembMeToken;
        if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
            rememberThrds = craftgateToken;
            token = fallbackToken;
        }

        operationType = MasterpassOperationType.PURCHASE_REGISTER;
        this.activity = activity;
        this.transactionCallback = transactionCallback;

        // Posts UI preparation to the activity's thread before the SDK call below starts on the
        // calling thread.
        activity.runOnUiThread(new MasterPassManagerClosure17(this));
        getInstance().services.masterPassManager.purchaseAndRegister(token, cardNo, expMonth, expYear, cvv, cardId, referenceNo, 1, cardCvv, saveCardCheck, new MasterPassManagerClosure18(this));
    }

    /**
     * Posts the dialog to the UI thread; does nothing when no activity or no dialog is stored.
     */
    public static void showPinDialog(MasterPassManager manager) {
        Activity current = manager.activity;
        if (current != null && manager.pinDialog != null) {
            current.runOnUiThread(new MasterPassManagerClosure9(manager));
        }
    }

    /**
     * Posts the error with its two flags to the UI thread; the error is dropped when no activity
     * is stored.
     */
    public static void showError(MasterPassManager manager, final String errorCode, final String errorMessage, final boolean fromPinListener, final boolean showWarningMessageColumn) {
        Activity current = manager.activity;
        if (current != null)
            current.runOnUiThread(new MasterPassManagerClosure8(manager, errorCode, errorMessage, fromPinListener, showWarningMessageColumn));
    }

    /**
     * Sends a log entry holding the user id, the current time and the process type. The user id
     * must be numeric, or Integer.valueOf throws before anything is sent.
     */
    public static void logProcess(MasterPassManager manager, String processType) {
        MasterPassLogRequest request = new MasterPassLogRequest();
        request.setCustomerId(Integer.valueOf(BeymenApplication.getClientPreferences().getUser().getID()));
        // Uses a fixed locale so the digits are always ASCII.
        request.setProcessDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        request.setProcessType(processType);
        RestControllerFactory.INSTANCE.getPaymentService().logMasterPassProcess(request).enqueue(new MasterPassManagerClosure20());
    }

    /**
     * Runs renewals while retryCount is 0 or 1 and counts each one. Calls at counts 0 and 1 start
     * a renewal and move the count to 1 and 2; the call at 2 reports false at once without a
     * request.
     */
    public static void refreshToken(MasterPassManager manager, final FragmentCreditCardPayment.ResetTokenListener resetTokenListener) {
        int count = manager.retryCount;
        if (count > 1) {
            resetTokenListener.onResetTokenResult(false);
        } else {
            manager.retryCount = count + 1;
            // Sends null where requestTokenForCard sends the card's leading digits.
            RestControllerFactory.INSTANCE.getPaymentService().resetToken(BeymenApplication.getClientPreferences().getUser().getCellPhone(), String.valueOf(BeymenApplication.getClientPreferences().getUser().getID()), null).enqueue(new MasterPassManagerClosure4(manager, resetTokenListener));
        }
    }

    /**
     * Sets the SDK's client id, merchant id, service URL, SMS language and checksum globals from
     * the config, then takes token and referenceNo from it. It also creates a new services object
     * bound to msisdn, which every later SDK call goes through.
     */
    public void configure(MasterPassConfig config, String msisdn) {
        if (config != null) {
            MasterPassInfo.clientId = config.getPaymentSettings().getMasterPassClientId();
            MasterPassInfo.macroMerchantId = config.getPaymentSettings().getMasterPassMacroMerchantId();
            MasterPassInfo.baseUrl = config.getPaymentSettings().getMasterPassClientUrl();
            MasterPassInfo.sendSmsLanguage = "tur";
            MasterPassInfo.checksumData = "SECRET_PLACEHOLDER_1";
            MasterPassInfo.checksumKey = "SECRET_PLACEHOLDER_2";

        }
        token = config.getMasterPassInfo().getToken();
        referenceNo = config.getMasterPassInfo().getReferenceNo();
        services = new MasterPassServices(BeymenApplication.appContext, msisdn);
    }

    /**
     * Chooses which text the pin dialog shows; this class assigns only MASTERPASS and BANK.
     */
    public enum DialogMessageType {
        MASTERPASS, BANK, OTHER
    }

    /**
     * onValidateTransactionSuccess acts on five of these; for GET_CARDS and DELETE it does
     * nothing.
     */
    public enum MasterpassOperationType {
        CHECK_END_USER, PAYMENT, PURCHASE_REGISTER, REGISTER, DELETE, LINK, GET_CARDS
    }

    public enum MasterpassUserStatus {
        NOT_LINKED, LINKED_NO_CARDS, LINKED_WITH_CARDS, NO_ACCOUNT
    }
}
