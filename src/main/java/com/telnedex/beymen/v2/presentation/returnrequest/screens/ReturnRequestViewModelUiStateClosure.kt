/*
 * Serves as a flow builder block for the UI state but emits nothing itself. Instead it launches
 * the return-home and address-list blocks as independent coroutines in viewModelScope, so they run
 * concurrently and are not tied to this collection.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ReturnRequestViewModelUiStateClosure(
    private val viewModel: ReturnRequestViewModel
) : suspend (FlowCollector<ReturnRequestUiState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ReturnRequestUiState>) {
        viewModel.viewModelScope.launch(block = ReturnRequestViewModelGetReturnHomeClosure(viewModel))
        viewModel.viewModelScope.launch(block = ReturnRequestViewModelGetAddressListClosure(viewModel))
    }
}
