package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ContentModel

/**
 * Each web view content row gets a key built from its instance identity, so rows in one grid differ,
 * since Compose lazy keys must be unique.
 */
internal object ProductListScreenProductListScreenClosure11x8x4x1x4 : (ContentModel) -> String {
    override fun invoke(content: ContentModel): String = "webview_content_" + System.identityHashCode(content)
}
