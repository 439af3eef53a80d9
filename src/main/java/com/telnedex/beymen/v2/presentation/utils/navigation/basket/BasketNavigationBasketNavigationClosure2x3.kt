/*
 * Configures a navigation argument as an optional string, nullable with a null default, so a route
 * that leaves it out still matches.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.basket

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BasketNavigationBasketNavigationClosure2x3 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
