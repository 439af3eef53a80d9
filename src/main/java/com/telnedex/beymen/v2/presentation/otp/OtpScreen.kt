package com.telnedex.beymen.v2.presentation.otp

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.screens.MailOtpScreen
import com.telnedex.beymen.v2.presentation.otp.screens.PhoneOtpScreen
import com.telnedex.beymen.v2.presentation.otp.util.OtpNavigation
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import com.telnedex.beymen.v2.presentation.utils.maskPhoneNumber

/**
 * The OTP page of the view model's page type: the phone code, the mail code, or both one after
 * the other, under a bar with [pageTitle]. A verified code ends the page: in OtpActivity a changed
 * order address and a customer verification return their result to the calling activity; in the
 * fragment graph ([navController] given) a changed address opens order tracking, as the activity
 * result does; any other page type runs [onCompleteSuccess]. The time running out leaves the page
 * open for a new code. The page shows no alert of its own, so [onAlertBackClick] is not called.
 */
@Composable
fun OtpScreen(
    otpType: OtpType,
    pageTitle: String,
    navController: NavController? = null,
    viewModel: OtpViewModel = hiltViewModel(),
    onButtonClick: () -> Unit = {},
    onCompleteSuccess: () -> Unit = {},
    onBackClick: () -> Unit,
    onAlertBackClick: () -> Unit = onBackClick,
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val pageType = viewModel.getPageType() ?: return
    var isEnabledBtn by remember { mutableStateOf(false) }

    BackHandler(onBack = onBackClick)
    if (uiState.isLoading) BeymenLoadingDialog()
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // The two-step flow handles its own steps; a single code ends the page once it is accepted.
    if (otpType == OtpType.PHONE_OTP || otpType == OtpType.MAIL_OTP) {
        LaunchedEffect(uiState.isVerified) {
            if (!uiState.isVerified) return@LaunchedEffect
            viewModel.resetUiState()
            uiState.successMessage?.takeIf { it.isNotBlank() }?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            val resultExtra = when (pageType) {
                is OtpPageType.UpdateChangeAddress -> "changeAddressSuccess"
                is OtpPageType.CustomerVerification -> "isVerifiedForStockout"
                else -> null
            }
            val activity = context as? Activity
            if (navController != null && pageType is OtpPageType.UpdateChangeAddress) {
                navController.navigate(R.id.navigation_order_tracking, bundleOf("changeAddressSuccess" to true), null)
            } else if (resultExtra != null && activity != null && navController == null) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(resultExtra, true))
                activity.finish()
            } else {
                onCompleteSuccess()
            }
        }
    }

    Content(title = pageTitle, modifier = Modifier.fillMaxSize(), onBackClick = onBackClick) {
        val onTextChange: (String, Boolean) -> Unit = { code, isComplete ->
            isEnabledBtn = isComplete
            viewModel.setOtpCode(code)
        }
        val remainingTime = { viewModel.remainingSeconds.value ?: 0 }
        when (otpType) {
            OtpType.PHONE_OTP -> PhoneOtpScreen(
                phoneNumber = uiState.phoneNumber?.maskPhoneNumber().orEmpty(),
                otpCodeProvider = { viewModel.getOtpCode() },
                isEnabledBtn = isEnabledBtn,
                remainingTimeProvider = remainingTime,
                otpDigitsCount = pageType.digitCount,
                isFaultyCode = uiState.isFaultyCode,
                onTextChange = onTextChange,
                onInitiateOtpRequest = { viewModel.initiatePhoneOtpRequest() },
                onVerifyClick = {
                    onButtonClick()
                    viewModel.onPhoneVerifyClick()
                },
                onSendCodeAgainClick = {
                    viewModel.initiatePhoneOtpRequest()
                    viewModel.startCountdown()
                }
            )
            OtpType.MAIL_OTP -> MailOtpScreen(
                mailAddress = uiState.mailAddress?.maskEmail().orEmpty(),
                otpCodeProvider = { viewModel.getOtpCode() },
                isEnabledBtn = isEnabledBtn,
                remainingTimeProvider = remainingTime,
                otpDigitsCount = pageType.digitCount,
                isFaultyCode = uiState.isFaultyCode,
                onTextChange = onTextChange,
                onInitiateOtpRequest = { viewModel.initiateMailOtpRequest() },
                onVerifyClick = {
                    onButtonClick()
                    viewModel.onMailVerifyClick()
                },
                onSendCodeAgainClick = {
                    viewModel.initiateMailOtpRequest()
                    viewModel.startCountdown()
                }
            )
            else -> OtpNavigation(pageType, viewModel, onBackClick)
        }
    }
}
