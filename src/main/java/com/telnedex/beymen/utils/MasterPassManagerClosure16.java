/*
 * Handles the outcomes of a MasterPass card registration for a MasterPassManager and writes each
 * result into the manager's shared fields. A service error hides loading. Code 1419 then refreshes
 * the token, and any other code goes to showError; internal errors are logged and shown the same
 * way. Service results 5001, 5007, 5008 and 5002 set the manager's otpMessage and messageType and
 * then call showPinDialog, and 5010 fills the static MasterPassInfo.returnUrl. Success resets
 * retryCount and logs an Add step only when the result is not marked as registered.
 */
package com.telnedex.beymen.utils;

import android.util.Log;

import pelriren.masterpass.interfaces.RegisterCardListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterCardResult;
import pelriren.masterpass.util.MasterPassInfo;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse;

import retrofit2.Call;
import retrofit2.Response;

class MasterPassManagerClosure16 implements RegisterCardListener {
    /**
     * Each handler reads or writes this manager's activity, retry counter or OTP fields.
     */
    public final MasterPassManager manager;
    public final MasterpassRegisterCardCallback callback;

    public MasterPassManagerClosure16(final MasterPassManager manager, final MasterpassRegisterCardCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
        // Code 1419 is not shown to the user; the token is refreshed, and the result goes to a
        // MasterPassManagerClosure16x2.
        if (serviceError.getResponseCode().equals("1419")) {
            MasterPassManager.refreshToken(this.manager, new MasterPassManagerClosure16x2());
            return;
        }
        // Every other service error code is passed to showError together with the service's
        // description.
        MasterPassManager.showError(this.manager, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
    }

    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
        // The description is only written to the log under the MasterpassError tag.
        Log.i("MasterpassError", internalError.getErrorDesc());
        MasterPassManager.showError(this.manager, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
    }

    @Override
    public final void onServiceResult(final ServiceResult serviceResult) {
        // Any service result resets retryCount to 0 before its code is checked, whatever the code
        // turns out to be.
        this.manager.retryCount = 0;
        // 5001 uses the bank OTP text with type BANK, and 5008 and 5007 share the MasterPass text
        // with type MASTERPASS; each assigns both fields before showPinDialog, since
        // MasterPassManagerClosure9 passes exactly these fields to the dialog's setMessage.
        if (serviceResult.getResponseCode().equals("5001")) {
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_bank_desc);
            this.manager.messageType = MasterPassManager.DialogMessageType.BANK;
            MasterPassManager.showPinDialog(this.manager);
            return;
        }
        if (serviceResult.getResponseCode().equals("5008")) {
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_masterpass_desc);
            this.manager.messageType = MasterPassManager.DialogMessageType.MASTERPASS;
            MasterPassManager.showPinDialog(this.manager);
            return;
        }
        if (serviceResult.getResponseCode().equals("5007")) {
            this.manager.otpMessage = this.manager.activity.getString(R.string.masterpass_otp_masterpass_desc);
            this.manager.messageType = MasterPassManager.DialogMessageType.MASTERPASS;
            MasterPassManager.showPinDialog(this.manager);
            return;
        }
        // Unlike the three codes above, 5002 takes its OTP text straight from the service's
        // response description.
        if (serviceResult.getResponseCode().equals("5002")) {
            this.manager.otpMessage = serviceResult.getResponseDesc();
            this.manager.messageType = MasterPassManager.DialogMessageType.MASTERPASS;
            MasterPassManager.showPinDialog(this.manager);
            return;
        }
        // Code "5010" sets the 3D return URL in MasterPassInfo.returnUrl. Any code not matched above falls
        // through and does nothing.
        if (serviceResult.getResponseCode().equals("5010")) {
            // Loading is hidden before the return URL is chosen, on both branches below.
            if (this.manager.activity != null) {
                this.manager.activity.hideLoading();
            }
            if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
                // With Craftgate active, the return URL arrives asynchronously from the server.
                // Until that response lands, MasterPassInfo.returnUrl keeps whatever value it had before.
                RestControllerFactory.INSTANCE.getPaymentService().initMasterpassThreeDsViaCraftgate(this.manager.craftgateOrderId).enqueue(new CustomRetrofitCallback<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>>() {
                    @Override
                    public final void onResponseReceived(final Call<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> call, final Response<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> response) {
                        // A missing body or result leaves returnUrl unchanged, and no error is
                        // reported to anyone.
                        if (response.body() != null && response.body().getResult() != null) {
                            MasterPassInfo.returnUrl = response.body().getResult().getReturnUrl();
                        }
                    }
                });
                // This return skips the base-URL assignment below, so with Craftgate active the
                // URL is set only by the response.
                return;
            }
            // This is plain string concatenation, so the base URL must end with its slash: a base
            // B gives B followed directly by mbCheckout/setmasterpass3d.
            MasterPassInfo.returnUrl = BeymenApplication.getBaseUrl() + "mbCheckout/setmasterpass3d";
        }
    }

    @Override
    public final void onRegisterCardSuccess(final RegisterCardResult registerCardResult) {
        this.manager.retryCount = 0;
        // A result marked as registered ends here without a log entry.
        if (registerCardResult.isRegistered()) {
            return;
        }
        // Only an unregistered result is recorded through logProcess, as an Add step.
        MasterPassManager.logProcess(this.manager, "Add");
    }
}
