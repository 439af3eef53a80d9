/*
 * Forwards Masterpass transaction callbacks to the payment method selection fragment. A user
 * status reaches handleMasterpassStatus unchanged, while a 3D or a plain validation result only
 * hides the progress. onStarted does nothing.
 */
package com.example.contactlesspaymentapp.view

import pelriren.masterpass.results.ValidateTransaction3DResult
import pelriren.masterpass.results.ValidateTransactionResult
import com.example.contactlesspaymentapp.manager.MasterpassManager
import com.example.contactlesspaymentapp.utils.MasterpassTransactionCallback

class PaymentMethodSelectionContactlessFragmentPrepareMasterpassObserverClosure1x1x1x1(
    private val fragment: PaymentMethodSelectionContactlessFragment
) : MasterpassTransactionCallback {

    override fun onStarted() {}

    override fun onUserStatus(
        status: MasterpassManager.MasterpassUserStatus,
        activeUsers: ArrayList<*>?
    ) {
        fragment.handleMasterpassStatus(status, activeUsers)
    }

    override fun on3DResult(result: ValidateTransaction3DResult) {
        fragment.hideProgress()
    }

    override fun onResult(result: ValidateTransactionResult) {
        fragment.hideProgress()
    }

    override fun onError() {
        fragment.hideProgress()
        // After an error the progress is hidden first, and the fragment is then sent NO_ACCOUNT
        // with no active users, so it handles a failure the same way as a user without an account.
        fragment.handleMasterpassStatus(
            MasterpassManager.MasterpassUserStatus.NO_ACCOUNT,
            null
        )
    }
}
