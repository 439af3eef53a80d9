/*
 * Observes sign-up status streams for SignUpActivity, and caseIndex picks the handler: 0 for
 * customer validation, 1 for guest info, any other value for agreement text. OnLoading shows the
 * spinner, OnSuccess reads the payload, and OnError hides the spinner and reports a message. After
 * validation succeeds, the user goes to OTP verification or to CustomerValidateActivity, depending
 * on whether an MDM email came back. An agreement result opens a web view with its body and title.
 */
package com.telnedex.beymen.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.data.OnError;
import com.telnedex.beymen.data.OnLoading;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.GuestInfo;
import com.telnedex.beymen.model.RegisterRequestMain;
import com.telnedex.beymen.model.SignUpErrorModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.CustomerValidateResponse;
import com.telnedex.beymen.model.responses.ExceptionModel;
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse;
import com.telnedex.beymen.ui.customervalidate.CustomerValidateActivity;
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2;
import com.telnedex.beymen.v2.data.model.response.AgreementDtoResponseModel;
import com.telnedex.beymen.v2.presentation.utils.webview.ContentWebViewWithBodyActivity;

import java.util.List;

/**
 * One class serves three observers. The constructor argument fixes which branch of onChanged every
 * emission takes.
 */
public final class SignUpResultObserver implements Observer {
    /**
     * 0 for validation, 1 for guest info, and any other value for agreement content.
     */
    public final int caseIndex;
    public final SignUpActivity activity;

