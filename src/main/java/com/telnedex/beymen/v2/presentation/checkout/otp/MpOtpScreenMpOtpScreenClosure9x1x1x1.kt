/*
 * Builds the OTP view by inflating its layout for a given context.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telnedex.beymen.R

internal object MpOtpScreenMpOtpScreenClosure9x1x1x1 : (android.content.Context) -> View {

    override fun invoke(context: Context): View {

        // No parent and no attach, so the caller places the returned view itself.
        return LayoutInflater.from(context)

            .inflate(R.layout.mp_otp_layout, null, false)

    }

}
