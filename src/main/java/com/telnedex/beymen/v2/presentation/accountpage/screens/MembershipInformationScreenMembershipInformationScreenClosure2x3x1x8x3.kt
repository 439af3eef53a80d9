/*
 * Phone-update action: when cellPhone has exactly 10 characters it stores MAIL_AND_PHONE_OTP, the
 * verification title and the new number on the current back-stack entry, then opens the OTP route;
 * otherwise it does nothing. Unlike the sheet actions it dismisses no dialog.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import android.content.Context
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.otp.util.OtpType

internal class MembershipInformationScreenMembershipInformationScreenClosure2x3x1x8x3(
    private val context: Context,
    private val navController: NavHostController,
    private val viewModel: MembershipInformationViewModel
) : () -> Unit {
    /**
     * The length check alone already rules out empty input; a 9-character number, for example, is
     * ignored.
     */
    override fun invoke() {
        // telefon güncelleme akışı
        if (viewModel.cellPhone.isNotEmpty() && viewModel.cellPhone.length == 10) {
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
