/*
 * Renders one address card per list index and marks it selected when its ID equals the selected
 * address's ID. It wires the card's select, edit and favorite actions to small callback objects
 * built from the captured state.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.address

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.model.AddressModel

class AddressSheetAddressSheetInvokeInlinedItemsDefaultClosure9x1x2x4(
    private val items: List<AddressModel>,
    private val selectedAddress: MutableState<AddressModel?>,
    private val onAddressSelected: (AddressModel) -> Unit,
    private val onEditClick: (AddressModel) -> Unit,
    private val uiState: State<AddressUiState>,
    private val viewModel: AddressViewModelV2,
    private val isReturned: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items; an out-of-range index throws.
        val address = items[index]
        // Selection is decided by ID equality, so two different objects with equal IDs both count
        // as selected; a null ID with no selection also compares equal.
        AddressCard(
            Modifier.padding(horizontal = 17.dp),
            address,
            address.getID() == selectedAddress.value?.getID(),
            AddressSheetSelectClick(address, onAddressSelected, selectedAddress),
            AddressSheetEditClick(address, onEditClick, selectedAddress),
            AddressSheetFavoriteToggle(address, uiState, viewModel, isReturned),
        )
    }

}
