/*
 * Navigates to the OneCard screen with the imf amount read from the current check state at click
 * time, and logs no page view. A missing result or card list puts "null" in the path.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.v2.presentation.utils.navigation.basket.ScreenBasket

internal class MyBasketScreenMyBasketScreenClosure2x7x2(
    private val oneCardCheckInfo: State<OneCardCheckResponse?>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ScreenBasket.OneCardScreen.buildPath(oneCardCheckInfo.value?.cardList?.imfAmount.toString()))
    }
}
