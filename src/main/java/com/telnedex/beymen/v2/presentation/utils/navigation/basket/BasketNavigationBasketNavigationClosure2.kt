/*
 * Registers the basket flow's destinations on a navigation graph builder, standing in for the
 * builder lambda passed to a navigation host. Six screens use string routes, one of them with a
 * nullable path argument, and two use typed route classes whose non-primitive properties need
 * custom argument types. The captured navigation controller is handed to every destination's
 * content, while the bottom bar flag and back callback reach only the basket screen.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.toRoute
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.installmentOption.NonInstallmentOptionProductsScreen
import com.telnedex.beymen.v2.presentation.utils.navigation.CustomNavType
import kotlin.reflect.typeOf

/**
 * All three fields are fixed at construction, so the graph only sees a changed flag or callback
 * through a new instance.
 */
internal class BasketNavigationBasketNavigationClosure2(
    private val navController: NavHostController,
    private val isVisibleBottomBar: Boolean,
    private val onBackPressed: () -> Unit
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Each destination's content is a tracked composable lambda keyed for recomposition.
        navGraphBuilder.composable(
            route = "basket_screen",
            content = { entry -> BasketNavigationBasketNavigationClosure2x1(navController, isVisibleBottomBar, onBackPressed)(this, entry) }
        )
        navGraphBuilder.composable(
            route = "share_basket_screen",
            content = { entry -> BasketNavigationBasketNavigationClosure2x2(navController)(this, entry) }
        )
        // The imfAmount path segment is declared as a string argument, so the screen reads it from
        // the back stack entry as text, not a number; "null" (no check info) arrives as null.
        navGraphBuilder.composable(
            route = "one_card_screen/{imfAmount}",
            arguments = listOf(navArgument("imfAmount") { type = NavType.StringType; nullable = true }),
            content = { entry -> BasketNavigationBasketNavigationClosure2x4(navController)(this, entry) }
        )
        navGraphBuilder.composable(
            route = "previously_added_items_screen",
            content = { entry -> BasketNavigationBasketNavigationClosure2x5(navController)(this, entry) }
        )
        navGraphBuilder.composable(
            route = "coupon_code_screen",
            content = { entry -> BasketNavigationBasketNavigationClosure2x6(navController)(this, entry) }
        )
        navGraphBuilder.composable(
            route = "beymen_fast_select_city_screen",
            content = { entry -> BasketNavigationBasketNavigationClosure2x7(navController)(this, entry) }
        )
        // Map keys must match the route property's declared type including nullability, so
        // typeOf<Double?>() does not cover a non-null Double property.
        navGraphBuilder.composable<ScreenBasket.InstallmentOptionScreen>(
            typeMap = mapOf(typeOf<Double?>() to CustomNavType.doubleNavType),
            content = { entry -> BasketNavigationBasketNavigationClosure2x8(navController)(this, entry) }
        )
        // The cart list is encoded into the route by cartItemListNavType and decoded by toRoute
        // below, so both sides must agree on the list type.
        navGraphBuilder.composable<ScreenBasket.NonInstallmentOptionScreen>(
            typeMap = mapOf(typeOf<List<CartItemModel>?>() to CustomNavType.cartItemListNavType)
        ) { entry ->
            val screen = entry.toRoute<ScreenBasket.NonInstallmentOptionScreen>()
            // A route built without a list reaches the screen as an empty list, never null.
            val cartItemModelList = screen.cartItemModelList ?: emptyList()
            // Resolved during composition, so the text follows the current locale and
            // configuration.
            val infoDescription = stringResource(R.string.non_installment_option_info)
            // The back action is a separate function object built over the same controller.
            NonInstallmentOptionProductsScreen(
                cartItemModelList = cartItemModelList,
                infoDescription = infoDescription,
                onBackClick = BasketNavigationBasketNavigationClosure2x9x1(navController)
            )
        }
    }
}
