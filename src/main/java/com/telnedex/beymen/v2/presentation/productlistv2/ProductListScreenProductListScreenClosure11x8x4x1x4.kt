package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ContentModel

/**
 * Every web view content row gets the same fixed key, so two such rows in one grid would clash,
 * since Compose lazy keys must be unique.
 */
internal object ProductListScreenProductListScreenClosure11x8x4x1x4 : (ContentModel) -> String {
    override fun invoke(content: ContentModel): String = "webview_content"
}
