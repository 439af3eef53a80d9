/*
 * Click action for one size cell that always passes its item to onSizeClick, with no condition
 * checked.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySelectSizeSectionProductSummarySelectSizeSectionClosure3x2x1x2x1(
    private val onSizeClick: (Sizes) -> Unit,
    private val item: Sizes
) : () -> Unit {
    override fun invoke() {
        onSizeClick(item)
    }
}
