/*
 * Turns a content type function into the grid's index-based form. The grid reuses compositions
 * only between items whose content types are equal.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ContentModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x3(
        private val contentType: (item: ContentModel) -> Any?,
        private val items: List<ContentModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
