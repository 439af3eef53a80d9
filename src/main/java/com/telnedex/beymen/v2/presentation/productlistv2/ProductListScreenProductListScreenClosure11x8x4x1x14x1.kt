/*
 * Span lookup that ignores its scope and always returns a span of two grid columns for its entry.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object ProductListScreenProductListScreenClosure11x8x4x1x14x1 : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}
