/*
 * Builds the gift note destination from three values in the entry's saved state: a list of order
 * items, a note text and an order id. Only items whose isGift is true reach OrderGiftNoteScreen.
 * Closing pops the back stack through NavigateBackAction.
 */
package com.telnedex.beymen.v2.presentation.accountpage.util

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.accountpage.screens.orders.OrderGiftNoteScreen
import com.telnedex.beymen.model.responses.OrderItem

internal class AccountNavigationAccountNavigationClosure2x12(
    private val activity: Activity,
    private val navControllerCompose: NavHostController
) {
    @Composable
    fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Reads from this destination's own entry's saved state, so the caller must set these keys
        // on the destination entry before it is shown.
        val giftProducts: List<OrderItem>? = backStackEntry
            .savedStateHandle
            .get<List<OrderItem>>("giftProducts")

        val giftProductsFiltered: MutableList<OrderItem> = mutableListOf()

        giftProducts?.let {
            giftProducts.forEach {
                // isGift is nullable, so both false and null drop the item. A missing list leaves
                // the filtered list empty rather than null.
                if (it.isGift == true) {
                    giftProductsFiltered.add(it)
                }
            }
        }

        val orderGiftNote = backStackEntry
            .savedStateHandle
            .get<String>("orderGiftNote")

        // The id is stored as a string and parsed here. A missing or non-numeric value such as
        // "abc" yields null, while "1005" yields 1005L.
        val orderId = backStackEntry
            .savedStateHandle
            .get<String>("orderId")?.toLongOrNull()

        OrderGiftNoteScreen(
            activity = activity,
            giftProducts = giftProductsFiltered,
            orderGiftNote = orderGiftNote,
            orderId = orderId,
            closeAction = NavigateBackAction(navControllerCompose)
        )
    }
}