    public SignUpResultObserver(SignUpActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        SignUpActivity signUpActivity = activity;
        // The cast happens once before the switch, so all three branches assume StatusModel
        // emissions.
        StatusModel statusModel = (StatusModel) obj;
        switch (caseIndex) {
            case 0:
                signUpActivity.getClass();
                if (statusModel instanceof OnLoading) {
                    signUpActivity.showLoading();
                    return;
                }
                if (statusModel instanceof OnSuccess) {
                    signUpActivity.hideLoading();
                    // The result is read as a CustomerValidateResponse, and the registration
                    // request held by the activity is reused for whichever screen opens next.
                    CustomerValidateResponse customerValidateResponse = (CustomerValidateResponse) ((BaseResponseModel) ((OnSuccess) statusModel).getData()).getResult();
                    RegisterRequestMain registerRequest = signUpActivity.registerRequest;
                    // A null or empty MDM email leads to OTP verification. It uses the phone and
                    // email from the registration request, with an empty string in the response's
                    // last field.
                    if (customerValidateResponse.getMdmEmail() == null || customerValidateResponse.getMdmEmail().isEmpty()) {
                        NavigationHelper.openVerificationOtp(signUpActivity, new UserCheckCustomerVerificationResponse(false, false, registerRequest.getMain().getCellPhone(), registerRequest.getMain().getEmail(), ""), signUpActivity.registerRequest, true, false, false);
                        return;
                    }
                    // Otherwise the validation response and the request go to
                    // CustomerValidateActivity with ReturnCode 32. It is started for result with
                    // request code 32, so its reply comes back to this activity.
                    Intent intent = new Intent(signUpActivity, CustomerValidateActivity.class);
                    intent.putExtra("ReturnCode", 32);
                    intent.putExtra("CustomerValidate", customerValidateResponse);
                    intent.putExtra("RegisterRequestMain", registerRequest);
                    NavigationHelper.startActivityForResultWithAnimation(signUpActivity, intent, 32);
                    return;
                }
                if (statusModel instanceof OnError) {
                    signUpActivity.hideLoading();
                    OnError onError = (OnError) statusModel;
                    ExceptionModel exceptionModel = onError.getExceptionModel();
                    // Error code 2001 shows the registered-account warning, moves focus to the
                    // email field and gives the login button a click listener. Any other code
                    // reports the server message. Errors with no exception model or no code fall
                    // through to the fixed toast.
                    if (exceptionModel != null && exceptionModel.getErrorCode() != null) {
                        if (exceptionModel.getErrorCode().intValue() != 2001) {
                            String errorMessage = onError.getMsg();
                            List list = (List) onError.getErrorList();
                            // With no error list, the server message, or the generic failure text
                            // if that is null, is shown as a toast.
                            if (list == null) {
                                if (errorMessage == null) {
                                    errorMessage = signUpActivity.getFailedRequestMessage();
                                }
                                signUpActivity.showToast(errorMessage);
                            } else {
                                String listString = "";
                                if (list.size() > 0) {
                                    // Each entry becomes a bullet line. For errors A and B the
                                    // text is "• A\n• B\n", and the substring below trims it to "•
                                    // A\n• B".
                                    for (int i2 = 0; i2 < list.size(); i2++) {
                                        listString = listString + "\u2022 " + ((SignUpErrorModel) list.get(i2)).getError() + "\n";
                                    }
                                    // drop the trailing line break
                                    listString = listString.substring(0, listString.length() - 1);
                                }
                                // The dialog title is the server message. With an empty error
                                // list, the body repeats that message instead of the bullets.
                                AlertDialog.Builder cancelable = new AlertDialog.Builder(signUpActivity).setCancelable(true);
                                cancelable.setTitle(errorMessage);
                                if (list.size() > 0) {
                                    cancelable.setMessage(listString);
                                } else {
                                    cancelable.setMessage(errorMessage);
                                }
                                cancelable.show();
                            }
                        } else {
                            signUpActivity.registeredAccountWarningLayout.setVisibility(View.VISIBLE);
                            signUpActivity.emailInput.requestFocus();
                            signUpActivity.registeredLoginBtn.setOnClickListener(new SignUpActivityClosure3(signUpActivity));
                        }
                        return;
                    }
                    // This toast runs only when the error carries no exception model or error
                    // code.
                    signUpActivity.showToast("İşlem sırasında bir hata oluştu. Lütfen tekrar deneyin.");
                    return;
                }
                return;
            // Guest info copies the guest's phone into the activity only when it is non-null, so
            // any earlier value stays otherwise.
            case 1:
                signUpActivity.getClass();
                if (statusModel instanceof OnLoading) {
                    signUpActivity.showLoading();
                    return;
                }
                if (statusModel instanceof OnSuccess) {
                    GuestInfo guestInfo = (GuestInfo) ((BaseResponseModel) ((OnSuccess) statusModel).getData()).getResult();
                    if (guestInfo.getCellPhone() != null) {
                        signUpActivity.cellPhone = guestInfo.getCellPhone();
                    }
                    // The spinner is hidden only after the phone has been copied.
                    signUpActivity.hideLoading();
                    return;
                }
                if (statusModel instanceof OnError) {
                    signUpActivity.hideLoading();
                    String errorMessage = ((OnError) statusModel).getMsg();
                    if (errorMessage == null) {
                        errorMessage = signUpActivity.getFailedRequestMessage();
                    }
                    signUpActivity.showToast(errorMessage);
                    return;
                }
                return;
            // The agreement branch shows the spinner while loading and hides it before opening the
            // content screen.
            default:
                signUpActivity.getClass();
                if (statusModel instanceof OnLoading) {
                    signUpActivity.showLoading();
                    return;
                }
                if (statusModel instanceof OnSuccess) {
                    signUpActivity.hideLoading();
                    // Body and title come from the nested agreement body and travel as the Body
                    // and Title extras to ContentWebViewWithBodyActivity.
                    AgreementDtoResponseModel agreementDtoResponseModel = (AgreementDtoResponseModel) ((BaseResponseModelV2) ((OnSuccess) statusModel).getData()).getResult();
                    String body = agreementDtoResponseModel.getAgreementBody().getBody();
                    String title = agreementDtoResponseModel.getAgreementBody().getTitle();
                    Intent intent = new Intent(signUpActivity, ContentWebViewWithBodyActivity.class);
                    intent.putExtra("Body", body);
                    intent.putExtra("Title", title);
                    NavigationHelper.startActivityWithAnimation(signUpActivity, intent);
                    return;
                }
                if (statusModel instanceof OnError) {
                    signUpActivity.hideLoading();
                    // Errors here use the same fallback as guest info: the server message, or the
                    // activity's failure text when it is null.
                    String errorMessage = ((OnError) statusModel).getMsg();
                    if (errorMessage == null) {
                        errorMessage = signUpActivity.getFailedRequestMessage();
                    }
                    signUpActivity.showToast(errorMessage);
                    return;
                }
                return;
        }
    }
}
