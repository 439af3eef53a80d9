/*
 * Turns a key function for content models into the index-based key lambda a lazy grid calls,
 * looking the item up by position.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ContentModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x1(
        private val key: (item: ContentModel) -> Any,
        private val items: List<ContentModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
