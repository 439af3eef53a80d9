/*
 * Shows a quantity picker made of a caption, a bordered card with the current count, and a
 * dropdown listing the values 1 to productQuantity. The caller owns the selected value and
 * receives picks through onQuantityDropDownClick. Only whether the menu is open is kept here. When
 * quantityLimit is set, the value equal to it carries an order-limit suffix, and values above it
 * are shown in errorColor and cannot be chosen.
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
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.errorColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * selectedProductQuantity is only displayed in the card and is not used to highlight an item.
 * onQuantityDropDownClick receives the chosen value, starting at 1, and defaults to doing nothing.
 */
@ExperimentalMaterialApi
@Composable
fun ProductQuantitySection(
    productQuantity: Int,
    selectedProductQuantity: Int,
    quantityLimit: Int?,
    onQuantityDropDownClick: (Int) -> Unit = {},
) {


    // remember keeps the open state across recompositions. It returns to closed if this composable
    // leaves composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(16.dp, 0.dp)
    ) {
        Normal450Text(
            text = "ADET",
            style = TextStyle(
                color = textColor,
                fontSize = 13.sp,
                letterSpacing = 0.3.sp,
                lineHeight = 18.sp
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // onExpandedChange ignores the value it is passed and flips the current state, so each tap
        // on the anchor alternates open and closed.
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = {
                isExpanded = !isExpanded
            }
        ) {
            Card(
                shape = RectangleShape,
                border = BorderStroke(width = 1.dp, color = errorColor),
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Medium500Text(
                        text = "$selectedProductQuantity adet",
                        style = TextStyle(
                            color = textColor,
                            fontSize = 14.sp
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_bottom_arrow),
                        contentDescription = ""
                    )

                }
            }
            // exposedDropdownSize(true) sizes the menu to the width of the anchor card. Tapping
            // outside the menu closes it without calling the callback.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = Modifier
                    .exposedDropdownSize(true),
            ) {
                // If productQuantity is below 1, the range is empty and the menu opens with no
                // items. For example, with productQuantity 5 and quantityLimit 3, items 1 and 2
                // are normal, 3 gets the limit suffix, and 4 and 5 are disabled.
                for (updatedQuantity in 1..productQuantity) {
                    val isBiggerThanQuantityLimit = quantityLimit != null && updatedQuantity > quantityLimit
                    // The first branch is checked before the equality branch, so the suffix only
                    // ever appears on the item exactly at the limit. With a null limit, every item
                    // shows its plain number.
                    val quantityText = when {
                        isBiggerThanQuantityLimit -> "$updatedQuantity"
                        quantityLimit != null && updatedQuantity == quantityLimit -> "$updatedQuantity   (Sipariş Limiti)"
                        else -> "$updatedQuantity"
                    }
                    // Disabled items ignore clicks, so the callback never receives a value above
                    // quantityLimit. An enabled click reports the value and closes the menu.
                    DropdownMenuItem(
                        enabled = !isBiggerThanQuantityLimit,
                        onClick = {
                            onQuantityDropDownClick(updatedQuantity)
                            isExpanded = false
                        }
                    ) {
                        Medium500Text(
                            text = quantityText,
                            style = TextStyle(
                                color = if (isBiggerThanQuantityLimit) errorColor else textColor,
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
