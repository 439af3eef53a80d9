/*
 * Handles a change to the mail permission. Each call starts an independent coroutine in
 * viewModelScope that passes the checked value to the view model's mail update closure.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x1x3x3(
    private val viewModel: CommunicationPreferencesViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateMailPermissionClosure(
                viewModel,
                checked
            )
        )
    }
}
