/*
 * Builds the OneCard screen path from the imf amount in the latest check state, read through
 * State.value at click time, and navigates there. A null result or card list gives "null" in the
 * path.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.telnedex.beymen.model.responses.OneCardCheckResponse
import com.telnedex.beymen.v2.presentation.utils.navigation.basket.ScreenBasket

internal class MyBasketScreenMyBasketScreenClosure2x8x1x1(
    private val oneCardCheckInfo: State<OneCardCheckResponse?>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(ScreenBasket.OneCardScreen.buildPath(oneCardCheckInfo.value?.cardList?.imfAmount.toString()))
    }
}
