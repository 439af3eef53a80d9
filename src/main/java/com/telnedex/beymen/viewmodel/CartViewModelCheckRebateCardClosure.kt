/*
 * Collects the repository's rebate card check flow. On each success it stores the returned data in
 * the cart view model's shared card state and clears loading and error. Other results are ignored.
 */
package com.telnedex.beymen.viewmodel

import com.telnedex.beymen.v2.data.model.response.basketimfcards.RebateCardCheckResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class CartViewModelCheckRebateCardClosure(private val model: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of an earlier emission when a newer one arrives, and this
        // call suspends until the flow completes.
        model.repository.checkRebateCard().collectLatest { value: NetworkResult<*> ->
            when(value) {
                is NetworkResult.OnSuccess<*> -> {
                    model.rebateTreasureCardState.update {
                        // Only rebateCardData changes here, so if a valid gift card is already
                        // stored, uiLayout stays TreasureGiftCard.
                        it.copy(
                            isLoading = false,
                            errorMessage = null,
                            rebateCardData = value.data as RebateCardCheckResponseModel
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
