/*
 * Input-change callback that writes the entered text into the view model's OTP phone number and
 * copies the caller's enabled flag into the shared isEnabledBtn state.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import androidx.compose.runtime.MutableState

import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel

internal class BasketRebateCardScreenBasketRebateCardScreenClosure1x2x5(
    private val viewModel: BasketImfCardsViewModel,
    private val isEnabledBtn: MutableState<Boolean>
) : (String, Boolean) -> Unit {
    override fun invoke(value: String, isEnabled: Boolean) {
        isEnabledBtn.value = isEnabled
        viewModel.otpPhoneNumber.value = value
    }
}
