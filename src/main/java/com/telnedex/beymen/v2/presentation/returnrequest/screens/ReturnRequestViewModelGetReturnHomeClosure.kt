/*
 * Collects the home-return flow and maps each NetworkResult onto uiStateFlow through atomic
 * updates. Each update touches only the loading flag and, at most, one of errorMessage or
 * returnHomeResponseModel.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * Loads the home-return settings and mirrors loading, error and success into uiStateFlow.
 */
internal class ReturnRequestViewModelGetReturnHomeClosure(
    private val model: ReturnRequestViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.easyReturnsRepositoryImpl.getReturnHome().collectLatest { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> model.uiStateFlow.update { it.copy(isLoadingReturnHome = true) }
                is NetworkResult.OnError -> model.uiStateFlow.update {
                    // An error leaves the previously stored returnHomeResponseModel in place.
                    it.copy(isLoadingReturnHome = false, errorMessage = networkResult.message)
                }
                is NetworkResult.OnSuccess -> model.uiStateFlow.update {
                    // The flag is cleared and the model stored in one update, so no observer sees
                    // loading finished without the data.
                    it.copy(isLoadingReturnHome = false, returnHomeResponseModel = networkResult.data)
                }
            }
        }
    }
}
