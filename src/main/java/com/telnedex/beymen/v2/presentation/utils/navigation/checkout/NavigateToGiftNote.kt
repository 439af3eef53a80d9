/*
 * Opens the gift note route with the gift products. state.value is read inside invoke, so a click
 * uses the latest collected products rather than those present at construction.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.checkout.components.CheckoutProductsProperties

class NavigateToGiftNote(
    private val navController: NavController,
    private val state: State<CheckoutProductsProperties>,
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(
            route = GiftNoteRoute(
                giftProducts = state.value.giftProducts,
            ),
        )
    }
}
