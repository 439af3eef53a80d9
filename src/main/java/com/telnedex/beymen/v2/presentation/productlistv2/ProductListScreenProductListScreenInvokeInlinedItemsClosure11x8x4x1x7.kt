/*
 * Turns a content type function for ContentItemModel entries into the index-based form, so cells
 * of the same type can share compositions.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x7(
        private val contentType: (item: ContentItemModel) -> Any?,
        private val items: List<ContentItemModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
