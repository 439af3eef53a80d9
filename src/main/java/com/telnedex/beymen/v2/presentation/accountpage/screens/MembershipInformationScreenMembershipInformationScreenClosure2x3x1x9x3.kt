/*
 * Mail-update action: when the email is non-empty and fully matches the emailRegex pattern passed
 * in, it stores PHONE_AND_MAIL_OTP, the verification title and the new address on the current
 * back-stack entry and opens the OTP route, without a confirmation sheet.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x9x3(
    private val viewModel: MembershipInformationViewModel,
    private val emailRegex: String,
    private val navController: NavHostController,
    private val context: Context
) : () -> Unit {
    /**
     * matches needs the whole string to fit the pattern, and the Regex is compiled anew from the
     * string on every call.
     */
    override fun invoke() {
        // mail güncelleme akışı
        if (viewModel.email.isNotEmpty() &&
            viewModel.email.matches(Regex(emailRegex))
        ) {
            navController.currentBackStackEntry?.savedStateHandle?.set( // OTP ekranına gönderilecek değerler
                "otpType", OtpType.PHONE_AND_MAIL_OTP,
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "title", context.getString(R.string.customer_verification),
            )
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "newMailAddress", viewModel.email,
            )
            navController.navigate("membership_otp_screen")
        }
    }
}
