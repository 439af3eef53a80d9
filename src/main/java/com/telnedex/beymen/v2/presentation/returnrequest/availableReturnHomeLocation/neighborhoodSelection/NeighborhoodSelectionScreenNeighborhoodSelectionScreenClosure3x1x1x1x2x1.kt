/*
 * Hides the software keyboard when invoked. The controller is nullable, and when it is null the
 * call does nothing and raises no error.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x2x1(
    private val keyboardController: SoftwareKeyboardController?
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
    }
}
