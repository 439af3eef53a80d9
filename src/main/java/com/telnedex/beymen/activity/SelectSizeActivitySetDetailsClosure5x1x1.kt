/*
 * Handles a tap on a productDetail size by marking that size selected, posting a
 * SizeSelectionEvent and closing the activity with a fade. Taps on productListResponse sizes do
 * nothing.
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.SelectSizeAdapter
import com.telnedex.beymen.events.SizeSelectionEvent
import com.telnedex.beymen.model.responses.productDetail.ProductStockResponseModel
import com.telnedex.beymen.model.responses.productDetail.Size
import org.greenrobot.eventbus.EventBus

class SelectSizeActivitySetDetailsClosure5x1x1(
    private val sizes: List<Size>,
    private val model: ProductStockResponseModel,
    private val activity: SelectSizeActivity
) : SelectSizeAdapter.SelectSizeActions {

    override fun onItemClicked(selectedSizeItem: Size) {
        sizes.forEach {
            // Only sizes equal to the tapped one stay selected, and every other flag is cleared,
            // so an earlier choice is dropped.
            it.isSelected = it == selectedSizeItem
        }

        EventBus.getDefault().post(SizeSelectionEvent())
        activity.finish()
        // This is called right after finish(), so the fade replaces the default exit animation.
        activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
        activity.binding.rvSelectSize.adapter?.notifyDataSetChanged()
    }

    override fun onItemClicked(selectedSizeItem: com.telnedex.beymen.model.responses.productListResponse.Size) {
    }

}
