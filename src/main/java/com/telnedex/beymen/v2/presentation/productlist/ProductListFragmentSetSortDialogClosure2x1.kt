package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import java.util.concurrent.atomic.AtomicReference

class ProductListFragmentSetSortDialogClosure2x1(
    private val fragment: ProductListFragment,
    private val selectedIndex: AtomicReference<Int?>
) : SortClickListener {

    /**
     * element indexes sortKeys directly, but sortLabels at element + 1, as sortLabels holds one
     * more leading entry ("Sırala") than the keys use.
     */
    override fun onSortSelected(element: Int) {
        BeymenApplication.analyticsV2.trackError(fragment.sortLabels[element + 1])
        selectedIndex.set(element)
        fragment.putFilter("siralama", fragment.sortKeys[element])
        fragment._binding.sortTitleText.text = fragment.sortLabels[element + 1]
        fragment.isFirstLoad = false
        // A new sort restarts from page 1.
        fragment.pageNumber = 1
        fragment.requestProducts()
        fragment.slideBottomSheet!!.dismiss()
    }
}
