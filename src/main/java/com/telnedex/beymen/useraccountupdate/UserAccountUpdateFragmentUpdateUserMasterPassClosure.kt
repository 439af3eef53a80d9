/*
 * Listener for a MasterPass user-update call that turns its outcome into steps on the fragment.
 * Service errors and internal errors are reported through handlePinResult as failures; an internal
 * error passes its error code as both code and description. A service result chooses, by response
 * code, either a PIN dialog with bank or MasterPass text or a failure report carrying a 3-D not
 * supported message.
 */
package com.telnedex.beymen.useraccountupdate

import pelriren.masterpass.interfaces.UpdateUserListerner
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.response.ServiceResult
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.MasterPassManager

class UserAccountUpdateFragmentUpdateUserMasterPassClosure(
    val fragment: UserAccountUpdateFragment
) : UpdateUserListerner {
    override fun onServiceError(error: ServiceError) {

        UserAccountUpdateFragment.handlePinResult(fragment, false, error.responseCode, error.responseDesc,  false)
    }

    override fun onInternalError(error: InternalError) {
        UserAccountUpdateFragment.handlePinResult(fragment, false, error.errorCode, error.errorCode, true)
    }

    override fun onServiceResult(result: ServiceResult) {

        // Codes other than the four listed match no branch, so the result is dropped with no
        // dialog and no report; a response code of "5002", for example, does nothing.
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
                // This branch repeats the 5007 branch exactly, so a change to one of them must be
                // copied to the other to keep the two codes alike.
                val message = fragment.getString(R.string.masterpass_otp_masterpass_desc)
                UserAccountUpdateFragment.showMasterPassPinDialog(
                    fragment,
                    message,
                    MasterPassManager.DialogMessageType.MASTERPASS
                )
            }
            "5010" -> {
                // The text comes from resources rather than from the result, while the result's
                // own code is still passed along.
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
}
