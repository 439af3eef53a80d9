/*
 * Turns a span function for ContentItemModel entries into the grid's index-based span callback. It
 * calls span on the item at the index, with the grid's span scope as receiver.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnedex.beymen.model.ContentItemModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x6(
    private val items: List<ContentItemModel>,
    private val span: LazyGridItemSpanScope.(item: ContentItemModel) -> GridItemSpan
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
