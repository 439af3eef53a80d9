/*
 * Callback that moves the basket card flow back to the card form step and clears the phone number
 * kept for OTP.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsStep
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel

internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x2(
    private val viewModel: BasketImfCardsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.updateStep(BasketImfCardsStep.CardFormStep)
        // Clearing it means no stale number is carried into the next entry.
        viewModel.otpPhoneNumber.value = ""
    }
}
