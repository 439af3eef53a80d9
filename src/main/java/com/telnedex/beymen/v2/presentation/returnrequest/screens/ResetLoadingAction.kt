/*
 * Turns loading off in the view model only when the UI state's shouldTriggerSelectionCardClick is
 * true. Otherwise it does nothing.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.State

internal class ResetLoadingAction(
    private val viewModel: ReturnRequestViewModel,
    private val uiStateHolder: State<ReturnRequestUiState>
) : () -> Unit {

    override fun invoke() {
        if (uiStateHolder.value.shouldTriggerSelectionCardClick) {
            viewModel.setLoading(false)
        }
    }
}
