package com.telnedex.beymen.v2.presentation.accountpage

import androidx.compose.runtime.MutableState

/**
 * Update check result for the account page: shows the update button when a newer version exists.
 */
internal class AccountScreenAccountScreenClosure3x1(
    private val isUpdateAvailable: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        isUpdateAvailable.value = available
    }
}
