/*
 * Turns a per-item function into an index-based one by looking the index up in items.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

class ProductSelectSizeSectionProductSelectSizeSectionInvokeInlinedItemsDefaultClosure2x2x4(
    private val contentType: (NewSize) -> Any?,
    private val items: List<NewSize>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        return contentType(items[index])
    }
}
