/*
 * Turns a span function for content models into the lazy grid's index-based span callback. For
 * each index it fetches that item and runs span with the grid's span scope as receiver, so span
 * can read values such as maxLineSpan.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnedex.beymen.model.responses.productListResponse.ContentModel

class ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x2(
    private val items: List<ContentModel>,
    private val span: LazyGridItemSpanScope.(item: ContentModel) -> GridItemSpan
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, items[index])
}
