/*
 * Builds one row of the lazy delivery address list from its index. It reads the address at that
 * index, pads it horizontally, and passes it to AddressCardForReceiveDelivery with a selected flag
 * and three callbacks. The select and edit callbacks share the selectedAddress state. The favorite
 * callback reads uiState and calls the view model.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.returnrequest.screens.ReturnRequestUiState

// Renders one address card of the delivery address list.
class ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetInvokeInlinedItemsDefaultClosure6x1x2x4(
    private val items: List<AddressModel?>,
    private val selectedAddress: MutableState<AddressModel?>,
    private val onEditClick: (AddressModel?) -> Unit,
    private val uiState: State<ReturnRequestUiState>,
    private val viewModel: ReceiveDeliveryViewModel,
) {

    @Composable
    operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
    ) {
        val addressModel = items.get(index)
        val modifierParentRS = Modifier.padding(
            horizontal = 17.dp
        )
        // A null entry still renders, as an empty AddressModel, but the callbacks receive the null
        // item.
        val addressModelCommon = addressModel ?: AddressModel()
        // The row is selected when the IDs match. Two null IDs also count as equal, so a null
        // entry is marked selected when nothing is selected.
        AddressCardForReceiveDelivery(
            modifierParentRS,
            addressModelCommon,
            addressModel?.ID ==
                selectedAddress.value?.ID,
            ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x4x1(addressModel, selectedAddress),
            ReceiveDeliveryAddressSheetReceiveDeliveryAddressSheetClosure6x1x2x4x2(addressModel, onEditClick, selectedAddress),
            AddressFavoriteClick(addressModel, uiState, viewModel)
        )
    }
}
