/*
 * Handles the result of resending an OTP through Masterpass. Errors become messages and "1419"
 * starts a token reset, while success clears resetTokenCount and dismisses the PIN dialog on the
 * UI thread.
 */
package com.example.contactlesspaymentapp.manager

import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.ResendOtpResult

class ResetPinListener : ResendOtpListener {
    override fun onInternalError(error: InternalError) {
        MasterpassManager.showMessage(
            finish = false,
            dialog = true,
            title = error.errorCode,
            message = error.errorCode
        )
    }

    override fun onServiceError(error: ServiceError) {
        if (error.responseCode == "1419") {
            MasterpassManager.handleTokenReset(ResetPinTokenResetListener())
        } else {
            MasterpassManager.showMessage(
                finish = false,
                dialog = false,
                title = error.responseCode,
                message = error.responseDesc
            )
        }
    }

    override fun onResendOtpSuccess(result: ResendOtpResult) {
        MasterpassManager.resetTokenCount = 0
        if (MasterpassManager.pinDialog != null) {
            // pinDialog is read again when the runnable runs on the UI thread, so the ?. covers it
            // being set to null between the check and the dismiss.
            MasterpassManager.currentActivity.runOnUiThread {
                MasterpassManager.pinDialog?.dismiss()
            }
        }
    }

}
