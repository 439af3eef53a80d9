package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import androidx.compose.runtime.State

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsUiState

/**
 * Reads countdownDuration from the latest UI state on each call, returned untyped as Any?.
 */
internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x4x1(
    private val uiState: State<BasketImfCardsUiState>
) : () -> Any? {
    override fun invoke(): Any? = uiState.value.countdownDuration
}
