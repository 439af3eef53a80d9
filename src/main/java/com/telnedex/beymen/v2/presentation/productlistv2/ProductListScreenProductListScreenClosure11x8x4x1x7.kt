/*
 * Gives every slider row a span of two grid columns, whatever its index or items; in a two-column
 * grid that is the full width.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnedex.beymen.model.ContentItemModel

internal object ProductListScreenProductListScreenClosure11x8x4x1x7 :
    (LazyGridItemSpanScope, Int, List<ContentItemModel>) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int, item: List<ContentItemModel>): GridItemSpan =
        GridItemSpan(2)
}
