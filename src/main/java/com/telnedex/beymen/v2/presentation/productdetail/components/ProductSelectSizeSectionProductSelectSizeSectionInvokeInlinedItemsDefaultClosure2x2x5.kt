/*
 * Draws one cell of a lazy size grid. The index picks a NewSize from items, and the cell's colors,
 * border, enabled state and click handling depend on its stock and on whether it matches
 * selectedProductSize. There are three cases: out of stock, in stock and unselected, and in stock
 * and selected.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.ui.theme.BloomBlack
import com.telnedex.beymen.v2.presentation.ui.theme.Cognac
import com.telnedex.beymen.v2.presentation.ui.theme.Gainsboro
import com.telnedex.beymen.v2.presentation.ui.theme.Pea
import com.telnedex.beymen.v2.presentation.ui.theme.Snow

// Grid cell content: renders one size depending on its stock and on the current selection.
class ProductSelectSizeSectionProductSelectSizeSectionInvokeInlinedItemsDefaultClosure2x2x5(
    private val items: List<NewSize>,
    private val selectedProductSize: NewSize?,
    private val showBackInStockFeatureWhenStockOut: Boolean,
    private val onSizeClick: (NewSize) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items. The LazyGridItemScope parameter is not used.
        val productSize = items[index]
        // Sizes match on equal variantId. With no selection, the left side is null.
        val isSelected = selectedProductSize?.variantId == productSize.variantId
        // Only exactly zero counts as out of stock. A negative quantity falls into the in-stock
        // branches.
        if (productSize.stockQuantity == 0) {
            // Out of stock: the cell is enabled and clickable only when the back-in-stock flag is
            // on, and onClick checks the flag again. Selection still sets the colors: Pea fill
            // with BloomBlack text when selected, Snow with Cognac otherwise.
            SizeItemComponent(
                text = productSize.valueText,
                color = if (isSelected) Pea else Snow,
                border = BorderStroke(1.dp, Gainsboro),
                textColor = if (isSelected) BloomBlack else Cognac,
                enabled = showBackInStockFeatureWhenStockOut,
                showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                stockQuantity = productSize.stockQuantity,
                isSelected = isSelected,
                onClick = { if (showBackInStockFeatureWhenStockOut) onSizeClick(productSize) }
            )
        } else if (!isSelected) {
            // In stock and not selected: the cell is always enabled, and a tap reports this size
            // through onSizeClick.
            SizeItemComponent(
                text = productSize.valueText,
                color = BloomBlack,
                border = BorderStroke(1.dp, Gainsboro),
                textColor = Pea,
                enabled = true,
                showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                stockQuantity = productSize.stockQuantity,
                isSelected = false,
                onClick = { onSizeClick(productSize) }
            )
        } else {
            // Selected and in stock: the cell is disabled, has no border and gets no onClick, so
            // SizeItemComponent's own default applies.
            SizeItemComponent(
                text = productSize.valueText,
                color = Pea,
                border = null,
                textColor = BloomBlack,
                enabled = false,
                showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                stockQuantity = productSize.stockQuantity,
                isSelected = true
            )
        }
    }
}
