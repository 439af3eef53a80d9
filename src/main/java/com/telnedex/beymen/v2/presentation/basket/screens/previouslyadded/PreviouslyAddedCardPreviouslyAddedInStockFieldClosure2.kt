/*
 * Singleton no-argument callback; its invoke body is empty, so calls have no effect.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedInStockFieldClosure2 : () -> Unit {
    override fun invoke() {
    }
}
