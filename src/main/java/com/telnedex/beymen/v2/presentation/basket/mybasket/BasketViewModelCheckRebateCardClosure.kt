/*
 * Fetches rebate card data from the basket repository and, on success, writes it into the view
 * model's shared rebate-and-gift-card state. Any gift card data already there is kept. It runs as
 * a suspend block given a coroutine scope, which it does not read.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class BasketViewModelCheckRebateCardClosure(
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.checkRebateCard().collectLatest {
            when (it) {
                // Loading and error states leave the card data untouched
                is NetworkResult.OnLoading -> {
                }

                is NetworkResult.OnError -> {
                }

                is NetworkResult.OnSuccess -> {
                    // update applies the copy atomically, so a gift card result written at the
                    // same time by the gift card closure is not lost.
                    viewModel.mutableRebateAndGiftCard.update { rebateAndGiftCardData ->
                        rebateAndGiftCardData.copy(
                            rebateCardData = it.data
                        )
                    }
                }
            }
        }
    }
}
