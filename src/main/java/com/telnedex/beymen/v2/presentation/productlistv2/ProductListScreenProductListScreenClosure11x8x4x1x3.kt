/*
 * Span provider for content-model grid items that always returns two columns, ignoring both the
 * scope and the ContentModel passed in; one shared object serves every call.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telnedex.beymen.model.responses.productListResponse.ContentModel

object ProductListScreenProductListScreenClosure11x8x4x1x3 : (LazyGridItemSpanScope, ContentModel) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, contentModel: ContentModel): GridItemSpan {
        return GridItemSpan(2)
    }
}
