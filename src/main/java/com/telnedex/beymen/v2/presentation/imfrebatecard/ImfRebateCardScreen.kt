/*
 * Renders the three-step rebate card flow (phone number, OTP code, then card info) from the view
 * model's UI state, which it collects and redraws on each change. Step changes and the phone
 * number reset go back through the view model. The screen itself only holds whether the
 * change-number confirmation dialog is open. Error messages are shown once as a toast and then
 * cleared by writing directly into the view model's mutable state. The card info step builds the
 * card face from state.cardInfo and the user's name from the view model's client preferences.
 */
package com.telnedex.beymen.v2.presentation.imfrebatecard

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.imfrebatecard.components.CardInfoStepLayout
import com.telnedex.beymen.v2.presentation.imfrebatecard.components.OtpCodeStepLayout
import com.telnedex.beymen.v2.presentation.imfrebatecard.components.PhoneNumberStepLayout
import com.telnedex.beymen.v2.presentation.imfrebatecard.components.RebateCard
import com.telnedex.beymen.v2.presentation.imfrebatecard.components.StepImage
import com.telnedex.beymen.v2.presentation.ui.components.BeymenGenericDialog
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.cardBackground
import com.telnedex.beymen.v2.presentation.utils.groupByFourDigits
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import kotlinx.coroutines.flow.update

@Composable
fun ImfRebateCardScreen(
    viewModel: ImfRebateCardViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates made meanwhile appear when the screen comes back.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Screen-local flag for the confirmation dialog, passed to the dialog as its state; remember
    // keeps it across recompositions but not across configuration changes.
    val differentNumberDialogState = remember { mutableStateOf(false) }

    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    Content(
        title = stringResource(R.string.rebate_cart_title),
        navigationIcon = R.drawable.ic_action_navigation_arrow_back,
        onBackClick = onBackClick,
        backgroundColor = if (state.currentStep != RebateCardStep.CardInfoStep) {
            MaterialTheme.colors.primary
        } else {
            colorResource(R.color.white_smoke)
        },
        content = {
            state.errorMessage?.let {
                // Keyed on the message, so the toast fires once per distinct message; clearing it
                // to null afterwards drops this effect and lets an identical later message show
                // again.
                LaunchedEffect(it) {
                    Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
                    viewModel.mutableUiState.update { it.copy(errorMessage = null) }
                }
            }

            if (state.isLoading) {
                BeymenLoadingDialog()
            }

            if (differentNumberDialogState.value) {
                // Approving clears the entered phone number and returns to PhoneNumberStep, so the
                // user restarts the flow from the first step with a different number.
                BeymenGenericDialog(
                    header = stringResource(R.string.general_warning_title),
                    content = stringResource(R.string.rebate_card_cancel_popup_message),
                    positiveButtonText = stringResource(R.string.general_approve_title).toUpperCaseTurkish(),
                    negativeButtonText = stringResource(R.string.general_cancel_title).toUpperCaseTurkish(),
                    positiveClick = {
                        viewModel.phoneNumber.value = String()
                        viewModel.updateStep(RebateCardStep.PhoneNumberStep)
                    },
                    state = differentNumberDialogState
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize()
            ) {
                StepImage(state)

                // The card fields stay null until cardInfo is loaded, and groupByFourDigits runs
                // only when a cardId is present.
                val cardId = state.cardInfo?.cardId?.let { groupByFourDigits(it) }
                val cvv = state.cardInfo?.cvv
                val cardFullName = with(viewModel) {
                    val firstName = clientPreferences.user.firstName
                    val lastName = clientPreferences.user.lastName
                    // Yields null only when both first and last name are null or empty; otherwise
                    // the two are joined with a space.
                    if (!firstName.isNullOrEmpty() || !lastName.isNullOrEmpty()) "$firstName $lastName" else null
                }.toUpperCaseTurkish()
                val qrCode = state.cardInfo?.qrCode
                val totalPoint = state.cardInfo?.totalPoints
                val countdownTime = state.countdownDuration

                val step = state.currentStep

                // The first two steps show RebateCard without arguments above their input layouts,
                // and the last shows the filled card on a fixed 250 dp band.
                when (step) {
                    RebateCardStep.PhoneNumberStep -> {
                        RebateCard()
                        PhoneNumberStepLayout(viewModel, focusManager)
                    }

                    RebateCardStep.OtpCodeStep -> {
                        RebateCard()
                        // Tapping the different-phone option only opens the confirmation dialog;
                        // the actual reset happens when it is approved.
                        OtpCodeStepLayout(
                            viewModel,
                            focusManager,
                            onDifferentPhoneClick = { differentNumberDialogState.value = true }
                        )
                    }

                    RebateCardStep.CardInfoStep -> {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(250.dp)
                                .background(
                                    color = cardBackground,
                                    shape = RectangleShape
                                )
                        ) {
                            RebateCard(
                                cardNumber = cardId,
                                cvv = cvv,
                                cardOwner = cardFullName
                            )
                        }
                        // countdownDuration is passed unchanged as remainingTime and totalPoints
                        // as amount; both arrive as null while cardInfo is absent.
                        CardInfoStepLayout(
                            qrCode = qrCode,
                            remainingTime = countdownTime,
                            amount = totalPoint
                        )
                    }
                }
            }
        }
    )
}
