package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

internal class ProductListScreenSubCategoryFilterBarClosure2(
    private val selectedIndex: Int,
    private val changed: Int,
    private val items: List<SubCategory>,
    private val onSelect: (Int) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Recomposes the filter bar with the captured arguments, marking the flags so the call is
     * forced rather than skipped.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val list = items
        val selected = selectedIndex
        val select = onSelect
        SubCategoryFilterBar(
            selected,
            updateChangedFlags(changed or 0x1),
            composer,
            list,
            select
        )
    }
}
