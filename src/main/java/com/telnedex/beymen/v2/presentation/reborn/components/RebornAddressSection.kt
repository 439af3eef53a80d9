/*
 * Shows the address block of a form. When addressList is empty, it shows a not-found notice and a
 * bordered button that calls onAddNewAddressClick. Otherwise it shows a title with an underlined
 * add link, plus a selection card with the chosen address's description and any error text. Two
 * remembered flags record which add control was used. When addressList later changes, these flags
 * decide whether the first entry is written to initialSelectedAddress or the last entry is
 * reported through onSelectAddressClick.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SectionBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

@Composable
fun RebornAddressSection(
    modifier: Modifier = Modifier,
    infoDescription: String?,
    addressList: List<AddressModel> = emptyList(),
    selectedAddress: AddressModel? = null,
    onAddNewAddressClick: () -> Unit = {},
    errorSelectedAddress: String? = null,
    onSelectAddressClick: (AddressModel) -> Unit = {},
    context: Context
) {

    // Kept as a raw MutableState and passed into the dialog closure, so code outside this
    // composable can set it; the addressList effect reads and clears it.
    val isFromAddAddressClick = remember { mutableStateOf(false) }
    // Set only by the title's add link. Delegation with by lets the effect and the click lambda
    // read and write the state as a plain variable.
    var isFromTitleAddAddressClick by remember { mutableStateOf(false) }
    // remember keeps only the first selectedAddress, so the effect below must copy in later
    // values.
    val initialSelectedAddress =
        remember { mutableStateOf(selectedAddress) }

// Update initialSelectedAddress when selectedAddress changes
    LaunchedEffect(selectedAddress) {
        initialSelectedAddress.value = selectedAddress
    }
    val showAddressList = addressList.isNotEmpty()

    // React once the list changes after an "add address" click
    LaunchedEffect(addressList) {
        // Both branches need a non-empty list, so an add followed by an empty list keeps its flag
        // set. Example: the flag is true and the list changes from [] to [A, B]; A goes to
        // initialSelectedAddress and the flag clears. The effect reruns only when the new list is
        // unequal to the old one.
        if (isFromAddAddressClick.value && addressList.isNotEmpty()) {
            initialSelectedAddress.value = addressList.first()
            isFromAddAddressClick.value = false
        }

        if (isFromTitleAddAddressClick && addressList.isNotEmpty()) {
            // Reports the last entry as chosen, so for [A, B, C] the parent receives C, while the
            // branch above takes the first entry.
            onSelectAddressClick(addressList.last())
            isFromTitleAddAddressClick = false
        }

    }

    Column(
        modifier = modifier
            .drawBehind { drawRect(SectionBackgroundColor) }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showAddressList)
            SectionTitle(
                title = stringResource(R.string.address_info_title),
                endContent = {
                    Medium500Text(
                        modifier = Modifier.clickable {
                            isFromTitleAddAddressClick = true
                            onAddNewAddressClick()
                        },
                        text = stringResource(R.string.add_new_address_title),
                        color = LinkTextColor,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 22.sp
                    )
                }
            )
        else SectionTitle(
            title = stringResource(R.string.address_info_title),
            information = stringResource(R.string.select_own_address_not_found)
        )


        // Rendered whenever infoDescription is non-null, including when it is empty.
        infoDescription?.let {
            InfoDescription(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                text = infoDescription
            )
        }

        if (showAddressList) {
            // isError is true only for a non-null, non-empty error, so null and empty both show no
            // error state.
            SelectionCard(
                modifier = Modifier.padding(16.dp),
                value = selectedAddress?.addressDescription,
                placeHolder = stringResource(R.string.address_selection_select),
                isError = !errorSelectedAddress.isNullOrEmpty(),
                errorText = errorSelectedAddress,
                onClick = {
                    initialSelectedAddress.value = selectedAddress
                    ComposableDialogManager.show(context) {
                        // Receives the same MutableState objects held here, so its writes reach
                        // the effects above. initialSelectedAddress is reset to selectedAddress
                        // just before the dialog opens, which drops any pick left from an earlier
                        // opening.
                        RebornAddressSectionRebornAddressSectionClosure6x3x1(
                            onSelectAddressClick,
                            onAddNewAddressClick,
                            initialSelectedAddress,
                            isFromAddAddressClick,
                            context
                        ).invoke()
                    }
                }
            )
        } else {
            // This path calls onAddNewAddressClick without setting either flag, so the addressList
            // effect selects nothing afterwards.
            BorderedBeymenButton(
                modifier = Modifier
                    .padding(16.dp)
                    .height(54.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.select_own_add_new_address),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    letterSpacing = 1.sp
                ),
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                onClick = onAddNewAddressClick
            )
        }
    }
}
