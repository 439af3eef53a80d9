/*
 * Shows the MasterPass code entry step of checkout as a Compose screen whose state comes from
 * PaymentOptionsViewModel. On first entry it stores the user's phone numbers and starts a
 * countdown. It then watches two flows: paymentUiState for the phone number and timeout, and
 * masterPassDataFlow for loading, errors and card verification. The code field is a classic view
 * inflated from a layout inside AndroidView, and its MasterPassEditText is handed to the view
 * model when the validate button is pressed. A timeout or a verified card both return the user to
 * the PaymentOptionsRoute entry.
 */
package com.telnedex.beymen.v2.presentation.checkout.otp

import android.view.LayoutInflater

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import pelriren.masterpass.attributes.MasterPassEditText

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.masterpass.MasterPassConfigResponse
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel
import com.telnedex.beymen.v2.presentation.otp.components.RemainingTimeComponent
import com.telnedex.beymen.v2.presentation.otp.components.TitleAndSubTitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.LinkTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.navigation.checkout.PaymentOptionsRoute

import kotlinx.coroutines.flow.update

/**
 * Takes the view model shared with the payment options screen. title heads the top bar through
 * Content, and subText is shown under the masked phone number.
 */
@Composable
fun OtpScreenMasterPass(
    viewModel: PaymentOptionsViewModel,
    masterPassConfigResponse: MasterPassConfigResponse?,
    title: String,
    subText: String,
    navController: NavController,
) {

    val context = LocalContext.current
    val view = LocalView.current

    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state, and each new value triggers recomposition.
    val uiState by viewModel.paymentUiState.collectAsStateWithLifecycle()
    val mpUiState by viewModel.masterPassDataFlow.collectAsStateWithLifecycle()

    // Filled by the AndroidView once the MasterPass OTP layout is inflated
    var code: MasterPassEditText? = null

    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions. Loading is switched off and the phone number is stored before startCountdown
    // is called.
    LaunchedEffect(Unit) {
        viewModel.mutablePaymentState.update { currentState ->
            currentState.copy(
                isLoading = false,
                phoneNumber = viewModel.clientPreferences.getUser().getCellPhones()
            )
        }
        viewModel.startCountdown()
    }

    // Shown over the screen for as long as masterPassDataFlow reports loading.
    if (mpUiState.isLoading) {
        BeymenLoadingDialog()
    }

    // This check runs during composition; the flag is cleared once handled, so the next code
    // screen does not close at once. inclusive = false keeps PaymentOptionsRoute itself on the stack.
    if (uiState.isTimeFinished) {
        navController.popBackStack<com.telnedex.beymen.v2.presentation.utils.navigation.checkout.PaymentOptionsRoute>(inclusive = false)
        viewModel.mutablePaymentState.update { it.copy(isTimeFinished = false) }
    }

    val err = mpUiState.errorMessage
    // This runs during composition, so clearError is called right after the popup; otherwise every
    // recomposition would show the same popup again while the message stays set. A null or blank
    // message shows nothing.
    if (!err.isNullOrBlank()) {
        context.showPopupInSnackbar(
            view,
            BeymenPopupData(
                type = BeymenPopupTypes.ERROR,
                title = mpUiState.errorMessage
            )
        )
        viewModel.clearError()
    }

    val isVerified = mpUiState.registerCard
    // Keyed on the isVerified value, so the block reruns only when that value changes, for example
    // from null or false to true. isProcessing is set on the view model before popping back to
    // PaymentOptionsRoute, and that entry stays on the stack.
    LaunchedEffect(isVerified?.isVerified) {
        if (mpUiState.registerCard?.isVerified == true) {
            viewModel.isProcessing = true
            navController.popBackStack<com.telnedex.beymen.v2.presentation.utils.navigation.checkout.PaymentOptionsRoute>(inclusive = false)
        }
    }

    // The top bar back button pops only this entry, while timeout and verification pop every entry
    // above PaymentOptionsRoute.
    Content(
        title = title,
        onBackClick = {
            navController.popBackStack()
        },
        navigationIcon = R.drawable.ic_back,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(Color.White, RectangleShape)
                    .padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // A null phone number gives an empty title, and maskPhoneNumber is not called.
                val maskedNumber = uiState.phoneNumber?.maskPhoneNumber() ?: ""
                TitleAndSubTitleComponent(
                    title = maskedNumber,
                    subText = subText
                )
                Spacer(modifier = Modifier.height(24.dp))
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    DemiBold600Text(
                        text = "Lütfen Onay Kodunu Giriniz",
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .align(Alignment.Start),
                        color = PrimaryTextColor,
                        fontSize = 15.sp,
                        lineHeight = 18.sp
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // factory inflates mp_otp_layout once with no parent. update runs after
                    // factory and again on later recompositions, each time storing the
                    // masterPassSmsCode view into code.
                    AndroidView(
                        factory = { context ->
                            LayoutInflater.from(context).inflate(R.layout.mp_otp_layout, null, false)
                        },
                        modifier = Modifier.fillMaxWidth(1f),
                        update = { v ->
                            code = v.findViewById(R.id.masterPassSmsCode)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The remaining seconds are read when the component calls the lambda, not when
                // this screen composes.
                RemainingTimeComponent(
                    remainingTimeProvider = { viewModel.remainingSeconds.intValue }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // enabled is fixed to true, so the button can be tapped even before a code is
                // typed.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(48.dp),
                    text = stringResource(R.string.otp_validate_btn),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        lineHeight = 19.sp,
                        letterSpacing = 1.sp
                    ),
                    enabled = true
                ) {
                    // While code is still null the click does nothing. Otherwise the edit text
                    // itself, not its text, is passed to onPhoneVerifyClick.
                    code?.let {
                        viewModel.onPhoneVerifyClick(it)
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Tapping this underlined link runs the click handler built from viewModel.
                Normal450Text(
                    text = stringResource(R.string.text_send_confirmation_code_again),
                    modifier = Modifier.clickable(
                        onClick = OtpScreenMasterPassOtpScreenMasterPassClosure5x1x4(viewModel)
                    ),
                    color = LinkTextColor,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 20.sp
                )
            }
        }
    )
}
