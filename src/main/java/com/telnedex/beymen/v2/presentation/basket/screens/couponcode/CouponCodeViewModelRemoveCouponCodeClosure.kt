/*
 * Runs coupon removal as a suspending block that collects the repository's result flow and mirrors
 * each state into the view model's UI state. Loading and error steps only set the spinner and the
 * message. Success clears both, then reloads the coupons and the price summary so the screen
 * matches the basket after removal.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.couponcode

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CouponCodeViewModelRemoveCouponCodeClosure(
    private val viewModel: CouponCodeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an earlier emission if a newer one arrives first.
        viewModel.repository.removeCouponCode().collectLatest { result ->
            when (result) {
                is NetworkResult.OnLoading -> viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = true,
                        errorMessage = null
                    )
                }

                is NetworkResult.OnError -> viewModel.mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = result.message
                    )
                }

                is NetworkResult.OnSuccess -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = null
                        )
                    }
                    // These reloads run only after a successful removal; on error neither is
                    // fetched.
                    viewModel.fetchCoupons()
                    viewModel.fetchPriceSummary()
                }
            }
        }
    }
}
