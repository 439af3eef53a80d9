/*
 * Runs the add-coupon action as a suspend block that viewModelScope.launch invokes, mapping the
 * repository's add result onto the shared uiState.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CouponCodeViewModelAddCouponCodeClosure(
    private val viewModel: CouponCodeViewModel,
    private val couponCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.addCouponCode(couponCode).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Starting an attempt clears any earlier error, so only the current attempt's
                    // message shows.
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = true, errorMessage = null)
                    }
                }

                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = result.message)
                    }
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(isLoading = false, errorMessage = null)
                    }
                    // On success both data sets are reloaded, and each call launches its own
                    // coroutine, so this handler does not wait for them.
                    viewModel.fetchCoupons()
                    viewModel.fetchPriceSummary()
                }
            }
        }
    }
}
