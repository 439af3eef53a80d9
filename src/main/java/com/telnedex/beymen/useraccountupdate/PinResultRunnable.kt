package com.telnedex.beymen.useraccountupdate

/**
 * Shows a failed MasterPass PIN result on the UI thread: the loading ends and the message is
 * shown. isDialogHasError marks messages that came from the SDK itself rather than the service.
 */
class PinResultRunnable(
    private val mode: Int,
    private val fragment: UserAccountUpdateFragment,
    private val message: String,
    private val isDialogHasError: Boolean
) : Runnable {
    override fun run() {
        fragment.hideLoading()
        fragment.showMessage(message)
    }
}
