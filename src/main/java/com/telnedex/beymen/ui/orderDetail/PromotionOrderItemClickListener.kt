/*
 * Used by the order detail's promotion list: each tapped item's integer id is passed as a string
 * to open that product's detail screen.
 */
package com.telnedex.beymen.ui.orderDetail

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.OnClickInterface

class PromotionOrderItemClickListener(private val fragment: OrderDetailFragment) : OnClickInterface {

    override fun onItemClicked(view: View, id: Int) {
        NavigationHelper.openProductDetail(fragment.requireContext(), id.toString())
    }
}
