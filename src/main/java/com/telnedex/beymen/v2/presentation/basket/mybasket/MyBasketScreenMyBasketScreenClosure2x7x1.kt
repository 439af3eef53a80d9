/*
 * Opens the OneCard screen with the card's imf amount in its path, then sends an analytics page
 * view event for "/onecardinfo".
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.v2.presentation.utils.navigation.basket.ScreenBasket

internal class MyBasketScreenMyBasketScreenClosure2x7x1(
    private val oneCardCheckInfo: State<OneCardCheckResponse?>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // If the check result or its card list is null, the safe call gives null, and toString
        // puts the text "null" into the path instead of an amount.
        navController.navigate(ScreenBasket.OneCardScreen.buildPath(oneCardCheckInfo.value?.cardList?.imfAmount.toString()))
        // The page view is logged with the current user, user properties and previous screen taken
        // at click time.
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/onecardinfo",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                previousScreen = BeymenApplication.pageViewSource,
            )
        )
    }
}
