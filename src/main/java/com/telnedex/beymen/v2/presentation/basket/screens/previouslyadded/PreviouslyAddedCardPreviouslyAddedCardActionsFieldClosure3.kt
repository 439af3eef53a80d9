/*
 * Singleton no-argument callback whose invoke body is empty, so calling it changes nothing.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

object PreviouslyAddedCardPreviouslyAddedCardActionsFieldClosure3 : () -> Unit {
    override fun invoke() {
    }
}
