/*
 * Runs the Masterpass one-time-code step of checkout. On first composition it stores the user's
 * cell phone in the OTP state, starts the countdown and configures the Masterpass manager. After
 * that it reacts to two lifecycle-collected flows from AddNewCardViewModel. Errors from either
 * flow are shown once as snackbar popups and then cleared. Keyed effects move the flow along: a
 * token shows the 3D dialog; validation opens 3D verification or replaces this screen with a new
 * OTP route; a registered card triggers a card reload; a finished card request returns to payment
 * options carrying the first card.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import pelriren.masterpass.attributes.MasterPassEditText
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.payment.MasterPass3DVerificationDialog
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.DialogMessageType
import com.telnedex.beymen.v2.presentation.checkout.payment.masterpass.MasterpassOperationType
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel
import com.telnedex.beymen.v2.presentation.otp.components.RemainingTimeComponent
import com.telnedex.beymen.v2.presentation.otp.components.TitleAndSubTitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.LabelTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.MpOtpRoute
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.PaymentOptionsRoute
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.update

/**
 * masterPassConfigResponse may be null. It goes to configureMasterPass and is also passed into the
 * route built when validation opens a new OTP screen. title fills the top bar, and subText goes
 * under the masked phone number.
 */
@Composable
fun MpOtpScreen(
    viewModel: AddNewCardViewModel,
    masterPassConfigResponse: MasterPassConfigResponse?,
    title: String,
    subText: String,
    navController: NavController,
    returnToListCardsPage: Boolean
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Both flows are collected with collectAsStateWithLifecycle, so this screen sees updates only
    // while its lifecycle is active enough to collect.
    val uiState by viewModel.otpState.collectAsStateWithLifecycle()
    // Holds the OTP input view created by the AndroidView below
    val code = AtomicReference<MasterPassEditText?>()
    val mpData by viewModel.masterPassData.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once each time the screen enters composition. The phone number
    // is written to the OTP state before the countdown starts. Masterpass is configured before its
    // status is checked.
    LaunchedEffect(Unit) {
        viewModel.mutableOtpState.update {
            it.copy(
                phoneNumber = viewModel.clientPreferences.user.getCellPhones()
            )
        }
        viewModel.startCountdown()
        val phoneNumber = viewModel.clientPreferences.user.getCellPhones()
        viewModel.masterPassManager.configureMasterPass(masterPassConfigResponse, phoneNumber)
        viewModel.masterPassManager.checkMasterPassStatus()
    }

    // The loading dialog stays for as long as mpData.isLoading is true.
    if (mpData.isLoading) {
        BeymenLoadingDialog()
    }

    // When the countdown ends, the back stack is popped down to PaymentOptionsRoute, and that
    // entry itself is kept.
    if (uiState.isTimeFinished) {
        navController.popBackStack<PaymentOptionsRoute>(inclusive = false)
    }

    if (mpData.errorMessage != null && mpData.errorMessage.isNullOrBlank().not()) {
        context.showPopupInSnackbar(
            view = view,
            data = BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                message = mpData.errorMessage
            )
        )
        // Clearing the message matters: without it the error would stay non-null and every
        // recomposition would show the popup again.
        viewModel.masterPassManager.clearMessages()
    }

    if (uiState.errorMessage != null && uiState.errorMessage.isNullOrBlank().not()) {
        context.showPopupInSnackbar(
            view = view,
            data = BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                message = uiState.errorMessage
            )
        )
        // Resetting errorMessage to null does the same job for OTP-state errors.
        viewModel.mutableOtpState.update {
            it.copy(
                errorMessage = null
            )
        }
    }

    DisposableEffect(Unit) {
        // The DisposableEffect block must return a DisposableEffectResult, so the value this call
        // returns is the handler that runs when the screen leaves composition.
        MpOtpScreenMpOtpScreenInvokeInlinedOnDisposeClosure3x1(viewModel)
    }

    // Re-runs whenever the token changes. A null or blank token does nothing. The ?. call skips
    // showing when no dialog has been created yet; the dialog is only created in the validation
    // effect below.
    LaunchedEffect(key1 = mpData.token) {
        if (mpData.token?.isNotBlank() == true) {
            viewModel.masterPass3DDialog?.show()
        }
    }

    // Acts only once validated is true and no load is in progress. OTHER_3D builds a fresh 3D
    // dialog, then a global setting picks either the Craftgate 3D flow or showing that dialog
    // directly. Any other dialog type leads to navigation to a new OTP route.
    LaunchedEffect(key1 = viewModel.masterPassManager.validated) {
        if (viewModel.masterPassManager.validated && viewModel.isLoading.value.not()) {
            if (mpData.registerCard?.dialogType == DialogMessageType.OTHER_3D) {
                viewModel.masterPass3DDialog =
                    MasterPass3DVerificationDialog(context, viewModel)
                if (BeymenApplication.getClientPreferences().getGlobalSettings().isCraftgateMasterpassActive == true) {
                    viewModel.initMasterpassCraftGate3d()
                } else {
                    viewModel.masterPass3DDialog?.show()
                }
            } else {
                viewModel.clearRegisterCard()
                // Setting isLoading to true before navigating makes the guard above fail on any
                // later run of this effect while loading lasts.
                viewModel.isLoading.value = true
                navController.navigate(
                    route = MpOtpRoute(
                        masterPassConfigResponse,
                        false,
                        mpData.registerCard!!.dialogMessage,
                        mpData.registerCard!!.dialogTitle
                    )
                ) {
                    // popUpTo with inclusive = true removes the current OTP entry, so the new OTP
                    // route replaces it instead of stacking on top.
                    popUpTo<MpOtpRoute> { inclusive = true }
                }
            }
        }
    }

    // stringResource is composable and cannot be called inside the LaunchedEffect coroutine, so
    // the text is read here and captured.
    val cardText = stringResource(R.string.saved_card)

    // The key is a Boolean, so the effect restarts only when success flips between true and false.
    // It acts only while the manager is not validated. REGISTER reloads cards and shows a success
    // popup, LINK only reloads, and any other type does nothing.
    LaunchedEffect(key1 = mpData.registerCard?.isSuccess == true) {
        if (mpData.registerCard?.isSuccess == true) {
            val masterPassManager = viewModel.masterPassManager
            if (!masterPassManager.validated) {
                when (masterPassManager.masterpassOperationType) {
                    MasterpassOperationType.REGISTER -> {
                        viewModel.getCards()
                        context.showPopupInSnackbar(
                            view = view,
                            data = BeymenPopupData(
                                type = BeymenPopupTypes.SUCCESS,
                                message = cardText
                            )
                        )
                    }

                    MasterpassOperationType.LINK -> viewModel.getCards()

                    else -> Unit
                }
            }
        }
    }

    // Once the card request completes with at least one card, cards[0] is written into the
    // PaymentOptionsRoute entry's savedStateHandle under "selectedCard" before popping, so that
    // screen can read it. With a null or empty list it only pops and resets the flag to false, so
    // a later completion changes the key and starts the effect again.
    LaunchedEffect(key1 = mpData.isCardRequestCompleted) {
        if (mpData.isCardRequestCompleted) {
            if (!mpData.cards.isNullOrEmpty()) {
                navController.getBackStackEntry<PaymentOptionsRoute>()
                    .savedStateHandle["selectedCard"] = mpData.cards?.get(0)
                navController.popBackStack<PaymentOptionsRoute>(inclusive = false)
            } else {
                navController.popBackStack<PaymentOptionsRoute>(inclusive = false)
                viewModel.masterPassManager.mutableState.update {
                    it.copy(isCardRequestCompleted = false)
                }
            }
        }
    }

    // The back arrow tells the manager about the back press before popping a single entry.
    BeymenContent(
        title = title,
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = {
            viewModel.masterPassManager.onBackPressed()
            navController.popBackStack()
        }
    ) {
        // Modifier order matters here. The top padding comes before the white background, so that
        // 8dp gap is not painted. The 16dp side padding comes after it, so it sits inside the
        // white area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
                .background(Color.White, RectangleShape)
                .padding(start = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // A null phone number gives an empty title rather than a masked one.
            TitleAndSubTitleComponent(
                title = uiState.phoneNumber?.maskPhoneNumber() ?: "",
                subText = subText
            )
            Spacer(modifier = Modifier.height(24.dp))
            Column(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Normal450Text(
                    text = "Lütfen Onay Kodunu Giriniz",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                    color = LabelTextColor,
                    fontSize = 15.sp,
                    lineHeight = 18.sp,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The factory runs once to create the input view. The update callback is built
                // around the same code holder that the validate button's handler receives, and
                // that holder is what links the input view to submission.
                AndroidView(
                    factory = { context ->
                        MpOtpScreenMpOtpScreenClosure9x1x1x1(context)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = MpOtpScreenMpOtpScreenClosure9x1x1x2(code)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Remaining time is supplied as a provider built from the view model, not as a fixed
            // value.
            RemainingTimeComponent(
                remainingTimeProvider = MpOtpScreenMpOtpScreenClosure9x1x2(viewModel)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // enabled is fixed at true, so the button accepts taps whatever the input or loading
            // state.
            BeymenButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.otp_validate_btn),
                textStyle = TextStyle(
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    letterSpacing = 1.sp,
                    lineHeight = 19.sp
                ),
                enabled = true,
                onClick = MpOtpScreenMpOtpScreenClosure9x1x3(code, viewModel)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The resend link is plain text made clickable, and its handler is built from the view
            // model.
            Regular400Text(
                text = stringResource(R.string.text_send_confirmation_code_again),
                modifier = Modifier.clickable(
                    onClick = MpOtpScreenMpOtpScreenClosure9x1x4(viewModel)
                ),
                color = LinkTextColor,
                fontSize = 14.sp,
                textDecoration = TextDecoration.Underline,
                lineHeight = 20.sp
            )
        }
    }
}
