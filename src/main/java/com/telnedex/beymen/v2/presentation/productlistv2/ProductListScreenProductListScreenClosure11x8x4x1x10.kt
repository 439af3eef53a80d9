/*
 * Supplies a value for each content item by returning that item's hash code.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

internal object ProductListScreenProductListScreenClosure11x8x4x1x10 : (ContentItemModel) -> Any {
    override fun invoke(item: ContentItemModel): Any = item.hashCode()
}
