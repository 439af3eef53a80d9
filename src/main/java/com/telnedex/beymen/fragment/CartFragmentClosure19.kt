/*
 * Click listener that starts the HopiHelper flow for this fragment with the cart's total amount to
 * be paid.
 */
package com.telnedex.beymen.fragment

import android.view.View
import com.telnedex.beymen.utils.HopiHelper

internal class CartFragmentClosure19(private val fragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        HopiHelper.getInstance()
        HopiHelper.startHopi(fragment, fragment.cartResult.totalAmountToBePaid)
    }
}
