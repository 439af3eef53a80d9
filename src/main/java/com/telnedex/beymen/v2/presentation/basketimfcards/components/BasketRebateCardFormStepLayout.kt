/*
 * Renders the balance-check step for a rebate card as two tabs: one form takes a card number and
 * security code, the other takes a phone number. Field values and their errors live in
 * BasketImfCardsViewModel. They are read at the top of each composition, passed to FormField, and
 * written back from the change callbacks, which cap length and set or clear errors. The local tab
 * index picks which form is drawn below the shared info banner. Each form's button runs its own
 * validation, writes the resulting errors to the view model, and only then asks for a balance
 * lookup or starts OTP for the phone number.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.request.basketimfcards.RebateCardBalanceRequestModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

/**
 * Takes the view model that owns all field state and the text for the info banner; the composable
 * itself holds only which tab is selected.
 */
@Composable
fun BasketRebateCardFormStepLayout(
    viewModel: BasketImfCardsViewModel,
    paymentStageText: String,
) {

    // The context is kept for building error messages inside callbacks, where the composable
    // stringResource cannot be called.
    val context = LocalContext.current
    // These values are read once per composition and handed to the fields as their display value
    // and error text.
    val giftCardNumber = viewModel.getGiftCardNumber()
    val giftCardNumberError = viewModel.giftCardNumberError.value
    val rebateCardNumber = viewModel.getRebateCardNumber()
    val rebateCardNumberError = viewModel.rebateCardNumberError.value
    val giftCardPin = viewModel.giftCardPin.value
    val giftCardPinError = viewModel.giftCardPinError.value
    val otpCode = viewModel.otpCode.value
    val otpCodeError = viewModel.otpCodeError.value
    // remember keeps the selected tab across recompositions, starting on the card-info tab at
    // index 0; being plain remember rather than rememberSaveable, it is not kept across
    // configuration changes.
    var tabIndex = remember {
        mutableIntStateOf(0)
    }

    // List order fixes the indices: 0 is the card-info form and 1 the phone-number form in the
    // when block below.
    val tabs = listOf(
        stringResource(R.string.continue_with_card_info),
        stringResource(R.string.continue_with_phone_number)
    )

    // The demibold family styles both check-balance button labels.
    val fontFamily = FontFamily(
        Font(R.font.ttnorms_demibold),
    )

    // Clicking a tab writes its index into tabIndex, which recomposes this function and swaps the
    // form drawn by the when block.
    TabRow(selectedTabIndex = tabIndex.intValue) {
        tabs.forEachIndexed { index, text ->
            Tab(
                selected = tabIndex.intValue == index,
                onClick = { tabIndex.intValue = index }
            ) {
                // Tab content is built by
                // BasketRebateCardFormStepLayoutBasketRebateCardFormStepLayoutClosure1x1x2 from
                // the index, label and tab state, invoked with the tab's content scope as
                // receiver.
                BasketRebateCardFormStepLayoutBasketRebateCardFormStepLayoutClosure1x1x2(index, text, tabIndex).invoke(this)
            }
        }
    }
    // The banner sits between the tabs and the form, so the same paymentStageText shows on either
    // tab.
    InfoDescription(
        modifier = Modifier.padding(16.dp),
        icon = R.drawable.ic_info_treasure_gift_card,
        text = paymentStageText
    )
    // Only indices 0 and 1 have branches; tabIndex starts at 0 and is only ever set from the two
    // tab indices, so one form is always drawn.
    when (tabIndex.intValue) {
        0 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Input longer than 16 characters is refused. The stored number keeps its previous
                // value and a max-16 error is shown, so typing a 17th digit leaves the first 16 in
                // place; any accepted edit clears the error.
                FormField(
                    label = stringResource(R.string.rebate_card_number_hint).toUpperCaseTurkish(),
                    value = giftCardNumber,
                    onValueChange = { newValue ->
                        if (newValue.length <= 16) {
                            viewModel.giftCardNumber.value = newValue
                            viewModel.setGiftCardNumberError(null)
                        } else {
                            viewModel.setGiftCardNumberError(
                                context.getString(
                                    R.string.validation_max_characters,
                                    16
                                )
                            )
                        }
                    },
                    placeholder = "---- ---- ---- ----",
                    inputType = FormFieldInputType.CREDIT_CARD,
                    errorMessage = giftCardNumberError
                )
                // This field edits rebateCardNumber under the security-code label, with the same
                // rule capped at 3 characters, so a fourth digit is refused with a max-3 error.
                FormField(
                    label = stringResource(R.string.security_code_hint).toUpperCaseTurkish(),
                    value = rebateCardNumber,
                    onValueChange = { newValue ->
                        if (newValue.length <= 3) {
                            viewModel.rebateCardNumber.value = newValue
                            viewModel.setRebateCardNumberError(null)
                        } else {
                            viewModel.setRebateCardNumberError(
                                context.getString(
                                    R.string.validation_max_characters,
                                    3
                                )
                            )
                        }
                    },
                    placeholder = "- - -",
                    inputType = FormFieldInputType.NUMBER,
                    errorMessage = rebateCardNumberError
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor, RectangleShape)
                        .padding(top = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // On click both card errors are recomputed from the view model's current
                    // values and written first. The balance request is sent only when
                    // isRebateCardHasValidationError is false, with giftCardNumber and
                    // rebateCardNumber as its two constructor arguments.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        text = stringResource(R.string.check_balance).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = fontFamily,
                            letterSpacing = 1.sp
                        ),
                        enabled = true,
                        onClick = {
                            viewModel.setGiftCardNumberError(
                                when {
                                    // Worked cases: a blank number gives the empty-field message,
                                    // 12 digits give the invalid-card message, and 16 digits clear
                                    // the error.
                                    viewModel.getGiftCardNumber().isBlank() -> "Bu alan boş bırakılamaz*"
                                    viewModel.getGiftCardNumber().length < 16 -> "Lütfen geçerli bir kart numarası giriniz."
                                    else -> null
                                }
                            )
                            viewModel.setRebateCardNumberError(
                                when {
                                    // The security-code checks are nested the other way round. A
                                    // non-blank value shorter than 3, say "12", yields the message
                                    // of ValidationError.InvalidSecurityCode(2), a 3-character
                                    // value yields null, and a blank one gets the empty-field
                                    // message.
                                    viewModel.getRebateCardNumber().isBlank().not() -> when {
                                        viewModel.getRebateCardNumber().length < 3 -> ValidationError.InvalidSecurityCode(
                                            viewModel.getRebateCardNumber().length
                                        ).message

                                        else -> null
                                    }

                                    else -> "Bu alan boş bırakılamaz*"
                                }
                            )
                            if (viewModel.isRebateCardHasValidationError
                                    .not()
                            ) viewModel.getRebateCardBalance(
                                RebateCardBalanceRequestModel(
                                    giftCardNumber,
                                    rebateCardNumber
                                )
                            )
                        }
                    )
                }
            }

        }

        1 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, RectangleShape)
                    .padding(16.dp)
            ) {

                // Phone input must begin with 5 and is capped at 10 characters. For example,
                // "5321234567" is stored and an eleventh digit is refused with a max-10 error. Any
                // value not starting with 5 clears the field and shows the format error, and that
                // includes the empty string left after deleting everything.
                FormField(
                    label = stringResource(R.string.label_phone_number).toUpperCaseTurkish(),
                    value = otpCode,
                    onValueChange = { newValue ->
                        // Only numbers starting with 5 are accepted
                        if (newValue.startsWith("5")) {
                            if (newValue.length <= 10) {
                                viewModel.otpCode.value = newValue
                                viewModel.otpCodeError.value = null
                            } else {
                                viewModel.otpCodeError.value =
                                    context.getString(
                                        R.string.validation_max_characters,
                                        10
                                    )
                            }
                        } else {
                            viewModel.otpCode.value = ""
                            viewModel.otpCodeError.value =
                                context.getString(R.string.error_phone_number_format)
                        }
                    },
                    placeholder = stringResource(R.string.cell_phone_hint),
                    inputType = FormFieldInputType.PHONE,
                    errorMessage = otpCodeError
                )
                Spacer(modifier = Modifier.height(24.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor, RectangleShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Styled like the card form's button; only the validation and the action
                    // differ.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        text = stringResource(R.string.check_balance).toUpperCaseTurkish(),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = fontFamily,
                            letterSpacing = 1.sp
                        ),
                        enabled = true,
                        onClick = {
                            viewModel.otpCodeError.value =
                                when {
                                    // Blank gives the empty-field message, and fewer than 10
                                    // characters, say "53212", gives the invalid-phone message; 10
                                    // characters clear the error.
                                    viewModel.otpCode.value.isBlank() -> "Bu alan boş bırakılamaz*"
                                    viewModel.otpCode.value.length < 10 -> "Lütfen geçerli bir telefon numarası giriniz."
                                    else -> null
                                }
                            if (viewModel.isOtpPhoneNumberValidationError.not()) {
                                // OTP starts only when isOtpPhoneNumberValidationError is false,
                                // checked after the error above has been written.
                                viewModel.sendPhoneNumberAndStartOtp(otpCode)
                            }
                        }
                    )
                }
            }

        }
    }
}
