/*
 * On an item click, passes the item's position, converted to a string, to
 * NavigationHelper.openProductDetail.
 */
package com.telnedex.beymen.fragment

import android.view.View

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.OnClickInterface

class FragmentMasterpassPaymentClosure14(private val fragment: FragmentMasterpassPayment) : OnClickInterface {

    override fun onItemClicked(view: View, position: Int) {
        NavigationHelper.openProductDetail(fragment.activity, position.toString())
    }
}
