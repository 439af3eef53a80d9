package com.telnedex.beymen.v2.presentation.productlist

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span size lookup: view types 0, 1, 3, 4, 5 and 6 take a span of 2,
 * all other rows take the fragment's defaultPage.
 */
class ProductListFragmentSetAdapterClosure4(
    private val fragment: ProductListFragment
) : GridLayoutManager.SpanSizeLookup() {
    public override fun getSpanSize(position: Int): Int {
        val value = fragment.adapter?.getItemViewType(position)
        // A null view type, for example with no adapter yet, falls to defaultPage. With
        // defaultPage 1 on a 2-span grid, items sit two per row while header-like types fill a
        // full row.
        return if ((value == null || value != 1) && (value == null || value != 4) && (value == null || value != 5) && (value == null || value != 0) && (value == null || value != 3) && (value == null || value != 6)) fragment.defaultPage else 2
    }
}
