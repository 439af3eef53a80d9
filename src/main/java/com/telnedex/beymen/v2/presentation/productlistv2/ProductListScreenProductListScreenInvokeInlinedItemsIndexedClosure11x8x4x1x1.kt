/*
 * Turns an indexed key function for slider rows, each a list of content items, into the grid's key
 * lambda, passing both the index and the row.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x1(
        private val items: List<List<ContentItemModel>>,
        private val key: (index: Int, item: List<ContentItemModel>) -> Any
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
