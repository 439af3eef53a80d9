/*
 * Shows the treasure gift card flow inside a titled screen, switching between a card entry form
 * and a balance view by the ViewModel's current step. Card number, balance and info text passed in
 * by the caller take precedence over the ViewModel's values. In the balance step the button first
 * validates the balance and submits a use-balance request only when no validation error is set. UI
 * state also drives side effects: an error toast that is cleared once shown, a loading dialog, and
 * back navigation after the balance is used.
 */
package com.telnedex.beymen.v2.presentation.basketimfcards.treasuregiftcard

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.request.basketimfcards.UseGiftCardBalanceRequestModel
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsBalanceStepLayout
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsStep
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketImfCardsViewModel
import com.telnedex.beymen.v2.presentation.basketimfcards.components.BasketTreasureGiftCardFormStepLayout
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import kotlinx.coroutines.flow.update

@Composable
fun BasketTreasureGiftCardScreen(
    viewModel: BasketImfCardsViewModel = hiltViewModel(),
    cardNumber: String? = null,
    cardBalance: Float? = null,
    infoText: String? = null,
    usageAmount: Double? = null,
    paymentStageText: String? = null,
    isEdit: Boolean,
    onBackClick: () -> Unit = {}
) {
    // Read as State and dereferenced through value, so each field read below recomposes the screen
    // when the flow emits.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // Retrieve data from ViewModel
    val balanceAmount = viewModel.getBalanceAmount()
    // A caller-supplied cardNumber wins; for example, with cardNumber null the number comes from
    // getGiftCardNumber.
    val replaceableCardNumber = cardNumber ?: viewModel.getGiftCardNumber()
    // The fallback balance stays null until giftCardBalanceInformation is present in state, and
    // this nullable value is what gets validated later.
    val replaceableCardBalance = cardBalance ?: uiState.value.giftCardBalanceInformation?.balance
    val replaceableInfoText = infoText ?: uiState.value.giftCardBalanceInformation?.giftCardInfoText

    BeymenContent(
        title = stringResource(R.string.treasure_gift_card_title),
        navigationIcon = R.drawable.ic_action_navigation_arrow_back,
        onNavigationClick = onBackClick
    ) {
        // Handle error messages
        uiState.value.errorMessage?.let {
            // Keyed on the message text, so the effect restarts only when a different message
            // arrives.
            LaunchedEffect(it) {
                // The toast reads the current state rather than the captured key, though both hold
                // the same message when the effect starts.
                Toast.makeText(context, uiState.value.errorMessage, Toast.LENGTH_SHORT).show()
                // Clearing the message lets a later identical error show again instead of being
                // skipped by the unchanged effect key.
                viewModel.mutableUiState.update { state ->
                    state.copy(errorMessage = null)
                }
            }
        }

        // Show loading dialog when necessary
        if (uiState.value.isLoading) {
            BeymenLoadingDialog()
        }

        // Handle navigation when balance is used successfully
        if (uiState.value.isSuccessfulUseOfBalance == true) {
            // Runs as an effect, so onBackClick fires once when the flag becomes true rather than on
            // every recomposition.
            LaunchedEffect(Unit) {
                onBackClick()
            }
        }

        // Update step when in edit mode
        if (isEdit) {
            // Runs directly in composition rather than in an effect, so it repeats on each
            // recomposition while isEdit is true.
            viewModel.updateStep(BasketImfCardsStep.CardBalanceStep)
        }

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the form and balance steps render content; any other step leaves the column
            // empty.
            when (uiState.value.currentStep) {
                BasketImfCardsStep.CardFormStep -> {
                    // A null paymentStageText is passed on as an empty string.
                    BasketTreasureGiftCardFormStepLayout(viewModel = viewModel, paymentStageText = paymentStageText.orEmpty())
                }
                BasketImfCardsStep.CardBalanceStep -> {
                    BasketImfCardsBalanceStepLayout(
                        viewModel = viewModel,
                        onClick = {
                            val globalSettings = viewModel.clientPreferences.getGlobalSettings()
                            viewModel.validateBalance(replaceableCardBalance, usageAmount, globalSettings.maxGiftCardAmount)
                            if (viewModel.isBalanceHasValidationError.not()) {
                                // The request amount comes from getBalanceAmount, while validation
                                // checked replaceableCardBalance, usageAmount and the global
                                // maximum gift card amount.
                                viewModel.useGiftCardBalance(
                                    UseGiftCardBalanceRequestModel(balanceAmount.toDouble())
                                )
                            }
                        },
                        cardNumberTitle = stringResource(R.string.label_treasure_gift_card_number),
                        cardNumber = replaceableCardNumber,
                        infoDescription = replaceableInfoText,
                        balanceTitle = stringResource(R.string.label_treasure_gift_card_balance),
                        balance = replaceableCardBalance
                    )
                }
                else -> {
                    // Other steps show nothing
                }
            }
        }
    }
}
