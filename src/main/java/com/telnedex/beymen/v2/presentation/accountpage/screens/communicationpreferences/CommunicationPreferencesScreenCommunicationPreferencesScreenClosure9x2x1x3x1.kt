/*
 * Turns a checked change into a communication permission update. Each call launches a coroutine in
 * viewModelScope that runs the update closure with the new value, so the screen never waits.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CommunicationPreferencesScreenCommunicationPreferencesScreenClosure9x2x1x3x1(
    private val viewModel: CommunicationPreferencesViewModel
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.viewModelScope.launch(
            block = CommunicationPreferencesViewModelUpdateCommunicationPermissionClosure(
                viewModel,
                checked
            )
        )
    }

}
