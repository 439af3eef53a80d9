/*
 * Handles a click in one of two ways, chosen by index: BACK sends a back press to the
 * CouponListActivity, and any other index opens an AddCouponFragment through the fragment's
 * hosting activity, tagged with its class's simple name.
 */
package com.telnedex.beymen.coupon

import android.view.View
import com.telnedex.beymen.extensions.replaceFragment

/**
 * host is cast according to index, so the caller must pass a matching type.
 */
class CouponClickListener(val host: Any, val index: Int) :
    View.OnClickListener {
    companion object {
        const val BACK = 0
    }

    override fun onClick(v: View?) {
        // If the fragment is no longer attached, activity is null and a non-BACK click does
        // nothing.
        when (index) {
            BACK -> (host as CouponListActivity).onBackPressed()
            else -> {
                (host as CouponListFragment).activity?.let {
                    (it as CouponListActivity).replaceFragment(
                        AddCouponFragment(),
                        AddCouponFragment::class.java.simpleName
                    )
                }
            }
        }
    }
}
