/*
 * Emits one dropdown item for each quantity from 1 up to availableStock, and none if stock is zero
 * or negative. Each click compares the quantity with the shared selection and may update it. It
 * reports the choice through onUpdateQuantityAndGift and collapses the menu by setting isExpanded
 * to false.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.themeAccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.themeTextColor

/**
 * Quantity menu items from 1 to the available stock; items above the purchase limit are disabled.
 */
internal class ProductCardBasketProductCardQuantityFieldClosure2x3(
    private val availableStock: Int,
    private val maxAvailablePurchaseQuantity: Int,
    private val selectedProductQuantity: MutableIntState,
    private val isExpanded: MutableState<Boolean>,
    private val isGift: Boolean?,
    private val totalCount: Int?,
    private val variantId: String?,
    private val onUpdateQuantityAndGift: (String?, String, Boolean) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
    ) {
        for (i in 1..availableStock) {
            val isBiggerThanQuantityLimit = i > maxAvailablePurchaseQuantity
            // Only the item exactly at the purchase limit gets the suffix. For example, stock 5
            // with limit 3 gives 1, 2, "3  (Sipariş Limiti)", then 4 and 5 disabled.
            val quantityText = if (i == maxAvailablePurchaseQuantity) {
                "$i  (Sipariş Limiti)"
            } else {
                i.toString()
            }
            // A null totalCount counts as 0. With totalCount 95, choosing 5 gives 100, so the
            // local selection is left unchanged.
            val isBiggerThanMaxItemCount = (totalCount ?: 0) + i >= 100
            val enabled = !isBiggerThanQuantityLimit
            DropdownMenuItem(
                onClick = {
                    if (selectedProductQuantity.intValue != i) {
                        // Reached only when the tapped quantity differs from the current one.
                        // Tapping the current value just closes the menu.
                        if (!isBiggerThanMaxItemCount) {
                            selectedProductQuantity.intValue = i
                        }
                        // Fires even when the 100-item check blocked the local update. A null
                        // isGift is sent as false.
                        onUpdateQuantityAndGift(variantId, i.toString(), isGift == true)
                    }
                    isExpanded.value = false
                },
                enabled = enabled,
            ) {
                // Items within the limit use the theme text colour. Disabled items over the limit
                // use the accent colour at full width.
                if (!isBiggerThanQuantityLimit) {
                    Medium500Text(
                        text = quantityText,
                        style = TextStyle(
                            color = themeTextColor,
                            fontSize = 13.5.sp,
                            lineHeight = 20.sp,
                        ),
                    )
                }
                if (isBiggerThanQuantityLimit) {
                    Medium500Text(
                        text = quantityText,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = themeAccentColor,
                            fontSize = 13.5.sp,
                            lineHeight = 20.sp,
                        ),
                    )
                }
            }
        }
    }
}
