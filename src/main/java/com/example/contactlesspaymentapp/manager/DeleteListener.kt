/*
 * Receives the outcome of a card deletion that MasterpassManager.delete runs on a new thread.
 * Success clears the shared token-reset counter and tells the caller's callback. Failures never
 * reach that callback; they are shown through MasterpassManager.showMessage instead.
 */
package com.example.contactlesspaymentapp.manager

import pelriren.masterpass.interfaces.DeleteCardListener
import pelriren.masterpass.response.InternalError
import pelriren.masterpass.response.ServiceError
import pelriren.masterpass.results.DeleteCardResult
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.utils.MasterpassDeleteCardCallback
import com.example.contactlesspaymentapp.view.CreditCardContactlessFragment

class DeleteListener(
    val callback: MasterpassDeleteCardCallback,
    val cardId: String,
    val activity: ContactMainActivity
) : DeleteCardListener {
    override fun onDeleteCardSuccess(res: DeleteCardResult) {
        MasterpassManager.resetTokenCount = 0
        callback.onSuccess()
    }

    /**
     * Internal errors close the activity: after the OK button when there is a description, and at
     * once when the error or its description is null, since the message is then empty.
     */
    override fun onInternalError(errorInternal: InternalError?) {
        MasterpassManager.showMessage(
            dialog = false,
            finish = true,
            title = errorInternal?.errorCode ?: "",
            message = errorInternal?.errorDesc ?: ""
        )
    }

    override fun onServiceError(errorService: ServiceError) {
        // While the reset counter is below 2, handleTokenReset only increments it and no message
        // appears; other service errors keep the activity open.
        if (errorService.responseCode == "1419") {
            // After the token reset, a "1419" error is shown to the user so the deletion can be
            // tried again.
            MasterpassManager.handleTokenReset(object : CreditCardContactlessFragment.ResetTokenListener {
                override fun onTokenReset() {
                    MasterpassManager.showMessage(
                        dialog = false,
                        finish = false,
                        title = errorService.responseCode,
                        message = errorService.responseDesc
                    )
                }
            })
        } else {
            MasterpassManager.showMessage(
                dialog = false,
                finish = false,
                title = errorService.responseCode,
                message = errorService.responseDesc
            )
        }
    }
}
