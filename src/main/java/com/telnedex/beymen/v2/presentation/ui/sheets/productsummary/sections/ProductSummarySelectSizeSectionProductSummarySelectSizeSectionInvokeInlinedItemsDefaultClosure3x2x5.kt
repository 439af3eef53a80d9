/*
 * Renders one cell of a lazy size grid by choosing a SizeItemComponent setup from the size's stock
 * state and whether its variantId matches the selected size. The class holds the size list, the
 * current selection, the back-in-stock flag and the click callback, and Compose calls invoke with
 * each cell index. Click handlers come from separate closure classes wrapped in remember, so one
 * handler instance is reused while its keys stay equal. In-stock sizes fall into three cases:
 * unselected with a variantId, matching the selection, and a fallback for a null variantId.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes
import com.telnedex.beymen.v2.presentation.productdetail.components.SizeItemComponent
import com.telnedex.beymen.v2.presentation.ui.theme.OutOfStockSizeBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.OutOfStockSizeTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.SizeItemBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.SizeItemPrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.SizeItemSecondaryColor

/**
 * Grid cell content for a single size in the product summary size section.
 */
class ProductSummarySelectSizeSectionProductSummarySelectSizeSectionInvokeInlinedItemsDefaultClosure3x2x5(
    private val items: List<Sizes>,
    private val selectedProductSize: Sizes?,
    private val showBackInStockFeatureWhenStockOut: Boolean,
    private val onSizeClick: (Sizes) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    /**
     * The index must be a valid position in items, because items[index] throws for any index
     * outside the list.
     */
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int
    ) {
        // Only an explicit false counts as out of stock below; a null inStock goes down the
        // in-stock branches.
        val item = items[index]
        // Out-of-stock sizes are clickable only with the back-in-stock feature; the selected one swaps
        // to primary title and secondary background colors and is flagged isSelected.
        if (item.inStock == false) {
            // Of the four calls, only this one passes isSelected. Enabled follows the feature
            // flag, so with the flag off an out-of-stock size cannot be tapped at all.
            SizeItemComponent(
                text = item.sizeName,
                textColor = if (selectedProductSize?.variantId == item.variantId) {
                    SizeItemPrimaryColor
                } else {
                    OutOfStockSizeTitleColor
                },
                border = BorderStroke(
                    width = 1.dp,
                    color = SizeItemBorderColor
                ),
                color = if (selectedProductSize?.variantId == item.variantId) {
                    SizeItemSecondaryColor
                } else {
                    OutOfStockSizeBackgroundColor
                },
                enabled = showBackInStockFeatureWhenStockOut,
                showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                stockQuantity = item.stockQuantity,
                isSelected = selectedProductSize?.variantId == item.variantId,
                onClick = remember(showBackInStockFeatureWhenStockOut, onSizeClick, item) {
                    // Keyed on all three captured values, so a changed flag, callback or item
                    // builds a new handler; equal keys keep the previous instance across
                    // recompositions.
                    ProductSummarySelectSizeSectionProductSummarySelectSizeSectionClosure3x2x1x1x1(
                        showBackInStockFeatureWhenStockOut,
                        onSizeClick,
                        item
                    )
                }
            )
        } else {
            // The first and third clauses make the same check, so the branch means the variantId
            // is non-null and differs from the selection's. Example: selection variantId 3 and
            // item variantId 7 take this branch; an item variantId of null does not.
            if (selectedProductSize?.variantId != item.variantId && item.variantId != null && item.variantId != selectedProductSize?.variantId) {
                // An unselected in-stock size is enabled and bordered, with secondary text on a
                // primary background.
                SizeItemComponent(
                    text = item.sizeName,
                    textColor = SizeItemSecondaryColor,
                    border = BorderStroke(
                        width = 1.dp,
                        color = SizeItemBorderColor
                    ),
                    color = SizeItemPrimaryColor,
                    enabled = true,
                    showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                    stockQuantity = item.stockQuantity,
                    onClick = remember(onSizeClick, item) {
                        // Unlike the out-of-stock handler, this one does not capture the
                        // back-in-stock flag, so only the callback and the item are keys.
                        ProductSummarySelectSizeSectionProductSummarySelectSizeSectionClosure3x2x1x2x1(
                            onSizeClick,
                            item
                        )
                    }
                )
            } else if (selectedProductSize?.variantId == item.variantId) {
                // Also taken when the item's variantId is null and there is either no selection or
                // a selection whose variantId is null, because null == null holds. The cell has no
                // border, is disabled and gets no onClick.
                SizeItemComponent(
                    text = item.sizeName,
                    textColor = SizeItemPrimaryColor,
                    border = null,
                    color = SizeItemSecondaryColor,
                    enabled = false,
                    showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                    stockQuantity = item.stockQuantity
                )
            } else {
                // Reached when the item is unselected and its variantId is null; such a size is drawn
                // like an unselected in-stock size.
                SizeItemComponent(
                    text = item.sizeName,
                    textColor = SizeItemSecondaryColor,
                    border = BorderStroke(
                        width = 1.dp,
                        color = SizeItemBorderColor
                    ),
                    color = SizeItemPrimaryColor,
                    enabled = true,
                    showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                    stockQuantity = item.stockQuantity,
                    onClick = remember(onSizeClick, item) {
                        // Uses the same closure class as the unselected in-stock case, so a size
                        // without a variantId is clicked the same way.
                        ProductSummarySelectSizeSectionProductSummarySelectSizeSectionClosure3x2x1x2x1(
                            onSizeClick,
                            item
                        )
                    }
                )
            }
        }
    }
}
