/*
 * Acts as the coroutine body launched by getAgreementData. It collects the repository's agreement
 * flow and turns each emission into a copy of the shared UI state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the agreement text for an application and mirrors each network result into the view model's state.
 */
internal class RebornDetailViewModelGetAgreementDataClosure(
    private val viewModel: RebornDetailViewModel,
    private val applicationId: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The collect call suspends until the repository flow completes and stops when viewModelScope
     * is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as RebornRepositoryImpl).getRebornAgreement(applicationId).collect { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {
                    // Only isLoading changes, so a previous error message or loaded data stays
                    // visible while loading.
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            isLoading = true
                        )
                    }
                }
                is NetworkResult.OnSuccess -> {
                    // A null payload sets agreementData to null, replacing earlier text;
                    // rebornDetail is left untouched.
                    viewModel._state.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = null,
                            agreementData = networkResult.data?.agreement
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    // update retries the copy atomically, so concurrent writes from the detail
                    // load cannot drop fields; earlier agreementData is kept.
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
