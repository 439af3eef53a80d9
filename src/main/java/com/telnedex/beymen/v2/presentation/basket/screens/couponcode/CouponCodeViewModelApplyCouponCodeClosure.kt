/*
 * Runs the apply-coupon action as a suspend block for viewModelScope.launch, mapping the
 * repository's apply result onto the shared uiState and reloading data on success.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CouponCodeViewModelApplyCouponCodeClosure(
    private val viewModel: CouponCodeViewModel,
    private val couponCode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.applyCouponCode(couponCode).collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> {
                    // Starting an attempt clears any earlier error.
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
                    // Only success sets isCouponApplied, and loading and error results keep its
                    // previous value.
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            isCouponApplied = true
                        )
                    }
                    // These reloads run in new coroutines, so they may finish after this handler
                    // returns.
                    viewModel.fetchCoupons()
                    viewModel.fetchPriceSummary()
                }
            }
        }
    }
}
