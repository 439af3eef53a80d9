/*
 * Receives the Masterpass SDK's card-registration callbacks and turns each outcome into changes on
 * the shared MasterpassManager singleton and its current activity. Errors hide the progress
 * indicator and show a message. The exception is service error "1419", which hands over to
 * handleTokenReset with a listener whose onTokenReset does nothing. Most service results store a
 * dialog message and type on MasterpassManager and then dismiss the PIN dialog, while "5010"
 * starts the 3D verification flow instead. A successful registration reaches the injected callback
 * only when the card comes back as not registered.
 */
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
 * The callback is used only by onRegisterCardSuccess; every other outcome goes through
 * MasterpassManager and its current activity.
 */
class MasterpassRegisterCardListener(private val callback: MasterpassRegisterCardCallback) : RegisterCardListener {
    override fun onInternalError(error: InternalError) {
        val localApp = MasterpassManager.currentActivity
        localApp.hideProgress()
        // error.errorCode is used as both code and message in the dialog that follows.
        Log.i("MasterpassError", error.errorDesc)
        MasterpassManager.showMessage(
            finish = false,
            dialog = true,
            title = error.errorCode,
            message = error.errorCode
        )
        localApp.hideProgress()
    }

    override fun onServiceError(error: ServiceError) {
        val localApp = MasterpassManager.currentActivity
        localApp.hideProgress()

        if (error.responseCode == "1419") {
            // Only this response code takes the token-reset path, and because
            // RegisterCardTokenResetListener.onTokenReset is empty, nothing further runs when the
            // reset completes.
            MasterpassManager.handleTokenReset(RegisterCardTokenResetListener())
        } else {
            MasterpassManager.showMessage(
                finish = false,
                dialog = false,
                title = error.responseCode,
                message = error.responseDesc
            )
        }
    }


    override fun onServiceResult(result: ServiceResult) {
        // Every service result clears the shared resetTokenCount before its code is examined, so
        // an unmatched code still resets the counter and otherwise does nothing.
        MasterpassManager.resetTokenCount = 0
        when (result.responseCode) {
            "5008" -> {
                // "5008" and "5007" are handled identically, and the message and type stay on
                // MasterpassManager after this call until another response overwrites them.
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
                // For "5002" the server's own responseDesc is stored instead of a string resource.
                MasterpassManager.dialogMessage = result.responseDesc
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }

            "5010" -> {
                // Progress is hidden before the 3D dialog opens, and the return path is joined by
                // plain concatenation, so any separator must already end the base URL.
                MasterpassManager.currentActivity.hideProgress()
                // The 3D flow reads MasterPassInfo.returnUrl, so the URL has to be set before
                // show3DVerificationDialog runs.
                MasterPassInfo.returnUrl = MasterpassManager.currentActivity.intent.getBaseUrlFromIntent() + "mbCheckout/setmasterpass3d"

                MasterpassManager.show3DVerificationDialog()
            }
        }
    }

    override fun onRegisterCardSuccess(result: RegisterCardResult) {
        MasterpassManager.resetTokenCount = 0
        // The callback is only invoked when result.isRegistered is false; otherwise the result is dropped.
        if (!result.isRegistered) {
            callback.onRegistrationResultReceived(result.card)
        }
    }
}
