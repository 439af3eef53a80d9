/*
 * Turns a key function for ContentItemModel entries into the grid's index-based key lambda by
 * looking items up by position.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x5(
        private val key: (item: ContentItemModel) -> Any,
        private val items: List<ContentItemModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
