/*
 * Click action for one size cell that passes its item to onSizeClick only while the back-in-stock
 * flag is true; with the flag false, a tap does nothing.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySelectSizeSectionProductSummarySelectSizeSectionClosure3x2x1x1x1(
    private val showBackInStockFeatureWhenStockOut: Boolean,
    private val onSizeClick: (Sizes) -> Unit,
    private val item: Sizes
) : () -> Unit {
    override fun invoke() {
        if (showBackInStockFeatureWhenStockOut) {
            onSizeClick(item)
        }
    }
}
