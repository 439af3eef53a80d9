package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.repository.BasketRepository
import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the repository and a shared UI state flow; both closures read them, so they stay internal
 * rather than private.
 */
class BasketViewModel(
    internal val basketRepository: BasketRepository,
    internal val uiState: MutableStateFlow<BasketUiState>
) {

    /**
     * Suspends until the repository's cart update flow completes.
     */
    suspend fun updateCartItems() {
        coroutineScope(BasketViewModelUpdateCartItemsClosure(this))
    }

    suspend fun updateCampaign(campaignValue: Boolean?) {
        coroutineScope(BasketViewModelUpdateCampaignClosure(this, campaignValue))
    }

    internal fun onCartUpdated() {
    }
}
