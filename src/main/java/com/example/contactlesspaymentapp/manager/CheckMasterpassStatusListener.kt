/*
 * Turns a Masterpass account check into a user status for MasterpassManager.currentCallback. A
 * successful check clears the shared token-reset counter and reads two characters of the account
 * status string. A missing account or missing link is reported at once; a linked account goes on
 * to a card fetch, and that fetch reports the status. Every error path ends in
 * currentCallback.onError, a "1419" service error only after handleTokenReset lets it through.
 */
package com.example.contactlesspaymentapp.manager

import pelriren.masterpass.interfaces.CheckMasterPassListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.CheckMasterPassResult
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class CheckMasterpassStatusListener : CheckMasterPassListener {
    override fun onCheckMasterPassSuccess(res: CheckMasterPassResult) {
        MasterpassManager.resetTokenCount = 0
        val chars = res.accountStatus
        // Position 1 marks an existing account, position 3 a linked account
        val accountFlag = chars?.get(1)
        val linkFlag = chars?.get(3)

        // A null status string gives a null flag here, so it is reported as NO_ACCOUNT.
        if (accountFlag != '1') {
            MasterpassManager.userStatus = MasterpassManager.MasterpassUserStatus.NO_ACCOUNT
            MasterpassManager.currentCallback.onUserStatus(
                MasterpassManager.userStatus!!,
                null
            )
        } else if (linkFlag != '1') {
            MasterpassManager.userStatus = MasterpassManager.MasterpassUserStatus.NOT_LINKED
            MasterpassManager.currentCallback.onUserStatus(
                MasterpassManager.userStatus!!,
                null
            )
        } else {
            // With a null callback the card fetch reports LINKED_WITH_CARDS and the card list to
            // currentCallback, unless operationType is GET_CARDS.
            MasterpassManager.getCards(null)
        }
    }

    override fun onInternalError(errorInternal: InternalError?) {
        MasterpassManager.currentCallback.onError()
    }

    override fun onServiceError(errorService: ServiceError) {
        if (errorService.responseCode == "1419")
            MasterpassManager.handleTokenReset(object : CreditCardContactlessFragment.ResetTokenListener {
                override fun onTokenReset() {
                    MasterpassManager.currentCallback.onError()
                }
            })
        else
            MasterpassManager.currentCallback.onError()
    }
}
