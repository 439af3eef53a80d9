/*
 * Maps every content item to the same constant string "banner_image" and ignores the item itself.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

internal object ProductListScreenProductListScreenClosure11x8x4x1x12 : (ContentItemModel) -> Any {
    override fun invoke(it: ContentItemModel): Any = "banner_image"
}
