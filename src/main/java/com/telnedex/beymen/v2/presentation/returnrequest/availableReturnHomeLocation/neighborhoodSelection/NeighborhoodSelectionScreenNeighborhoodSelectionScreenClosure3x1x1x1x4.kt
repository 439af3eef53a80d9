/*
 * Fills a lazy list with one radio-button row per neighborhood in the current filtered list. A row
 * is marked selected when its id equals the selected neighborhood's id. Tapping a row sends
 * OnSelectNeighborhood with that neighborhood to the view model. Both the list and the selection
 * are read from the shared UiState, so the rows change only after the view model updates that
 * state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.neighborhoodSelection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AddressSelectionRadioButton

internal class NeighborhoodSelectionScreenNeighborhoodSelectionScreenClosure3x1x1x1x4(
    private val uiState: State<NeighborhoodSelectionContract.UiState>,
    private val viewModel: NeighborhoodSelectionViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        val items = uiState.value.filteredNeighborhoodList
        listScope.items(items) { neighborhood ->
            val isSelected = uiState.value.selectedNeighborhood?.id == neighborhood.id

            AddressSelectionRadioButton(
                modifier = Modifier.padding(bottom = 8.dp),
                text = neighborhood.name ?: "",
                onSelect = {
                    viewModel.onAction(NeighborhoodSelectionContract.UiAction.OnSelectNeighborhood(neighborhood))
                },
                isSelected = isSelected
            )
        }
    }
}
