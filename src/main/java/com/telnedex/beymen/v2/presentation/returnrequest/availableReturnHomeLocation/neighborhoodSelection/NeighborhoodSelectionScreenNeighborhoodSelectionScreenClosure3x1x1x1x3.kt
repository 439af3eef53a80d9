/*
 * Clears the search by sending OnSearchQueryChange with an empty string, the same action that
 * carries typed text, to the view model.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x3(
    private val viewModel: NeighborhoodSelectionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAction(NeighborhoodSelectionContract.UiAction.OnSearchQueryChange(""))
    }
}
