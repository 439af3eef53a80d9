package com.telnedex.beymen.v2.presentation.accountpage

/**
 * Notification icon click on the account header; hands the click to the screen's callback.
 */
internal class AccountScreenAccountScreenClosure7x4x1x1(
    private val onNotificationClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNotificationClick()
    }
}
