/*
 * Renders a product attribute picker: an optional "name: value" label, a bordered card showing the
 * current value with an arrow, and a dropdown menu listing every option. The current value is
 * never stored here; it is read on each composition from the first item whose isSelected is true.
 * Choosing an option only reports its variant id through onDropDownClick and closes the menu, so
 * the caller must send back a list with the new item flagged for the card and label to change.
 * Only the open or closed state of the menu is local.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductDropDownSection(
    listOfItems: List<NewSize>?,
    attributeDisplayName: String?,
    onDropDownClick: (Int) -> Unit = {}
) {
    // Remembered per composition, so the menu stays open or closed across recompositions caused by
    // a new list.
    var isExpanded by remember { mutableStateOf(false) }
    // A null isSelected counts as not selected; with a null list or no match, both texts below
    // fall back to an empty string.
    val selectedValueText = listOfItems?.find { it.isSelected == true }
    // The label exists only when a display name is given, for example "Size: " combined with the
    // selected valueText.
    val attributeText = attributeDisplayName?.let {
        "$it: ".buildAttributedText(
            value = selectedValueText?.valueText.orEmpty()
        )
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        attributeText?.let { Text(text = it) }
        Spacer(modifier = Modifier.height(10.dp))
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = {
                isExpanded = !isExpanded
            }
        ) {
            Card(
                shape = RectangleShape,
                border = BorderStroke(1.dp, borderColor)
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(
                        text = "${selectedValueText?.valueText.orEmpty()} ",
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.sp
                        )
                    )
                    // Takes the leftover row width, pushing the arrow icon to the far end.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bottom_arrow),
                        contentDescription = ""
                    )
                }
            }
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = Modifier.exposedDropdownSize(true)
            ) {
                listOfItems?.forEach { selectedOption ->
                    DropdownMenuItem(
                        onClick = {
                            selectedOption.variantId?.toInt()?.let { onDropDownClick(it) }
                            isExpanded = false
                        }
                    ) {
                        // An option with a null valueText still shows as a clickable but empty
                        // item.
                        selectedOption.valueText?.let {
                            Medium500Text(
                                text = it,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
