/*
 * Singleton callback taking a nullable Int; invoking it ignores the value and does nothing.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedInStockFieldClosure : (Int?) -> Unit {
    override fun invoke(value: Int?) {
    }
}
