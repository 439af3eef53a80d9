/*
 * Acts on the outcome of the account status check. A linked result stores the token, reference
 * number and linked flag on the fragment's view model, where the update flow later reads them to
 * decide whether a phone change needs PIN confirmation. A service error with code 1419 starts a
 * token reset. Internal errors are only logged.
 */
package com.telnedex.beymen.useraccountupdate

import android.util.Log
import pelriren.masterpass.interfaces.CheckMasterPassListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.CheckMasterPassResult

class CheckMasterPassStatusListener(
    private val fragment: UserAccountUpdateFragment,
    private val token: String?,
    private val referenceNo: String?
) : CheckMasterPassListener {

    override fun onServiceError(serviceError: ServiceError) {
        // Any other service error code is dropped with no message to the user.
        if (serviceError.responseCode.equals("1419")) {
            UserAccountUpdateFragment.requestTokenReset(MasterPassResetTokenListener(fragment, 0), fragment)
        }
    }

    override fun onInternalError(internalError: InternalError) {
        Log.d(fragment.javaClass.simpleName, internalError.errorCode + " : " + internalError.errorDesc)
    }

    override fun onCheckMasterPassSuccess(checkMasterPassResult: CheckMasterPassResult) {
        val response = checkMasterPassResult.accountStatus

        // The account counts as linked only when both status flags are set.
        if (response[1] == '1' && response[3] == '1') {
            // Characters 1 and 3 of the status string are read. If either is not '1', the view
            // model keeps whatever values it already had.
            val viewModel = fragment.viewModel
            viewModel.hasMasterPassAccount = true
            viewModel.masterPassToken = token
            viewModel.masterPassReferenceNo = referenceNo
        }
    }
}
