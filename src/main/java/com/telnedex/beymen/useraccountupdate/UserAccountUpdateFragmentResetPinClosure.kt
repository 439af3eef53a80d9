/*
 * Listener for a MasterPass OTP resend. On success it reopens the PIN dialog with the message the
 * view model kept, falling back to the MASTERPASS dialog type when none is stored. A service error
 * either starts a token reset through a MasterPassResetTokenListener or reports failure through
 * handlePinResult with the service's code and description. An internal error reports failure with
 * its error code passed as both code and description.
 */
package com.telnedex.beymen.useraccountupdate

import pelriren.masterpass.interfaces.ResendOtpListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.ResendOtpResult
import com.telnedex.beymen.utils.MasterPassManager

class UserAccountUpdateFragmentResetPinClosure(
    val fragment: UserAccountUpdateFragment
) : ResendOtpListener {
    override fun onServiceError(error: ServiceError) {
        // Response code 1419 triggers a token reset
        if (error.responseCode == "1419") {
            UserAccountUpdateFragment.requestTokenReset(MasterPassResetTokenListener(fragment, 1), fragment)
        } else {
            UserAccountUpdateFragment.handlePinResult(fragment, false, error.responseCode, error.responseDesc,  false)
        }
    }

    override fun onInternalError(error: InternalError) {
        UserAccountUpdateFragment.handlePinResult(fragment, false, error.errorCode, error.errorCode, (true))
    }

    override fun onResendOtpSuccess(result: ResendOtpResult) {
        UserAccountUpdateFragment.showMasterPassPinDialog(
            fragment,
            fragment.viewModel.message,
            fragment.viewModel.dialogMessageType ?: MasterPassManager.DialogMessageType.MASTERPASS
        )
    }
}
