/*
 * Renders the basket rebate card flow as one of three steps chosen by the view model's uiState
 * currentStep: a card form, a balance entry and an SMS OTP entry. The app bar title and back
 * action live in remembered state that each step branch overwrites during composition, and the
 * surrounding Content reads them. The balance step checks the entered amount against the card
 * balance, the remaining sale amount and a global maximum before asking the view model to use the
 * balance. A success flag in the state then calls onBackClick, and any error message is shown as a
 * toast and then cleared.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.rebatecard

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseRebateCardBalanceRequestModel
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsBalanceStepLayout
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsStep
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketRebateCardFormStepLayout
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneOtpScreen
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber
import kotlinx.coroutines.flow.update

@Composable
fun BasketRebateCardScreen(
    viewModel: BasketImfCardsViewModel = hiltViewModel(),
    cardNumber: String? = null,
    cardBalance: Float? = null,
    infoText: String? = null,
    usageAmount: Double? = null,
    paymentStageText: String? = null,
    isEdit: Boolean = false,
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()

    // Both holders start with the form-step values. The when branches below reassign them, so
    // Content picks up the new title and back handler on the next recomposition.
    val appBarTitle = remember { mutableIntStateOf(R.string.rebate_card_title) }
    val onNavigationBackClick = remember { mutableStateOf(onBackClick) }

    // Balance variables
    val actualBalance = viewModel.getBalanceAmount()
    // The card number comes from the first non-null source in this order: the argument, then the
    // loaded balance information, then the view model's stored rebate card number. Balance and
    // info text use the same order without the last fallback.
    val actualCardInfo = cardNumber ?: state.value.rebateCardBalanceInformation?.imfCardNo ?: viewModel.getRebateCardNumber()
    val actualCardBalance = cardBalance ?: state.value.rebateCardBalanceInformation?.balance
    val actualInfoText = infoText ?: state.value.rebateCardBalanceInformation?.imfCardInfoText

    // Starts false and is handed both to PhoneOtpScreen and to the closure built with the view
    // model in the OTP branch.
    val isEnabledBtn = remember { mutableStateOf(false) }

    Content(
        title = stringResource(appBarTitle.intValue),
        navigationIcon = R.drawable.ic_back,
        onBackClick = onNavigationBackClick.value,
        backgroundColor = BackgroundColor
    ) {
        // The effect is keyed on the message text. Clearing errorMessage after the toast stops it
        // showing again. A later error with the same text still shows, because the key moves from
        // null back to that text.
        state.value.errorMessage?.let {
            LaunchedEffect(key1 = it) {
                Toast.makeText(context, state.value.errorMessage, Toast.LENGTH_SHORT).show()
                viewModel.mutableUiState.update { uiState -> uiState.copy(errorMessage = null) }
            }
        }

        // Loading Screen
        if (state.value.isLoading) {
            BeymenLoadingDialog()
        }

        // Runs as an effect, so onBackClick fires once when the flag becomes true rather than on
        // every recomposition.
        if (state.value.isSuccessfulUseOfBalance == true) {
            LaunchedEffect(Unit) {
                onBackClick()
            }
        }

        // While isEdit is true, CardBalanceStep is requested on every composition pass, not just
        // once.
        if (isEdit) {
            viewModel.updateStep(BasketImfCardsStep.CardBalanceStep)
        }

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Screen steps
            when (state.value.currentStep) {
                // A null paymentStageText is passed as an empty string.
                BasketImfCardsStep.CardFormStep -> {
                    appBarTitle.intValue = R.string.rebate_card_title
                    onNavigationBackClick.value = onBackClick
                    BasketRebateCardFormStepLayout(viewModel, paymentStageText.orEmpty())
                }

                // These branches restore the title and the caller's back handler, undoing what the
                // OTP branch set.
                BasketImfCardsStep.CardBalanceStep -> {
                    appBarTitle.intValue = R.string.rebate_card_title
                    onNavigationBackClick.value = onBackClick
                    BasketImfCardsBalanceStepLayout(
                        viewModel = viewModel,
                        onClick = {
                            val globalSettings: GlobalSettingsResponseModel =
                                viewModel.clientPreferences.getGlobalSettings()
                            viewModel.validateBalance(
                                totalCreditCardAmount = actualCardBalance,
                                totalSaleRemainAmount = usageAmount,
                                maxCreditCardUsage = globalSettings.maxIMFCardAmount
                            )
                            if (!viewModel.isBalanceHasValidationError) {
                                // A comma is turned into a decimal point before parsing, so an
                                // entered "125,50" is sent as 125.5.
                                val request = UseRebateCardBalanceRequestModel(actualBalance.replace(",", ".").toDouble())
                                viewModel.useRebateCardBalance(request)
                            }
                        },
                        cardNumberTitle = stringResource(R.string.label_rebate_card_number),
                        cardNumber = actualCardInfo,
                        infoDescription = actualInfoText,
                        balanceTitle = stringResource(R.string.label_rebate_card_balance),
                        balance = actualCardBalance
                    )
                }

                BasketImfCardsStep.CardFormOtpStep -> {
                    appBarTitle.intValue = R.string.sms_verification_text
                    // In this step the back action is replaced by
                    // BasketRebateCardScreenBasketRebateCardScreenClosure1x2x2 built from the view
                    // model, so back no longer calls onBackClick directly.
                    onNavigationBackClick.value = BasketRebateCardScreenBasketRebateCardScreenClosure1x2x2(viewModel)

                    val phoneText = viewModel.otpCode.value.maskPhoneNumber()
                    // The arguments are positional. The digit count comes from OtpPageType.ImfOtp,
                    // and the fourth argument is remembered with the state holder as its key.
                    PhoneOtpScreen(
                        phoneText,
                        BasketRebateCardScreenBasketRebateCardScreenClosure1x2x3(viewModel),
                        isEnabledBtn.value,
                        remember(state) { BasketRebateCardScreenBasketRebateCardScreenClosure1x2x4x1(state) },
                        OtpPageType.ImfOtp.digitCount,
                        false,
                        BasketRebateCardScreenBasketRebateCardScreenClosure1x2x5(viewModel, isEnabledBtn),
                        {},
                        BasketRebateCardScreenBasketRebateCardScreenClosure1x2x7(viewModel),
                        BasketRebateCardScreenBasketRebateCardScreenClosure1x2x8(viewModel)
                    )
                }

                else -> {}
            }
        }
    }
}
