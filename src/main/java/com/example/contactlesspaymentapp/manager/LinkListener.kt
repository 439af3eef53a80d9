/*
 * Handles the reply to MasterpassManager.link, which hands the link request to the Masterpass
 * services. A service result clears the shared token-reset counter and, for codes "5007", "5008"
 * and "5001", stores a prompt text and its type in MasterpassManager. It then dismisses the PIN
 * dialog whatever the code. Errors first hide the progress indicator: internal errors close the
 * activity, other service errors show their code and description, and "1419" goes through the
 * token-reset counter to the callback passed to link.
 */
package com.example.contactlesspaymentapp.manager

import android.app.Activity
import pelriren.masterpass.interfaces.LinkCardToClientListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class LinkListener(
    val activity: Activity,
    val callback: MasterpassTransactionCallback
) : LinkCardToClientListener {
    override fun onServiceResult(res: ServiceResult) {
        MasterpassManager.resetTokenCount = 0
        val resultCode = res.responseCode

        // Codes outside these three leave dialogMessage and dialogMessageType as earlier calls set
        // them.
        when(resultCode) {
            "5007" -> {
                MasterpassManager.dialogMessage =  MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
            }
            "5008" -> {
                MasterpassManager.dialogMessage =  MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
            }
            "5001" -> {
                MasterpassManager.dialogMessage = MasterpassManager.currentActivity.getString(R.string.masterpass_otp_bank_desc_link)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.BANK
            }
        }

        // Runs for every result code, including ones matched by no branch above.
        MasterpassManager.dismissPinDialog()
    }

    override fun onInternalError(errorInternal: InternalError?) {
        MasterpassManager.currentActivity.hideProgress()
        // With a null error both strings are empty, so no dialog is shown and the activity
        // finishes at once.
        MasterpassManager.showMessage(
            dialog = false,
            finish = true,
            title = errorInternal?.errorCode ?: "",
            message = errorInternal?.errorDesc ?: ""
        )
    }

    override fun onServiceError(errorService: ServiceError) {
        MasterpassManager.currentActivity.hideProgress()
        if (errorService.responseCode == "1419"){
            MasterpassManager.handleTokenReset(object : CreditCardContactlessFragment.ResetTokenListener {
                override fun onTokenReset() {
                    callback.onError()
                }
            })
        } else
            MasterpassManager.showMessage(
                dialog = false,
                finish = false,
                title = errorService.responseCode,
                message = errorService.responseDesc
            )
    }


}
