/*
 * Forwards each change of the search text to the view model as OnSearchQueryChange, passing the
 * query exactly as typed, with no trimming.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x1(
    private val viewModel: NeighborhoodSelectionViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onAction(NeighborhoodSelectionContract.UiAction.OnSearchQueryChange(query))
    }
}
