package com.telnedex.beymen.useraccountupdate

import com.telnedex.beymen.fragment.FragmentCreditCardPayment
import com.telnedex.beymen.utils.MasterPassManager

/**
 * After an expired MasterPass token (service error 1419) was renewed, repeats the call that
 * failed with the new token: mode 0 the account status check, mode 1 the OTP resend.
 */
class MasterPassResetTokenListener(
    private val fragment: UserAccountUpdateFragment,
    private val mode: Int
) : FragmentCreditCardPayment.ResetTokenListenerNew {
    override fun onResetTokenReceived(token: String, referenceNo: String, success: Boolean) {
        if (!success) return
        val viewModel = fragment.viewModel
        viewModel.masterPassToken = token
        viewModel.masterPassReferenceNo = referenceNo
        val services = MasterPassManager.getInstance().services
        when (mode) {
            0 -> services.checkMasterPass(token, referenceNo, CheckMasterPassStatusListener(fragment, token, referenceNo))
            else -> services.resendOtp(referenceNo, UserAccountUpdateFragmentResetPinClosure(fragment))
        }
    }
}
