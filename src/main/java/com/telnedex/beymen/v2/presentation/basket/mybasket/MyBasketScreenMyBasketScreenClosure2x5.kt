/*
 * Opens a payment-options screen for the basket and chooses the route from whether installments
 * are available in the captured state.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.navigation.NavHostController

import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.utils.navigation.basket.ScreenBasket

internal class MyBasketScreenMyBasketScreenClosure2x5(
    private val uiState: BasketUiState,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // When true, the installment count and payable total go to InstallmentOptionScreen, and
        // the total is null if the cart response or cart is missing. Otherwise the basket items go
        // to NonInstallmentOptionScreen.
        if (uiState.installmentAvailable) {
            navController.navigate(
                ScreenBasket.InstallmentOptionScreen(
                    installmentCount = uiState.installmentCount, totalPrice = uiState.cartResponse?.cart?.totalAmountToBePaid
                )
            )
        } else {
            navController.navigate(
                ScreenBasket.NonInstallmentOptionScreen(
                    uiState.basketItems
                )
            )
        }
    }
}
