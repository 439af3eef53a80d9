/*
 * Coroutine callback for a gift card check result. On success it merges the returned data into the
 * cart view model's shared card state and clears loading and error. Any other result leaves the
 * state as it was.
 */
package com.telnedex.beymen.viewmodel

import com.telnedex.beymen.v2.data.model.response.basketimfcards.GiftCardCheckResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult

import kotlinx.coroutines.flow.update

internal class CartViewModelCheckGiftCardClosure1x1(private val model: CartViewModel) : suspend (NetworkResult<*>) -> Unit {
    override suspend fun invoke(value: NetworkResult<*>) {
        when(value) {
            is NetworkResult.OnSuccess<*> -> {
                // update applies the copy atomically and retries if another writer changed the
                // state in the meantime, so concurrent rebate updates are kept.
                model.rebateTreasureCardState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        giftCardData = value.data as GiftCardCheckResponseModel
                    )
                }
            }
            else -> {}
        }
    }
}
