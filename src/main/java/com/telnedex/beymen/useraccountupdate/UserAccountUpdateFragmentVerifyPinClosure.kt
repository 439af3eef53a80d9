/*
 * Listener for validating a MasterPass transaction. Errors and response codes are handled the same
 * way as in the user-update listener: failures go to handlePinResult, codes 5001, 5007 and 5008
 * reopen the PIN dialog with bank or MasterPass text, and 5010 reports a failure. On success it
 * calls handlePinResult with an empty code and empty text, then submits the update request the
 * view model held pending.
 */
package com.telnedex.beymen.useraccountupdate

import pelriren.masterpass.interfaces.ValidateTransactionListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.MasterPassManager

class UserAccountUpdateFragmentVerifyPinClosure(
    val fragment: UserAccountUpdateFragment
)  : ValidateTransactionListener {

    override fun onServiceError(error: ServiceError) {

        UserAccountUpdateFragment.handlePinResult(fragment, false, error.responseCode, error.responseDesc,  false)
    }

    override fun onInternalError(error: InternalError) {
        UserAccountUpdateFragment.handlePinResult(fragment, false, error.errorCode, error.errorCode, true)
    }

    override fun onServiceResult(result: ServiceResult) {

        // Any other code matches no branch, so nothing is shown for it; a response code of "5002",
        // for example, is silently dropped.
        when (result.responseCode) {
            "5001" -> {
                val message = fragment.getString(R.string.masterpass_otp_bank_desc)
                UserAccountUpdateFragment.showMasterPassPinDialog(
                    fragment,
                    message,
                    MasterPassManager.DialogMessageType.BANK
                )
            }
            "5007" -> {
                val message = fragment.getString(R.string.masterpass_otp_masterpass_desc)
                UserAccountUpdateFragment.showMasterPassPinDialog(
                    fragment,
                    message,
                    MasterPassManager.DialogMessageType.MASTERPASS
                )
            }
            "5008" -> {
                val message = fragment.getString(R.string.masterpass_otp_masterpass_desc)
                UserAccountUpdateFragment.showMasterPassPinDialog(
                    fragment,
                    message,
                    MasterPassManager.DialogMessageType.MASTERPASS
                )
            }
            "5010" -> {
                val message = fragment.getString(R.string.masterpass_error_3d_not_supported)
                UserAccountUpdateFragment.handlePinResult(
                    fragment,
                    false,
                    result.responseCode,
                    message,
                    false
                )
            }
        }
    }

    override fun onValidateTransactionSuccess(result: ValidateTransactionResult) {
        // handlePinResult runs with empty code and description before the held-back update is
        // sent.
        UserAccountUpdateFragment.handlePinResult(fragment, false, "", "", false)

        // pendingUpdateRequest must be set before validation starts. If it is null, the !! throws
        // a NullPointerException inside this callback and no update is sent.
        fragment.viewModel.updateUserInfoService(fragment.viewModel.pendingUpdateRequest!!)

    }
}
