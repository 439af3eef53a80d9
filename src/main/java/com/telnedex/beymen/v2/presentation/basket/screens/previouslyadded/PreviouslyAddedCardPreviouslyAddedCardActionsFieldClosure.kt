/*
 * Singleton callback taking a nullable Int; invoking it does nothing with the value.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedCardActionsFieldClosure : (Int?) -> Unit {
    override fun invoke(value: Int?) {
    }
}
