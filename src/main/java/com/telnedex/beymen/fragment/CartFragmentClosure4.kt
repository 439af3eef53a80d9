/*
 * Item listener that opens product detail through NavigationHelper, passing the clicked position
 * converted to a string as its argument.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.OnClickInterface

internal class CartFragmentClosure4(private val fragment: CartFragment) : OnClickInterface {
    override fun onItemClicked(view: View, pos: Int) {
        NavigationHelper.openProductDetail(fragment.activity, pos.toString())
    }
}
