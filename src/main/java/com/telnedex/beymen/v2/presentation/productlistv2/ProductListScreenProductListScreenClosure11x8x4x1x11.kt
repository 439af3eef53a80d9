/*
 * Span lookup for content-item grid entries, giving every item two grid columns whatever its
 * contents.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.telnedex.beymen.model.ContentItemModel

internal object ProductListScreenProductListScreenClosure11x8x4x1x11 : (LazyGridItemSpanScope, ContentItemModel) -> GridItemSpan {
    /**
     * Neither the scope nor the item is read, so the span never varies.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        item: ContentItemModel
    ): GridItemSpan = GridItemSpan(2)
}
