/*
 * Shows the shipping address sheet as a composable lambda. It passes the caller's selection
 * callback straight through and wraps the add-new-address callback together with a shared flag
 * state before handing both to AddressSheet.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType

internal class RebornAddressSectionRebornAddressSectionClosure6x3x1(
    private val onSelectAddressClick: (AddressModel) -> Unit,
    private val onAddNewAddressClick: () -> Unit,
    private val initialSelectedAddress: MutableState<AddressModel?>,
    private val isFromAddAddressClick: MutableState<Boolean>,
    private val context: Context,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Remembered per onAddNewAddressClick, so the same wrapper is reused across recompositions
        // until that callback changes; it also receives the isFromAddAddressClick state object.
        val addNewAddressClickAction =
            remember(onAddNewAddressClick) {
                RebornAddressSectionRebornAddressSectionClosure6x3x1x1x1(isFromAddAddressClick, onAddNewAddressClick)
            }

        // Reading initialSelectedAddress.value here makes this recompose whenever that state
        // changes, and the edit handler is rebuilt from context on every recomposition.
        AddressSheet(
            initialSelectedAddress = initialSelectedAddress.value,
            addressType = AddressType.SHIPPING,
            onSelectAddressClick = onSelectAddressClick,
            onAddNewAddressClick = addNewAddressClickAction,
            onEditClick = RebornAddressSectionRebornAddressSectionClosure6x3x1x2(context),
        )
    }
    
}
