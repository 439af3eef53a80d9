/*
 * Navigation options that pop the back stack back to the OTP route.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import androidx.navigation.NavOptionsBuilder
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.MpOtpRoute

internal object MpOtpScreenMpOtpScreenClosure5x1 : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {

        builder.popUpTo<MpOtpRoute> {

            // Removes the OTP entry too, so Back does not return to it.
            inclusive = true

        }

    }

}
