/*
 * Routes view clicks by kind. Kind 0 does nothing, kind 1 hands the view to
 * PromotionProductAdapter.handleClick, and kind 2 and every other value navigate along the
 * OTP-to-order-tracking action through the view's NavController.
 */
package com.telnedex.beymen.activity

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.PromotionProductAdapter

class NavigationClickListener(val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(kind) {

            0 -> {
            }

            1 -> {
                    PromotionProductAdapter.handleClick(v)
            }

            2 -> {
                   // The arguments come from an ActionOnlyNavDirections for the same action, which
                   // has no arguments of its own.
                   Navigation.findNavController(v).navigate( R.id.action_navigation_otp_to_order_tracking, ActionOnlyNavDirections(R.id.action_navigation_otp_to_order_tracking).arguments, null)
            }

            else      -> {
                            Navigation.findNavController(v).navigate( R.id.action_navigation_otp_to_order_tracking, ActionOnlyNavDirections(R.id.action_navigation_otp_to_order_tracking).arguments, null)
            }



    }
}
}
