/*
 * Handles linking the user's MasterPass account to this client. A service error hides loading;
 * code 1419 then refreshes the token and retries linkAccount through MasterPassManagerClosure7x1,
 * and any other code goes to showError. Any service result resets retryCount, picks the OTP text
 * and type for codes 5001, 5008 and 5007, and then opens the pin dialog.
 */
package com.telnedex.beymen.utils;

import pelriren.masterpass.interfaces.LinkCardToClientListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;

import com.telnedex.beymen.R;
import com.telnedex.beymen.activity.BaseActivity;

class MasterPassManagerClosure7 implements LinkCardToClientListener {
    public final MasterPassManager manager;
    /**
     * The activity and callback are kept so that the retry after a token refresh can call
     * linkAccount with the same arguments.
     */
    public final BaseActivity activity;
    public final MasterpassTransactionCallback callback;

    public MasterPassManagerClosure7(final MasterPassManager manager, final BaseActivity activity, final MasterpassTransactionCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
        if (serviceError.getResponseCode().equals("1419")) {
            // The token refresh hands off to MasterPassManagerClosure7x1, which reads this
            // instance's manager, activity and callback.
            MasterPassManager.refreshToken(this.manager, new MasterPassManagerClosure7x1(this));
            return;
        }
        MasterPassManager.showError(this.manager, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
    }

    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        if (this.manager.activity != null) {
            // Loading is hidden before the error is shown, as on the service-error path.
            this.manager.activity.hideLoading();
        }
        MasterPassManager.showError(this.manager, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
    }

    @Override
    public final void onServiceResult(final ServiceResult serviceResult) {
        // Any service result clears the retry counter before its code is examined.
        this.manager.retryCount = 0;
        if (serviceResult.getResponseCode().equals("5001")) {
            // 5001 uses the link-specific bank text, unlike the register and purchase flows, which
            // use the plain bank text.
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_bank_desc_link);
            this.manager.messageType = MasterPassManager.DialogMessageType.BANK;
        }
        else if (serviceResult.getResponseCode().equals("5008")) {
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_masterpass_desc);
            this.manager.messageType = MasterPassManager.DialogMessageType.MASTERPASS;
        }
        else if (serviceResult.getResponseCode().equals("5007")) {
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_masterpass_desc);
            this.manager.messageType = MasterPassManager.DialogMessageType.MASTERPASS;
        }
        // showPinDialog runs after the branches whatever the code; the branches only choose which
        // text and type the dialog gets.
        MasterPassManager.showPinDialog(this.manager);
    }
}
