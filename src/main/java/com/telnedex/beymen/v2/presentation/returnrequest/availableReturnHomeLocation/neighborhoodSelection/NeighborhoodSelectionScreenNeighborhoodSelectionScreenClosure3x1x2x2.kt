/*
 * Sends OnCloseClicked to the view model when invoked, carrying no data and closing nothing
 * directly.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x2x2(
    private val viewModel: NeighborhoodSelectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(NeighborhoodSelectionContract.UiAction.OnCloseClicked)
    }
}
