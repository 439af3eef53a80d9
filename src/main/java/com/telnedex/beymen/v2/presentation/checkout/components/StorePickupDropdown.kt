/*
 * Shows a store pickup selector as a SelectionCard with a DropdownMenu of items. Whether the menu
 * is open is kept locally. Tapping the card opens it and calls onClickDropdown. Picking an item
 * closes it and passes that item to onClickDropdownItem. The caller holds the selection and hands
 * it back as value.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun StorePickupDropdown(
    modifier: Modifier = Modifier,
    name: String,
    placeHolder: String,
    value: StorePickupDropdownItem?,
    list: List<StorePickupDropdownItem> = emptyList(),
    enabled: Boolean = true,
    error: String? = null,
    onClickDropdown: () -> Unit = {},
    onClickDropdownItem: (StorePickupDropdownItem) -> Unit = {},
) {
    // The open flag lasts across recompositions but is not exposed, so the caller cannot close the
    // menu itself.
    var isDropDownExpanded by remember { mutableStateOf(false) }

    val selectedName = value?.name
    // The error is only shown while no item has been selected
    val isError = !error.isNullOrEmpty() && value?.id == null

    SelectionCard(
        modifier = modifier,
        label = name,
        value = selectedName,
        placeHolder = placeHolder,
        enabled = enabled,
        onClick = {
            isDropDownExpanded = true
            onClickDropdown()
        },
        isError = isError,
        errorText = error,
    )

    // Dismissing the menu, for example by tapping outside it, only clears the local flag and tells
    // the caller nothing.
    DropdownMenu(
        expanded = isDropDownExpanded,
        onDismissRequest = { isDropDownExpanded = false },
    ) {
        // An empty list opens an empty menu, and items appear in list order.
        list.forEach {
            DropdownMenuItem(
                onClick = {
                    isDropDownExpanded = false
                    onClickDropdownItem(it)
                },
                enabled = enabled,
            ) {
                Normal450Text(
                    modifier = Modifier.weight(1f),
                    text = it.name.orEmpty(),
                    color = textColor,
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}
