/*
 * Singleton no-argument callback that does nothing when invoked and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedInStockFieldClosure3 : () -> Unit {
    override fun invoke() {
    }
}
