/*
 * Connects the PIN dialog to the MasterPass services. An entered PIN is validated against the
 * reference number stored on the view model, and a resend request asks for a new OTP for that same
 * reference. A verified PIN goes straight to handlePinResult as a success.
 */
package com.telnedex.beymen.useraccountupdate

import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.UIHelper.DialogPinMasterPass
import com.telnedex.beymen.utils.MasterPassManager

class MasterPassDialogPinListener(private val fragment: UserAccountUpdateFragment) : DialogPinMasterPass.PinDialogListener {

    override fun onPinEntered(masterPassEditText: MasterPassEditText) {

        MasterPassManager.getInstance().services.validateTransaction(
            masterPassEditText,
            fragment.viewModel.masterPassReferenceNo,
            UserAccountUpdateFragmentVerifyPinClosure(fragment)
        )
    }

    override fun onVerified() {
        // The empty result code makes handlePinResult dismiss a showing dialog, and because
        // success is true it then submits the pending update.
        UserAccountUpdateFragment.handlePinResult(fragment = fragment, success = true, "", "", false)
    }

    override fun onResendOtp() {
        MasterPassManager.getInstance().services.resendOtp(
            fragment.viewModel.masterPassReferenceNo,
            UserAccountUpdateFragmentResetPinClosure(fragment)
        )
    }
}
