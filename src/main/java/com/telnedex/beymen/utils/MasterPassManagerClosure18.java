/*
 * Handles the outcomes of a combined MasterPass card registration and purchase, in the same way as
 * the register-only handler. On a service error, loading is hidden, code 1419 triggers a token
 * refresh, and any other code goes to showError. Service results 5001, 5008, 5007 and 5002 set the
 * manager's otpMessage and open the pin dialog, and 5010 sets MasterPassInfo.returnUrl either from
 * a Craftgate response or from the base URL. Success resets retryCount and shows the card's masked
 * number to the user.
 */
package com.telnedex.beymen.utils;

import android.util.Log;

import pelriren.masterpass.interfaces.RegisterAndPurchaseListener;
import pelriren.masterpass.response.ServiceError;
import pelriren.masterpass.response.ServiceResult;
import pelriren.masterpass.results.RegisterAndPurchaseResult;
import pelriren.masterpass.util.MasterPassInfo;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.R;
import com.telnedex.beymen.connection.RestControllerFactory;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.InitMasterpassThreeDsViaCraftgateResponse;

import retrofit2.Call;
import retrofit2.Response;

class MasterPassManagerClosure18 implements RegisterAndPurchaseListener {
    /**
     * This is the only state the handler keeps; token, OTP fields, retry counter and activity are
     * all read through it.
     */
    public final MasterPassManager manager;

    public MasterPassManagerClosure18(final MasterPassManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceError(final ServiceError serviceError) {
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
        // Code 1419 refreshes the token, and its outcome goes to MasterPassManagerClosure18x2.
        if (serviceError.getResponseCode().equals("1419")) {
            MasterPassManager.refreshToken(this.manager, new MasterPassManagerClosure18x2());
            return;
        }
        MasterPassManager.showError(this.manager, serviceError.getResponseCode(), serviceError.getResponseDesc(), false, false);
    }

    @Override
    public final void onInternalError(final pelriren.masterpass.response.InternalError internalError) {
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
        // Only the description is logged; it is not part of what showError receives.
        Log.i("MasterpassError", internalError.getErrorDesc());
        MasterPassManager.showError(this.manager, internalError.getErrorCode(), internalError.getErrorCode(), false, true);
        if (this.manager.activity != null) {
            this.manager.activity.hideLoading();
        }
    }

    @Override
    public final void onServiceResult(final ServiceResult serviceResult) {
        // retryCount goes back to 0 as soon as any service result arrives, before the code is
        // checked.
        this.manager.retryCount = 0;
        // For 5001, 5008 and 5007 both the OTP text and the dialog type are set from resources
        // before showPinDialog reads them through the manager.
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
        // For 5002 the OTP text is the service's own response description.
        if (serviceResult.getResponseCode().equals("5002")) {
            this.manager.otpMessage = serviceResult.getResponseDesc();
            MasterPassManager.showPinDialog(this.manager);
            return;
        }
        // Codes not matched by any branch fall through, and nothing is done for them.
        if (serviceResult.getResponseCode().equals("5010")) {
            if (this.manager.activity != null) {
                this.manager.activity.hideLoading();
            }
            // With Craftgate active, returnUrl is set only later, when the server's response
            // arrives; until then it keeps its previous value.
            if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive()) {
                RestControllerFactory.INSTANCE.getPaymentService().initMasterpassThreeDsViaCraftgate(this.manager.craftgateOrderId).enqueue(new CustomRetrofitCallback<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>>() {
                    @Override
                    public final void onResponseReceived(final Call<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> call, final Response<BaseResponseModel<InitMasterpassThreeDsViaCraftgateResponse>> response) {
                        // A null body or result leaves returnUrl untouched, without any error
                        // message.
                        if (response.body() != null && response.body().getResult() != null) {
                            MasterPassInfo.returnUrl = response.body().getResult().getReturnUrl();
                        }
                    }
                });
                // The return keeps the base-URL fallback below from overwriting the asynchronous
                // value.
                return;
            }
            // The base URL is concatenated directly, so it must end in a slash before
            // mbCheckout/setmasterpass3d is appended.
            MasterPassInfo.returnUrl = BeymenApplication.getBaseUrl() + "mbCheckout/setmasterpass3d";
        }
    }

    @Override
    public final void onRegisterAndPurchaseSuccess(final RegisterAndPurchaseResult registerAndPurchaseResult) {
        this.manager.retryCount = 0;
        // The message is the maskedNumber with success appended directly, with no separator
        // between them.
        this.manager.activity.showMessage(registerAndPurchaseResult.getCard().maskedNumber + "success");
    }
}
