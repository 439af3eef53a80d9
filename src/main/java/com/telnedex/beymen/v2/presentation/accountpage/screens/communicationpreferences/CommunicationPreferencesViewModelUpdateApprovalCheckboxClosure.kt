/*
 * Writes the checkbox value captured at construction into the view model's isApprovalChecked
 * field. It uses an atomic update with copy, so every other state field stays unchanged.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.communicationpreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CommunicationPreferencesViewModelUpdateApprovalCheckboxClosure(
    private val viewModel: CommunicationPreferencesViewModel,
    private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.update { state ->
            state.copy(
                isApprovalChecked = isChecked
            )
        }
    }
}
