/*
 * Returns the view model's current OTP code each time it is called, for use where a code provider
 * is expected.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import com.telnedex.beymen.v2.presentation.otp.OtpViewModel

internal class OtpNavigationOtpNavigationClosure1x2x2(
    private val viewModel: OtpViewModel,
) : () -> String {

    override fun invoke(): String = viewModel.otpCode.value
}
