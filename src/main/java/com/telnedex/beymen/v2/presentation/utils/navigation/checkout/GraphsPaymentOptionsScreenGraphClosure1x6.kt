/*
 * Composes the MasterPass OTP destination for payment options. Unlike the card-adding OTP
 * destination, it is backed by the shared PaymentOptionsViewModel and takes no
 * returnToListCardsPage value.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.otp.OtpScreenMasterPass
import com.telnedex.beymen.v2.presentation.checkout.payment.PaymentOptionsViewModel

internal class GraphsPaymentOptionsScreenGraphClosure1x6(
    private val navController: NavController,
    private val paymentOptionsViewModel: PaymentOptionsViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Only config, title and subText are read from this route.
        val arguments = it.toRoute<OtpScreenMasterPassRoute>()

        OtpScreenMasterPass(
            viewModel = paymentOptionsViewModel,
            masterPassConfigResponse = arguments.config,
            title = arguments.title ?: stringResource(R.string.masterpass_verify),
            subText = arguments.subText ?: stringResource(R.string.text_sent_verification_code),
            navController = navController
        )
    }
}
