/*
 * Builds a lazy grid key for a slider row from its position alone, ignoring the row's items.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.ContentItemModel

internal object ProductListScreenProductListScreenClosure11x8x4x1x6 : (Int, List<ContentItemModel>) -> String {
    override fun invoke(index: Int, item: List<ContentItemModel>): String = "slider_component_$index"
}
