package com.telnedex.beymen.v2.presentation.accountpage

import androidx.compose.runtime.MutableState

/**
 * Logout button on the account page: opens the logout confirmation dialog.
 */
internal class AccountScreenAccountScreenClosure7x4x2x6x1x1(
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
    }
}
