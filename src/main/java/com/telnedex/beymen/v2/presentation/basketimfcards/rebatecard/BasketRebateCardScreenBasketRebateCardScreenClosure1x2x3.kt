/*
 * Supplier that returns the view model's current OTP phone number on each call rather than a
 * captured snapshot.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel

internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x3(
    private val viewModel: BasketImfCardsViewModel
) : () -> String {
    override fun invoke(): String = viewModel.otpPhoneNumber.value
}
