package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Content of the cargo way of return: the address a parcel is sent back to, picked in the address
 * sheet. Until one is picked, the user's favourite address from [addressList] is offered in the
 * sheet; selectedCargoCompany carries the submit button's validation message for it.
 */
@Composable
fun CargoContent(
    addressList: List<AddressModel>?,
    activity: Activity,
    selectedAddress: AddressModel?,
    onSelectedAddressCallback: (AddressModel) -> Unit,
    selectedCargoCompany: String?,
) {
    SelectionCard(
        modifier = Modifier.padding(top = 16.dp),
        label = stringResource(R.string.text_delivery_address),
        value = selectedAddress?.addressDescription,
        placeHolder = stringResource(R.string.please_select_address),
        isError = selectedCargoCompany != null,
        errorText = selectedCargoCompany,
        onClick = {
            ComposableDialogManager.show(activity) {
                AddressSheet(
                    title = stringResource(R.string.text_delivery_address),
                    addressType = AddressType.SHIPPING,
                    initialSelectedAddress = selectedAddress ?: addressList?.firstOrNull { it.isFavorite == true },
                    // The sheet closes itself once an address is taken.
                    onSelectAddressClick = onSelectedAddressCallback
                )
            }
        }
    )
}
