/*
 * Receives the Masterpass SDK callbacks for a combined register-and-purchase request and reflects
 * them in MasterpassManager and its current activity. Errors hide progress and show a message,
 * apart from service error "1419", which goes to handleTokenReset with PurchaseErrorResetListener.
 * Service results either store a dialog message and dismiss the PIN dialog or, for "5010", set the
 * 3D return URL and open 3D verification. Both a service result and a final success clear
 * resetTokenCount.
 */
package com.example.contactlesspaymentapp.manager

import android.util.Log
import android.widget.Toast
import pelriren.masterpass.interfaces.RegisterAndPurchaseListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.RegisterAndPurchaseResult
import pelriren.masterpass.util.MasterPassInfo
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.utils.getBaseUrlFromIntent

class PurchaseAndRegisterListener : RegisterAndPurchaseListener {
    override fun onInternalError(error: InternalError) {
        val localApp = MasterpassManager.currentActivity
        localApp.hideProgress()
        // The same error.errorCode value is passed as both result code and message, so the user sees the
        // code itself.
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

        // Only "1419" takes the token-reset path, and any other code is shown with dialog = false.
        if (error.responseCode == "1419") {
            MasterpassManager.handleTokenReset(PurchaseErrorResetListener())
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
        // The counter is cleared before the code is checked, so every service result resets it,
        // whether its code is matched or not.
        MasterpassManager.resetTokenCount = 0
        when (result.responseCode) {
            "5008" -> {
                // "5008" and "5007" set the same string and type, and the values stay on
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
                // This branch sets no dialogMessageType, so the type left by an earlier response
                // applies.
                MasterpassManager.dialogMessage = result.responseDesc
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

    override fun onRegisterAndPurchaseSuccess(result: RegisterAndPurchaseResult) {
        MasterpassManager.resetTokenCount = 0
        val app = MasterpassManager.currentActivity
        // The toast text is result.card.maskedNumber with "success" appended directly, with no space between
        // them.
        val successMessage = result.card.maskedNumber + "success"
        // The card from the result is used only for the toast text and is not stored anywhere.
        app.hideProgress()
        Toast.makeText(app, successMessage, Toast.LENGTH_SHORT).show()
    }
}
