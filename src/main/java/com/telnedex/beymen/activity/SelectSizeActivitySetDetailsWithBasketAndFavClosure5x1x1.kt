/*
 * Handles a tap on a productListResponse size without leaving the screen. It refreshes the list
 * and keeps only sizes equal to the tapped one selected, while productDetail taps are ignored.
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.model.responses.productListResponse.Size

class SelectSizeActivitySetDetailsWithBasketAndFavClosure5x1x1(private val activity: SelectSizeActivity,
                                               private val sizes: List<Size>
) : SelectSizeAdapter.SelectSizeActions {

    override fun onItemClicked(selectedSizeItem: Size) {
        // The refresh only schedules a rebind, so the flags set just below should still show.
        activity.binding.rvSelectSize.adapter?.notifyDataSetChanged()
        sizes.forEach {
            it.isSelected = it == selectedSizeItem

        }
    }

    override fun onItemClicked(selectedSizeItem: com.telnedex.beymen.model.responses.productDetail.Size) {
    }
}
