/*
 * Shows the membership OTP screen. It passes the screen's arguments into the view model once and
 * starts the countdown, then reacts to the view model's UI state. While loading, it shows a
 * dialog. Error and success messages become snackbar popups and are cleared after being shown. The
 * body picks the OTP navigation flow that matches the given OTP type.
 */
package com.telnedex.beymen.v2.presentation.otp.membershipotp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.otp.util.OtpPageType
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.containerColor
import com.telnedex.beymen.v2.presentation.ui.theme.contentColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

@Composable
fun MembershipOtpScreen(
    otpType: OtpType,
    title: String,
    newPhoneNumber: String?,
    newMailAddress: String?,
    navController: NavHostController,
    currentActivity: HomeActivity,
    model: MembershipOtpViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current

    // Collecting with lifecycle awareness stops updates while the screen is below STARTED, so
    // messages are handled only when the screen is visible.
    val state = model.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once when the screen enters composition. If the arguments change
    // on a later recomposition, they are not pushed to the model again.
    LaunchedEffect(Unit) {
        model.otpType.value = otpType
        model.phoneNumber.value = newPhoneNumber
        model.mailAddress.value = newMailAddress

        // Membership info updates use the shorter countdown
        val timer =
            if (OtpPageType.UpdateMembershipInfo is OtpPageType.UpdateMembershipInfo) {
                120
            } else {
                180
            }
        // The countdown length must be set before startCountdown is called, since the countdown
        // reads it when it starts.
        model.countdownSeconds = timer
        model.startCountdown()

    }

    if (state.value.isLoading) {
        BeymenLoadingDialog()
    }

    // The effect is keyed on the message text. Clearing the message afterwards removes this block
    // from composition, so a later identical message still launches a new popup.
    state.value.errorMessage?.let {
        LaunchedEffect(it) {
            showPopupInSnackbar(
                context = context,
                view = view,
                data = BeymenPopupData(BeymenPopupTypes.ERROR, it)
            )
            model._uiState.update { currentState ->
                currentState.copy(
                    errorMessage = null
                )
            }
        }
    }

    state.value.successMessage?.let {
        LaunchedEffect(it) {
            // The loading dialog stays up for the whole 1500 ms that the success popup is shown,
            // which blocks input until successMessage is cleared and loading is turned off.
            model.setLoading(true)
            showPopupInSnackbar(
                context = context,
                view = view,
                data = BeymenPopupData(BeymenPopupTypes.SUCCESS, it)
            )
            delay(1500)
            model._uiState.update { currentState ->
                currentState.copy(
                    successMessage = null
                )
            }
            model.setLoading(false)
        }
    }

    Content(
        title = title,
        navigationIcon = R.drawable.ic_back,
        onBackClick = onBackClick,
        backgroundColor = containerColor,
        navigationIconTint = contentColor
    ) {
        // Only the two combined phone/mail types render a flow. Any other OtpType leaves the
        // content area empty.
        when (otpType) {
            OtpType.PHONE_AND_MAIL_OTP -> {
                MembershipOtpNavigation(
                    otpType = OtpType.PHONE_AND_MAIL_OTP,
                    navController = navController,
                    currentActivity = currentActivity
                )
            }
            OtpType.MAIL_AND_PHONE_OTP -> {
                MembershipOtpNavigation(
                    otpType = OtpType.MAIL_AND_PHONE_OTP,
                    navController = navController,
                    currentActivity = currentActivity
                )
            }
            else -> {}
        }
    }
}
