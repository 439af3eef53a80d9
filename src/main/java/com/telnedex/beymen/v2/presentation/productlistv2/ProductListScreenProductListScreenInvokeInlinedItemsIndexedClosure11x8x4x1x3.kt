/*
 * Gives every slider row the content type "slider", so slider rows can reuse each other's
 * compositions.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x3(
        private val items: List<List<ContentItemModel>>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return "slider"
    }
}
