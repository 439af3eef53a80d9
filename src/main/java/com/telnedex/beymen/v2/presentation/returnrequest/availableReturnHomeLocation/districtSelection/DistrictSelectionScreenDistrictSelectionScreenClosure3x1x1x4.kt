/*
 * Shows each district in the UI state's filtered list as a tappable card inside a lazy list,
 * reading the state each time the list content runs. A tap on a card sends that district to the
 * view model as a selection action.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.districtSelection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components.AddressSelectionCard

internal class DistrictSelectionScreenDistrictSelectionScreenClosure3x1x1x4(
    private val uiState: State<DistrictSelectionContract.UiState>,
    private val viewModel: DistrictSelectionViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The subtitle is the neighborhood count followed by " mahalle", so 5 neighborhoods give
        // "5 mahalle", while a null neighborhood list leaves only " mahalle".
        scope.items(uiState.value.filteredDistrictList) { it ->
            AddressSelectionCard(
                modifier = Modifier.padding(top = 8.dp),
                title = it.name.orEmpty(),
                subTitle = "${it.neighborhoods?.size ?: ""}" + " mahalle",
                onClick = {
                    viewModel.onAction(DistrictSelectionContract.UiAction.OnSelectDistrict(it))
                }
            )
        }
    }
}
