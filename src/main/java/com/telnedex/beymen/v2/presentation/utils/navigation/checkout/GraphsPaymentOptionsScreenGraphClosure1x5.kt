/*
 * Composes a MasterPass OTP destination backed by the AddNewCardViewModel it is given, taking its
 * config, texts and return flag from the route.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.checkout.otp.MpOtpScreen
import com.telnedex.beymen.v2.presentation.checkout.savedcards.AddNewCardViewModel

internal class GraphsPaymentOptionsScreenGraphClosure1x5(
    private val viewModel: AddNewCardViewModel,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        val arguments = it.toRoute<MpOtpRoute>()

        MpOtpScreen(
            viewModel = viewModel,
            masterPassConfigResponse = arguments.config,
            title = arguments.title ?: stringResource(R.string.masterpass_verify),
            subText = arguments.subText ?: stringResource(R.string.text_sent_verification_code),
            navController = navController,
            returnToListCardsPage = arguments.returnToListCardsPage
        )
    }
}
