/*
 * Renders the billing-address sheet as a composable lambda, with the state and callbacks it needs
 * captured at construction. Each composition reads the shared initial-selection state again, so a
 * write to it elsewhere changes which address the sheet preselects.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation.sections

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.BigDataEventModel

internal class AddressSectionAddressSectionClosure14x1(
    private val context: Context,
    private val initialSelectedBillingAddress: MutableState<AddressModel?>,
    private val isFromAddBillingAddressClick: MutableState<Boolean>,
    private val selectedBillingAddress: AddressModel?,
    private val bigDataEventModel: BigDataEventModel?,
    private val onSelectedBillingAddress: (AddressModel) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The preselected address is the MutableState value when it is non-null, otherwise
        // selectedBillingAddress. For example, a null state and selected address A give A.
        AddressSheet(
            title = stringResource(R.string.txt_billing_address),
            addressType = AddressType.BILLING,
            bigDataEventModel = bigDataEventModel,
            initialSelectedAddress = initialSelectedBillingAddress.value ?: selectedBillingAddress,
            onSelectAddressClick = remember(onSelectedBillingAddress) {
                // remember keyed on onSelectedBillingAddress keeps one handler across
                // recompositions until that callback changes. The add and edit handlers are built
                // again on every invoke.
                AddressSectionAddressSectionClosure14x1x1x1(onSelectedBillingAddress)
            },
            onAddNewAddressClick = AddressSectionAddressSectionClosure14x1x2(context, isFromAddBillingAddressClick),
            onEditClick = AddressSectionAddressSectionClosure14x1x3(context)
        )
    }
}
