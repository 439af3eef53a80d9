package com.telnedex.beymen.guestorder

import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Clicks of the guest order OTP screen, found from the clicked view; [kind] picks the action:
 * 2 goes back, 3 sends the typed code.
 */
class ActionClickListener(private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = FragmentManager.findFragment<OrderTrackingOtpFragment>(v)
        when (kind) {
            2 -> fragment.requireActivity().onBackPressed()
            3 -> fragment.submitOtp()
        }
    }
}
