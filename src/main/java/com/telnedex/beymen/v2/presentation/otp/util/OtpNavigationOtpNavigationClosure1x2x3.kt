/*
 * Returns the view model's remaining countdown seconds on each call, reading a null value as 0.
 */
package com.telnedex.beymen.v2.presentation.otp.util

import com.telnedex.beymen.v2.presentation.otp.OtpViewModel

internal class OtpNavigationOtpNavigationClosure1x2x3(
    private val viewModel: OtpViewModel,
) : () -> Int {

    override fun invoke(): Int = viewModel.remainingSeconds.value ?: 0
}
