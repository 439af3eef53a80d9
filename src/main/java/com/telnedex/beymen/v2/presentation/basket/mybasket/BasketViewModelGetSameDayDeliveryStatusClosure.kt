/*
 * Collects the same day delivery status and folds each result into the UI state: loading and
 * success clear any error, while an error stores its message. On success it also re-reads the
 * enabled flag from the application instance and derives whether a date counts as selected. That
 * uses the city flag fixed when the closure was built.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/** Collects the same day delivery status and reflects it in the UI state. */
internal class BasketViewModelGetSameDayDeliveryStatusClosure(
    private val viewModel: BasketViewModel,
    private val hasSelectedCity: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getSameDayDeliveryStatus().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update { it.copy(errorMessage = null) }
                is NetworkResult.OnSuccess -> viewModel.mutableUiState.update { state ->
                    // Only active when the service is on and a city has been chosen
                    val hasSelectedDate = result.data?.isActive ?: false && hasSelectedCity
                    // Elvis binds tighter than &&, so a null isActive counts as false; isActive
                    // true with hasSelectedCity false also gives false.
                    state.copy(
                        errorMessage = null,
                        isSameDayDeliveryEnabled = BeymenApplication.getInstance().isSameDayDeliveryEnabled(),
                        hasSelectedDate = hasSelectedDate,
                    )
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update { it.copy(errorMessage = result.message) }
            }
        }
    }
}
