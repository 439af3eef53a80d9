/*
 * Shows a labelled selection card that opens a dropdown of CityModel options when clicked. Only
 * the expanded flag is local remembered state; the chosen value and the list come from the caller.
 * The caller hears about openings and picks through the two callbacks.
 */
package com.telnedex.beymen.v2.presentation.address.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor

@Composable
fun AddressDropDown(
    modifier: Modifier = Modifier,
    name: String,
    placeHolder: String,
    value: CityModel?,
    list: List<CityModel> = emptyList(),
    enabled: Boolean = true,
    isError: Boolean = false,
    errorText: String? = null,
    onClickDropDown: () -> Unit = {},
    onClickDropDownItem : (CityModel) -> Unit = {},
) {
    // Kept by remember, so expansion survives recomposition but resets if the composable leaves
    // the tree. The caller cannot control it.
    var isDropDownExpanded by remember { mutableStateOf(false) }

    Column {
        // The menu is set to expanded before onClickDropDown runs, so any list update the callback
        // causes appears in the already open menu.
        SelectionCard(
            modifier = modifier,
            label = name,
            value = value?.text,
            placeHolder = placeHolder,
            enabled = enabled,
            onClick = {
                isDropDownExpanded = true
                onClickDropDown()
            },
            isError = isError,
            errorText = errorText,
        )
        DropdownMenu(
            expanded = isDropDownExpanded,
            onDismissRequest = {
                isDropDownExpanded = false
            },
        ) {
            // Adds one item per list entry, so an empty list opens a menu with no items.
            list.forEach {
                // Picking an item collapses the menu before the choice is reported. When enabled
                // is false, the items are disabled along with the card.
                DropdownMenuItem(onClick = {
                    isDropDownExpanded = false
                    onClickDropDownItem(it)
                }, enabled = enabled) {
                    // A null text is shown as an empty row rather than being skipped.
                    Normal450Text(
                        text = it.text ?: "",
                        color = TextColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
}
