/*
 * Builds the gift card balance form: an info note, a card number field, a security code field and
 * a balance check button. Each field edit writes straight into the view model's state and clears
 * that field's error. The button first sets both errors. Only then does it read the view model's
 * validation flag to decide whether to launch the balance request in the view model's coroutine
 * scope.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.request.basketimfcards.GiftCardBalanceRequestModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

import kotlinx.coroutines.launch

@Composable
fun BasketTreasureGiftCardFormStepLayout(
    viewModel: BasketImfCardsViewModel,
    paymentStageText: String,
) {
    // These values are read at composition, and the balance request below is built from these
    // captured copies rather than from fresh getter calls.
    val giftCardNumber = viewModel.getGiftCardNumber()
    val giftCardNumberError = viewModel.giftCardNumberError.value
    val rebateCardNumber = viewModel.getRebateCardNumber()
    val rebateCardNumberError = viewModel.rebateCardNumberError.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        InfoDescription(
            icon = R.drawable.ic_info_treasure_gift_card,
            text = paymentStageText,
        )

        // An edit longer than 16 characters is ignored entirely, so the field keeps its previous
        // value instead of truncating; pasting 17 digits changes nothing.
        FormField(
            label = stringResource(id = R.string.treasure_gift_card_number_hint).toUpperCaseTurkish(),
            value = giftCardNumber,
            onValueChange = { text ->
                if (text.length <= 16) {
                    viewModel.giftCardNumber.value = text
                    // Each accepted edit clears the shown error, so a message from the last button
                    // press disappears as soon as the user types.
                    viewModel.setGiftCardNumberError(null)
                }
            },
            placeholder = "---- ---- ---- ----",
            inputType = FormFieldInputType.NUMBER,
            errorMessage = giftCardNumberError,
            onDone = {}
        )

        // The security code is stored in rebateCardNumber and accepts at most 3 characters, with
        // the same all-or-nothing rule as the card field.
        FormField(
            label = stringResource(id = R.string.security_code_hint).toUpperCaseTurkish(),
            value = rebateCardNumber,
            onValueChange = { text ->
                if (text.length <= 3) {
                    viewModel.rebateCardNumber.value = text
                    viewModel.setRebateCardNumberError(null)
                }
            },
            placeholder = "- - -",
            inputType = FormFieldInputType.NUMBER,
            errorMessage = rebateCardNumberError
        )

        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            text = stringResource(id = R.string.check_balance).toUpperCaseTurkish(),
            enabled = true,
            onClick = {

                viewModel.setGiftCardNumberError(
                    when {
                        // Blank input gets the required-field message. Input shorter than 16
                        // characters, such as 12 digits, gets the invalid-number message. Exactly
                        // 16 characters clears the error.
                        viewModel.getGiftCardNumber().isBlank() -> "Bu alan boş bırakılamaz*"
                        viewModel.getGiftCardNumber().length < 16 -> "Lütfen geçerli bir kart numarası giriniz."
                        else -> null
                    }
                )
                viewModel.setRebateCardNumberError(
                    when {
                        // Here the non-blank case is checked first. A 2-character code yields the
                        // InvalidSecurityCode text that mentions 2, 3 characters clears the error,
                        // and blank input falls through to the required-field message.
                        viewModel.getRebateCardNumber().isNotBlank() -> {
                            val length = viewModel.getRebateCardNumber().length
                            if (length < 3) {
                                ValidationError.InvalidSecurityCode(length).message
                            } else null
                        }
                        else -> "Bu alan boş bırakılamaz*"
                    }
                )
                val giftCardHasValidationError =
                    viewModel.isGiftCardHasValidationError
                if (!giftCardHasValidationError) {
                    // The flag is read after both errors are set, so it reflects this press's
                    // checks. The launched closure receives a request marked as a gift card.
                    viewModel.viewModelScope.launch(
                        block = BasketImfCardsViewModelGetGiftCardBalanceClosure(
                            viewModel,
                            GiftCardBalanceRequestModel(
                                giftCardNo = giftCardNumber,
                                giftPin = rebateCardNumber,
                                isGiftCard = true
                            )
                        )
                    )
                }
            }
        )
    }
}
