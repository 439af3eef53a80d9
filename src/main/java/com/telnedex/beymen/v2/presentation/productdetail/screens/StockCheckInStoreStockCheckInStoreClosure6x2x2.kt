/*
 * Builds a lazy grid of size chips from the stock's size list and draws each size in one of three
 * styles: selectable, selected or out of stock. The selection lives in `selectedProductSizes`, a
 * list that the caller owns and shares. Tapping a selectable chip adds its size, and tapping a
 * selected chip removes it. While `firstCall` is true, each add also writes a barcode into
 * `productBarcode`.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.productdetail.components.SizeItemComponent
import com.telnedex.beymen.v2.presentation.ui.theme.OutOfStockBackground
import com.telnedex.beymen.v2.presentation.ui.theme.OutOfStockText
import com.telnedex.beymen.v2.presentation.ui.theme.SizeBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SizeSelectedBackground
import com.telnedex.beymen.v2.presentation.ui.theme.SizeSelectedText

internal class StockCheckInStoreStockCheckInStoreClosure6x2x2(
    private val stock: NewProductDetailStockResponseModel?,
    private val selectedProductSizes: SnapshotStateList<NewSize>,
    private val firstCall: MutableState<Boolean>,
    private val productBarcode: MutableState<String?>
) : (LazyGridScope) -> Unit {
    override fun invoke(gridScope: LazyGridScope) {
        // `stock` and its `sizeList` must both be non-null here, or `!!` throws a
        // NullPointerException.
        gridScope.items(stock?.sizeList!!) {
            // Membership is checked with the equality of `NewSize` against the shared list, so the
            // chip's style follows that list on each recomposition.
            val isSelected = selectedProductSizes.contains(it)
            // A null quantity counts as in stock, and only an exact 0 disables the chip: 3 or null
            // is tappable, while 0 is greyed out.
            if (it.stockQuantity == null || it.stockQuantity != 0) {
                // The unselected style swaps the selected colours and adds a 1dp border.
                if (!isSelected) SizeItemComponent(
                    onClick = {
                        selectedProductSizes.add(it)
                        // On the first call, take the barcode of the first selected size.
                        if (firstCall.value) {
                            // Index 0 is the earliest size still in the list, not necessarily the
                            // one just tapped. For example, if M is selected and then L is added,
                            // the barcode is still M's.
                            productBarcode.value = selectedProductSizes[0]?.variantBarcode
                        }
                    },
                    text = it.valueText,
                    textColor = SizeSelectedBackground,
                    color = SizeSelectedText,
                    enabled = true,
                    border = BorderStroke(1.dp, SizeBorderColor)
                ) else {
                    // The selected style has no border, and tapping it removes the size from the
                    // shared list.
                    if (isSelected) SizeItemComponent(
                        onClick = {
                            selectedProductSizes.remove(it)
                        },
                        text = it.valueText,
                        textColor = SizeSelectedText,
                        color = SizeSelectedBackground,
                        enabled = true,
                        border = null
                    ) else throw IllegalArgumentException("Unhandled case Product Detail Size Section")
                }
            } else {
                // No click handler is passed and the chip is disabled, so out-of-stock sizes
                // cannot be selected.
                SizeItemComponent(
                    text = it.valueText,
                    textColor = OutOfStockText,
                    color = OutOfStockBackground,
                    border = BorderStroke(1.dp, SizeBorderColor),
                    enabled = false
                )
            }
        }
    }

}
