/*
 * Acts as the coroutine body launched by getRebornDetail. It folds each detail emission into the
 * same state that the agreement load also writes.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the reborn detail for an application and mirrors each network result into the view model's state.
 */
internal class RebornDetailViewModelGetRebornDetailClosure(
    private val viewModel: RebornDetailViewModel,
    private val applicationId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emissions are handled in order until the flow completes or viewModelScope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as RebornRepositoryImpl).getApplicationDetail(applicationId).collect { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {
                    // Leaves errorMessage and rebornDetail unchanged, so stale values remain until
                    // a success or error replaces them.
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            isLoading = true
                        )
                    }
                }
                is NetworkResult.OnSuccess -> {
                    // Stores the whole response, even when it is null, and clears any error left
                    // by either load.
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            rebornDetail = networkResult.data,
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // Keeps the previous rebornDetail, so an error after an earlier success shows
                    // the old data alongside the message.
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = networkResult.message
                        )
                    }
                }
            }
        }
    }
}
