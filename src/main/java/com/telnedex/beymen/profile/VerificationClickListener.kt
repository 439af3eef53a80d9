package com.telnedex.beymen.profile

import android.view.View
import com.telnedex.beymen.activity.NavigationHelper

/** "Verify" in the profile's verification box: opens the OTP verification for the stored check result. */
class VerificationClickListener(private val fragment: ProfileFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        NavigationHelper.openVerificationOtp(fragment.requireActivity(), fragment.customerVerification, null, false, true, false)
    }
}
