/*
 * Supplies the view model's current countdown value, or zero while it has none.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel

internal class MpOtpScreenMpOtpScreenClosure9x1x2(

    private val viewModel: AddNewCardViewModel

) : () -> Int {

    override fun invoke(): Int = viewModel.countdown.value ?: 0

}
