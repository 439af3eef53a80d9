/*
 * Handles replies to a purchase sent by MasterpassManager.payWithMasterPass. Codes "5007", "5008"
 * and "5001" store a prompt text and type in MasterpassManager and dismiss the PIN dialog. "5010"
 * hides progress and saves the reply's refNo as transactionReference for the later PIN check or
 * code resend. It then either tells currentCallback the purchase started or opens the 3D dialog. A
 * purchase approved outright goes straight to currentCallback.onResult, and nothing here touches
 * the token-reset counter.
 */
package com.example.contactlesspaymentapp.manager

import pelriren.masterpass.interfaces.PurchaseListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.PurchaseResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.R

/**
 * shouldNotifyStarted receives the isCraftgateMasterPass flag of payWithMasterPass.
 */
class PayWithMasterPassListener(val shouldNotifyStarted: Boolean) : PurchaseListener {
    override fun onServiceResult(res: ServiceResult) {
        val resultCode = res.responseCode

        // Any other code does nothing: progress stays up and no dialog changes.
        when (resultCode) {
            "5007" -> {
                MasterpassManager.dialogMessage =
                    MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }
            "5008" -> {
                MasterpassManager.dialogMessage =
                    MasterpassManager.currentActivity.getString(R.string.masterpass_otp_masterpass_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.MASTERPASS
                MasterpassManager.dismissPinDialog()
            }
            "5001" -> {
                MasterpassManager.dialogMessage =
                    MasterpassManager.currentActivity.getString(R.string.masterpass_otp_bank_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.BANK
                MasterpassManager.dismissPinDialog()
            }
            "5010" -> {
                MasterpassManager.currentActivity.hideProgress()
                // Saved before either branch so that the PIN listener validates against this
                // reply's reference.
                MasterpassManager.transactionReference = res.refNo

                if (shouldNotifyStarted) {
                    MasterpassManager.currentCallback.onStarted()
                } else {
                    MasterpassManager.show3DVerificationDialog()
                }
            }
        }
    }

    /**
     * Internal errors do nothing here, so the loading indicator stays up.
     */
    override fun onInternalError(errorInternal: InternalError?) {}

    override fun onServiceError(errorService: ServiceError) {
        // Service errors keep the activity open; a "1419" code gets no token-reset handling here
        // and is shown like any other.
        MasterpassManager.currentActivity.hideProgress()
        MasterpassManager.showMessage(
            dialog = false,
            finish = false,
            title = errorService.responseCode,
            message = errorService.responseDesc
        )
    }

    /**
     * MasterPass approved the purchase without asking for a code: it goes on to completion with its
     * reference and token, as a validated one does.
     */
    override fun onPurchaseSuccess(res: PurchaseResult?) {
        // The purchase result is copied into a new ValidateTransactionResult; a null result gives
        // a null refNo and token.
        MasterpassManager.currentCallback.onResult(ValidateTransactionResult().apply {
            refNo = res?.refNo
            token = res?.token
        })
    }
}
