/*
 * Callback that passes the view model's current otpCode value to sendPhoneNumberAndStartOtp,
 * reading it when invoked rather than when created.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel

internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x8(
    private val viewModel: BasketImfCardsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.sendPhoneNumberAndStartOtp(viewModel.otpCode.value)
    }
}
