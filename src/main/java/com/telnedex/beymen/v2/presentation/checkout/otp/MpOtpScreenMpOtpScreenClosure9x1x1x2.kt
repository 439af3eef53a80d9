/*
 * Captures the SMS code field from the inflated OTP view into a shared reference that the verify
 * callback reads.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import android.view.View
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.R
import java.util.concurrent.atomic.AtomicReference

internal class MpOtpScreenMpOtpScreenClosure9x1x1x2(

    private val code: AtomicReference<MasterPassEditText?>

) : (View) -> Unit {

    override fun invoke(view: View) {

        // Stores null if the view has no view with that id.
        code.set(view.findViewById<MasterPassEditText>(R.id.masterPassSmsCode))

    }

}
