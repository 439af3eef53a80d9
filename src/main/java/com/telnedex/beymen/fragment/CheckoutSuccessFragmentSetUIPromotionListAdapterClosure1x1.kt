/*
 * Click handler whose onItemClicked ignores both the view and the position, so a click does
 * nothing.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.utils.OnClickInterface

class CheckoutSuccessFragmentSetUIPromotionListAdapterClosure1x1: OnClickInterface {
    override fun onItemClicked(pos: View, adapterPosition: Int) {

    }
}
