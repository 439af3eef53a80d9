/*
 * Opens product detail for a clicked item by passing the clicked position, as a string, to
 * NavigationHelper.openProductDetail with the fragment's activity.
 */
package com.telnedex.beymen.activity

import android.view.View
import com.telnedex.beymen.utils.OnClickInterface

internal class AddressSelectFragmentClosure8(val fragment: AddressSelectFragment) : OnClickInterface {
    override fun onItemClicked(view: View, position: Int) {
        NavigationHelper.openProductDetail(fragment.activity, position.toString())
    }
}
