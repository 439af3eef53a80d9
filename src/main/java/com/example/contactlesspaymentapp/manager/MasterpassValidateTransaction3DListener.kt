/*
 * Handles the outcome of a Masterpass 3D transaction validation, and the service-error, success
 * and service-result paths each dismiss the shared 3D dialog first. On success it branches on
 * MasterpassManager.operationType. Registration closes the PIN dialog, goes back and shows a
 * toast; payment-type operations pass the result to currentCallback.on3DResult; linking closes the
 * PIN dialog and calls getCards(null). The paymentInProgress flag links success with internal
 * errors: a registration success sets it, and the next internal error is then silenced once and
 * clears it.
 */
package com.example.contactlesspaymentapp.manager

import android.widget.Toast
import pelriren.masterpass.interfaces.ValidateTransaction3DListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransaction3DResult
import com.example.contactlesspaymentapp.R

class MasterpassValidateTransaction3DListener : ValidateTransaction3DListener {
    override fun onInternalError(error: InternalError) {
        MasterpassManager.currentActivity.hideProgress()
        // Example: after a REGISTER success paymentInProgress is true, so the first internal error
        // shows nothing and only resets the flag, and a second one shows the dialog.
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
        MasterpassManager.dialog3DMasterpass.dismiss()
        MasterpassManager.showMessage(
            finish = false,
            dialog = true,
            title = error.responseCode,
            message = error.responseCode
        )
    }

    override fun onValidateTransaction3DSuccess(result: ValidateTransaction3DResult) {
        MasterpassManager.dialog3DMasterpass.dismiss()
        when (MasterpassManager.operationType) {
            MasterpassManager.MasterpassOperationType.REGISTER -> {
                MasterpassManager.paymentInProgress = true
                // With ?. a null pinDialog is skipped, and the field is then set to null either
                // way.
                MasterpassManager.pinDialog?.dismiss()
                MasterpassManager.pinDialog = null
                MasterpassManager.currentActivity.onBackPressed()
                MasterpassManager.currentActivity.hideProgress()
                MasterpassManager.currentActivity.hideProgress()
                Toast.makeText(MasterpassManager.currentActivity, "Card added", Toast.LENGTH_SHORT).show()
            }

            MasterpassManager.MasterpassOperationType.PAYMENT -> {
                // PAYMENT and PURCHASE_REGISTER are treated the same: the 3D result is forwarded
                // unchanged to currentCallback.on3DResult.
                MasterpassManager.currentCallback.on3DResult(result)
            }

            MasterpassManager.MasterpassOperationType.PURCHASE_REGISTER -> {
                MasterpassManager.currentCallback.on3DResult(result)
            }

            MasterpassManager.MasterpassOperationType.LINK -> {
                MasterpassManager.pinDialog?.dismiss()
                MasterpassManager.pinDialog = null
                MasterpassManager.getCards(null)
            }
            else -> {}
        }
    }

    override fun onServiceResult(result: ServiceResult) {
        MasterpassManager.dialog3DMasterpass.dismiss()
        // Codes other than the four below fall through with no action beyond the dialog dismissal
        // above.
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
                // Unlike the other codes, "5002" sets only dialogMessage, so dialogMessageType
                // keeps whatever an earlier response set.
                MasterpassManager.dialogMessage = result.responseDesc
                MasterpassManager.dismissPinDialog()
            }
        }
    }
}
