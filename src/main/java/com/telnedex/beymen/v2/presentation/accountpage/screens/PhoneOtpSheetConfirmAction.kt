/*
 * Confirm handler for the phone verification sheet: with a non-empty cellPhone it closes the
 * sheet, puts MAIL_AND_PHONE_OTP, the title and the new number on the current back-stack entry,
 * then opens the OTP route.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.util.OtpType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class PhoneOtpSheetConfirmAction(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: MembershipInformationViewModel
) : () -> Unit {
    override fun invoke() {
        if (viewModel.cellPhone.isNotEmpty()) {
            // Only non-empty is checked here; the save action shows this sheet only after finding
            // a 10-character cellPhone.
            ComposableDialogManager.dismiss()
            navController.currentBackStackEntry?.savedStateHandle?.set( // OTP ekranına gönderilecek değerler
                "otpType", OtpType.MAIL_AND_PHONE_OTP,
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "title", context.getString(R.string.customer_verification),
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "newPhoneNumber", viewModel.cellPhone,
            )
            navController.navigate("membership_otp_screen")
        }
    }
}
