/*
 * Opens the product detail screen for a clicked item, passing its integer id as a string from the
 * fragment's context.
 */
package com.telnedex.beymen.ui.orderDetail

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.OnClickInterface

class PromotionClickListener(private val fragment: OrderDetailFragment) : OnClickInterface {

    override fun onItemClicked(view: View, id: Int) {
        NavigationHelper.openProductDetail(fragment.requireContext(), id.toString())
    }
}
