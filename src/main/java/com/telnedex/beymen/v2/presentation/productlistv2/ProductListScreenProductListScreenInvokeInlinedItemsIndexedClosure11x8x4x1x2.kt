/*
 * Turns an indexed span function for slider rows into the grid's span callback. For an index it
 * fetches that row and runs span with the span scope as receiver, together with the index and the
 * row.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x2(
        private val span: LazyGridItemSpanScope.(index: Int, item: List<ContentItemModel>) -> GridItemSpan,
        private val items: List<List<ContentItemModel>>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
            span(scope, index, items[index])
}
