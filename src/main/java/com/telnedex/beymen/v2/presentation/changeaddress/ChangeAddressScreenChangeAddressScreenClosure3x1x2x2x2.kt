/*
 * Renders the body of an exposed dropdown box as a bordered card that shows the current shipping
 * address text and a down-arrow icon, followed by a dropdown menu with no items. Tapping the card
 * opens a shipping address sheet through the dialog manager. Choosing an address there writes it
 * back into the shared states and atomic references passed in by the caller, so the card
 * recomposes with the new label. The caller owns all captured state; this class only reads and
 * writes it. Because the menu has no items, its expanded flag only decides whether an empty popup
 * is shown.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressSheet
import com.telnedex.beymen.v2.presentation.ui.sheets.address.AddressType
import com.telnedex.beymen.v2.presentation.ui.theme.BorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.HintTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Opt-in is required because the exposed dropdown box scope and the clickable Card overload are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ChangeAddressScreenChangeAddressScreenClosure3x1x2x2x2(
    private val activity: Activity?,
    private val selectedAddress: MutableState<AddressModel>,
    private val selectedShippingAddressId: AtomicReference<String?>,
    private val userPhoneShipping: AtomicReference<String?>,
    private val selectedShippingAddress: MutableState<String>,
    private val context: Context,
    private val isExpandedTransfer: MutableState<Boolean>
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {
    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        // The click handler casts activity to HomeActivity, so this composable expects a non-null
        // HomeActivity to be passed in.
        Card(
            modifier = Modifier,
            onClick = {
                ComposableDialogManager.show(context = activity as HomeActivity) {
                    // Selecting an address updates the model, its display label, its id and its
                    // phone together. The label is description, "-", district, ",", city, so
                    // "Home", "Center" and "City" give "Home-Center,City". A null id is stored as
                    // an empty string, the phone is trimmed, and a null phone stays null. Adding
                    // or editing an address only navigates and leaves this state unchanged.
                    AddressSheet(
                        addressType = AddressType.SHIPPING,
                        initialSelectedAddress = selectedAddress.value,
                        onSelectAddressClick = {
                            selectedAddress.value = it
                            selectedShippingAddress.value =
                                it.addressDescription.plus("-")
                                    .plus(it.districtName).plus(",")
                                    .plus(it.cityName)
                            selectedShippingAddressId.set(it.id.orEmpty())
                            userPhoneShipping.set(it.phone?.trim())
                        },
                        onAddNewAddressClick = {
                            NavigationHelper.openShippingBillingAddress(context, true, false)
                        },
                        onEditClick = {
                            NavigationHelper.openFavoriteAddress(context, it.isFavorite, false, it)
                        }
                    )
                }
            },
            shape = RectangleShape,
            backgroundColor = Color.Transparent,
            border = BorderStroke(width = 1.dp, color = BorderColor),
            elevation = 0.dp,
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The state holds a non-null String, so the let block always runs. Only an exact
                // match with the placeholder string switches the text to the hint color.
                selectedShippingAddress.value?.let {
                    Normal450Text(
                        text = it,
                        // The placeholder text is drawn in the hint color
                        style = TextStyle(
                            color = if (selectedShippingAddress.value != "Adres Seçiniz") PrimaryTextColor else HintTextColor,
                            fontSize = 14.sp
                        ),
                    )
                }
                // A filling weight pushes the arrow icon to the far end of the row, whatever the
                // length of the text.
                Spacer(modifier = Modifier
                    .weight(1f, true))
                // The empty content description gives the arrow no spoken label.
                Icon(painterResource(id = R.drawable.ic_bottom_arrow), contentDescription = "")
            }
        }
        // The box scope sizes the menu to match its anchor. Dismissing the menu sets the flag back
        // to false, and remember keeps the same dismiss lambda across recompositions.
        DropdownMenu(
            modifier = with(scope) { Modifier.exposedDropdownSize(true) },
            expanded = isExpandedTransfer.value,
            onDismissRequest = remember { { isExpandedTransfer.value = false } },
            content = {},
        )
    }
}
