package com.telnedex.beymen.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.verification.VerificationOtpActivity

/**
 * Guest verification button of the checkout success page (kind 1): opens the OTP verification
 * for the guest's order contact, with the guest's verification state.
 */
class OrderDetailClickListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val guestVerification: GuestUserCheckCustomerVerificationResponse?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 1 || !fragment.isAdded) return
        val context = fragment.requireContext()
        NavigationHelper.startActivityWithAnimation(
            context,
            Intent(context, VerificationOtpActivity::class.java).putExtra("GuestVerification", guestVerification)
        )
    }
}
