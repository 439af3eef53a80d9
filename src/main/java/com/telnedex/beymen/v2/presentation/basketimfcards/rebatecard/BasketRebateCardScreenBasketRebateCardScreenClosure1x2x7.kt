/*
 * Callback that requests rebate card info from the view model using the OTP phone number held at
 * the moment of invocation.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel

internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x7(
    private val viewModel: BasketImfCardsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getImfRebateCardInfo(viewModel.otpPhoneNumber.value)
    }
}
