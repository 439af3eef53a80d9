/*
 * Turns a click into navigation for the given fragment, with kind choosing the target: 0 opens
 * login, 1 and anything else run nav controller actions.
 */
package com.telnedex.beymen.guestorder

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper

class OrderTrackingClickListener(
        private val fragment: OrderTrackingFragment,
        private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind other than 0 or 1, such as 2 or -1, takes the last branch.
        when (kind) {
            0 -> {
                NavigationHelper.openLogin(fragment.context)
            }
            1 -> {
                fragment.navControllerLazy.value.navigate(R.id.action_otp_to_what_is_order_no, null, null)
            }
            else -> {
                fragment.navControllerLazy.value.navigate(R.id.action_orderTrackingFragment_to_navigationProfile, null, null)
            }
        }
    }
}
