/*
 * Click listener that opens CouponListActivity from the fragment's activity with no extras.
 */
package com.telnedex.beymen.fragment

import android.content.Intent
import android.view.View
import com.telnedex.beymen.coupon.CouponListActivity

internal class CartFragmentClosure18(private val fragment: CartFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.activity, CouponListActivity::class.java))
    }
}
