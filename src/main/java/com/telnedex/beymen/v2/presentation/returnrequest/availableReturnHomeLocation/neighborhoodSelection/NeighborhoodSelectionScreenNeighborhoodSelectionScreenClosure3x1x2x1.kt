/*
 * Sends OnNextClicked to the view model when invoked, carrying no data, so the view model decides
 * what follows.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x2x1(
    private val viewModel: NeighborhoodSelectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(NeighborhoodSelectionContract.UiAction.OnNextClicked)
    }
}
