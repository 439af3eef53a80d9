/*
 * Span lookup for a product by its index: index % 7 == 6 makes indexes 6, 13 and 20 take span 2,
 * and every other index takes span 1.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ProductListScreenProductListScreenClosure11x8x4x1x15x5(private val index: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // Every seventh item spans both columns
        val staggeredPattern = if (index % 7 == 6) 2 else 1
        return GridItemSpan(staggeredPattern)
    }
}
