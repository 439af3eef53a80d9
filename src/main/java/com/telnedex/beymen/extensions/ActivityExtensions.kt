/*
 * Swaps the fragment in R.id.container of a CouponListActivity, with animations. The identifier
 * serves both as the fragment tag and as the back stack entry name, so pressing back undoes the
 * swap.
 */
package com.telnedex.beymen.extensions

import com.telnedex.beymen.R
import com.telnedex.beymen.coupon.CouponListActivity
import com.telnedex.beymen.fragment.BaseFragment

fun replaceFragment(
    activity: CouponListActivity,
    fragment: BaseFragment,
    identifier:String
)
{
    activity.supportFragmentManager.beginTransaction().run {
        // The arguments are in order: enter, exit, pop enter and pop exit animations.
        setCustomAnimations(
            R.anim.fragment_enter,
            R.anim.fragment_out,
            R.anim.pop_enter,
            R.anim.pop_exit
        )
        replace(R.id.container, fragment,identifier)
        addToBackStack(identifier)
        commit()
    }
}
