package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import androidx.compose.runtime.State

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsUiState

/**
 * Reads countdownDuration from the latest UI state on each call.
 */
internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x4x1(
    private val uiState: State<BasketImfCardsUiState>
) : () -> Int {
    override fun invoke(): Int = uiState.value.countdownDuration
}
