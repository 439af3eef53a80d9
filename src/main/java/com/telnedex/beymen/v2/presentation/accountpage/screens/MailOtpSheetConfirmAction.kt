/*
 * Confirm handler for the mail verification sheet: with a non-empty email it closes the sheet,
 * puts the OTP type, title and new address on the current back-stack entry, then opens the OTP
 * route.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class MailOtpSheetConfirmAction(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: MembershipInformationViewModel
) : () -> Unit {
    override fun invoke() {
        if (viewModel.email.isNotEmpty()) {
            ComposableDialogManager.dismiss()
            navController.currentBackStackEntry?.savedStateHandle?.set( // OTP ekranına gönderilecek değerler
                "otpType", OtpType.PHONE_AND_MAIL_OTP,
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "title", context.getString(R.string.customer_verification),
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "newMailAddress", viewModel.email,
            )
            // Runs after the set calls, while currentBackStackEntry is still this screen's entry;
            // a null entry skips the sets but not this navigation.
            navController.navigate("membership_otp_screen")
        }
    }
}
