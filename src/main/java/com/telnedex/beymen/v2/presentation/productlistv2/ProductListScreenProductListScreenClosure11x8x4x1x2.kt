/*
 * Key for a content item built from the body's hash and length; a null body falls back to the
 * model's own hash and length 0.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.ContentModel

object ProductListScreenProductListScreenClosure11x8x4x1x2 : (ContentModel) -> String {
    override fun invoke(contentModel: ContentModel): String {
        return "webview_${contentModel.body?.hashCode() ?: contentModel.hashCode()}_${contentModel.body?.length ?: 0}"
    }
}
