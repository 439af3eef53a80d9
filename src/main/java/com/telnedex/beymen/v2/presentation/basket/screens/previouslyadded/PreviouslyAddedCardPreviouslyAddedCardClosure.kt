/*
 * Singleton no-argument callback; invoking it performs no work and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedCardClosure : () -> Unit {
    override fun invoke() {
    }
}
