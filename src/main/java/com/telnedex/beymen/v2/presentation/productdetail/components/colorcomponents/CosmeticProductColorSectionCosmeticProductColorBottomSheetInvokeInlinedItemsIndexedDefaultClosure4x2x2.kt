/*
 * Gives the content type for each indexed color item in a lazy list, and every valid index maps to
 * null.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

// Color items have no content type.
class CosmeticProductColorSectionCosmeticProductColorBottomSheetInvokeInlinedItemsIndexedDefaultClosure4x2x2(
    private val items: List<ProductDetailOtherColorModel>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        // An index outside the list still throws IndexOutOfBoundsException here before null can be
        // returned.
        items[index]
        return null
    }
}
