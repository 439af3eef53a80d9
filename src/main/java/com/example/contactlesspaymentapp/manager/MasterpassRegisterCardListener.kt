package com.example.contactlesspaymentapp.manager

import android.util.Log
import pelriren.masterpass.interfaces.RegisterCardListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.RegisterCardResult
import pelriren.masterpass.util.MasterPassInfo
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.utils.MasterpassRegisterCardCallback
import com.example.contactlesspaymentapp.utils.getBaseUrlFromIntent

/**
 * Relays card registration outcomes to the UI and passes the final result to the callback.
 */
class MasterpassRegisterCardListener(private val callback: MasterpassRegisterCardCallback) : RegisterCardListener {
    override fun b(error: InternalError) {
        val localApp = MasterpassManager.currentActivity
        localApp.hideProgress()
        // error.a() is used as both code and message in the dialog that follows.
        Log.i("MasterpassError", error.b())
        MasterpassManager.showMessage(
            isFinishActivity = false,
            isShowSuccess = true,
            resultCode = error.a(),
            message = error.a()
        )
        localApp.hideProgress()
    }

    override fun a(error: ServiceError) {
        val localApp = MasterpassManager.currentActivity
        localApp.hideProgress()

        // "1419" starts a token reset instead of an error message; nothing runs once the reset
        // completes.
        if (error.b() == "1419") {
            MasterpassManager.handleTokenReset(RegisterCardTokenResetListener())
        } else {
            MasterpassManager.showMessage(
                isFinishActivity = false,
                isShowSuccess = false,
                resultCode = error.b(),
                message = error.c()
            )
        }
    }


    override fun c(result: ServiceResult) {
        // Any result from the service clears the reset counter, so later "1419" errors start
        // counting again from zero.
        MasterpassManager.resetTokenCount = 0
        // Each OTP code sets the text and type that the next PIN dialog shows and then dismisses
        // the open one; codes not listed are ignored.
        when (result.b()) {
            "5008" -> {
                MasterpassManager.dialogMessage = MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }

            "5007" -> {
                MasterpassManager.dialogMessage = MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }

            "5001" -> {
                MasterpassManager.dialogMessage = MasterpassManager.currentActivity.getString(R.string.masterpass_otp_bank_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.BANK
                MasterpassManager.dismissPinDialog()
            }

            "5002" -> {
                MasterpassManager.dialogMessage = result.c()
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }

            "5010" -> {
                MasterpassManager.currentActivity.hideProgress()
                // The 3D flow reads MasterPassInfo.e, so the URL has to be set before
                // show3DVerificationDialog runs.
                MasterPassInfo.e = getBaseUrlFromIntent(MasterpassManager.currentActivity.intent) + "mbCheckout/setmasterpass3d"

                MasterpassManager.show3DVerificationDialog()
            }
        }
    }

    override fun d(result: RegisterCardResult) {
        MasterpassManager.resetTokenCount = 0
        // The callback is only invoked when result.a() is false; otherwise the result is dropped.
        if (!result.a()) {
            callback.onRegistrationResultReceived(result.c())
        }
    }
}
