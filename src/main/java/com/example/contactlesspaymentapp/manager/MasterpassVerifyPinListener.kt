/*
 * Handles the outcome of a Masterpass ValidateTransaction call, sharing all state through the
 * MasterpassManager singleton. Success branches on operationType the same way as the 3D listener,
 * but hands payments to currentCallback.onResult. Service result "5010" sets the 3D return URL and
 * opens the 3D verification dialog, and the other listed codes store a dialog message, sometimes
 * with a type, then dismiss the PIN dialog. Internal errors are shown only when paymentInProgress
 * is false, and they always clear that flag.
 */
package com.example.contactlesspaymentapp.manager

import android.widget.Toast
import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransactionResult
import pelriren.masterpass.util.MasterPassInfo
import com.example.contactlesspaymentapp.R
import com.example.contactlesspaymentapp.utils.getBaseUrlFromIntent

class MasterpassVerifyPinListener : ValidateTransactionListener {
    override fun onInternalError(error: InternalError) {
        // A REGISTER success below sets paymentInProgress, so the next internal error is silenced
        // once. For example, with the flag true no dialog appears and the flag ends false.
        if (!MasterpassManager.paymentInProgress) {
            MasterpassManager.showMessage(
                finish = false,
                dialog = true,
                title = error.errorCode,
                message = error.errorCode
            )
        }
        MasterpassManager.paymentInProgress = false
    }

    override fun onServiceError(error: ServiceError) {
        // Service errors show the response code and description with dialog = false, and the
        // progress indicator is not changed here.
        MasterpassManager.showMessage(
            finish = false,
            dialog = false,
            title = error.responseCode,
            message = error.responseDesc
        )
    }

    override fun onValidateTransactionSuccess(result: ValidateTransactionResult) {
        when (MasterpassManager.operationType) {
            MasterpassManager.MasterpassOperationType.REGISTER -> {
                MasterpassManager.paymentInProgress = true
                // The !! means pinDialog has to be non-null whenever a REGISTER validation
                // succeeds, and a null here throws NullPointerException.
                MasterpassManager.pinDialog!!.dismiss()
                MasterpassManager.pinDialog = null
                MasterpassManager.currentActivity.onBackPressed()
                MasterpassManager.currentActivity.hideProgress()
                MasterpassManager.currentActivity.hideProgress()
                Toast.makeText(MasterpassManager.currentActivity, "Card added", Toast.LENGTH_SHORT).show()
            }

            MasterpassManager.MasterpassOperationType.PAYMENT -> {
                // PAYMENT and PURCHASE_REGISTER both forward the result unchanged to
                // currentCallback.onResult.
                MasterpassManager.currentCallback.onResult(result)
            }

            MasterpassManager.MasterpassOperationType.PURCHASE_REGISTER -> {
                MasterpassManager.currentCallback.onResult(result)
            }

            MasterpassManager.MasterpassOperationType.LINK -> {
                // pinDialog has the same non-null requirement as in the REGISTER branch, and
                // getCards(null) is called after the field is cleared.
                MasterpassManager.pinDialog!!.dismiss()
                MasterpassManager.pinDialog = null
                MasterpassManager.getCards(null)
            }
            else -> {}
        }
    }

    override fun onServiceResult(result: ServiceResult) {
        // Unlisted codes do nothing, and "5010" is the only branch here that hides the progress
        // indicator.
        when (result.responseCode) {
            "5001" -> {
                MasterpassManager.dialogMessage = MasterpassManager.currentActivity.getString(R.string.masterpass_otp_bank_desc)
                MasterpassManager.dialogMessageType = MasterpassManager.DialogMessageType.BANK
                MasterpassManager.dismissPinDialog()
            }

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

            "5002" -> {
                // Only dialogMessage changes for "5002", so dialogMessageType keeps the value from
                // an earlier response.
                MasterpassManager.dialogMessage = result.responseDesc
                MasterpassManager.dismissPinDialog()
            }

            "5010" -> {
                MasterpassManager.currentActivity.hideProgress()
                // The 3D flow reads MasterPassInfo.returnUrl, so the URL has to be set before
                // show3DVerificationDialog runs.
                MasterPassInfo.returnUrl = MasterpassManager.currentActivity.intent.getBaseUrlFromIntent() + "mbCheckout/setmasterpass3d"
                MasterpassManager.show3DVerificationDialog()
            }
        }
    }
}
