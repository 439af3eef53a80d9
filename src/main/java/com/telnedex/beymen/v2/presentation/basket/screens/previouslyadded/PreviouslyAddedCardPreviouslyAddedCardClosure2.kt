/*
 * Singleton callback accepting a nullable Int that it ignores; invoke has no effect.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedCardClosure2 : (Int?) -> Unit {
    override fun invoke(value: Int?) {
    }
}
