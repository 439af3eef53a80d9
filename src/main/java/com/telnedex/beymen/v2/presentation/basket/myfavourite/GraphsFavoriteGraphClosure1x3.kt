/*
 * Composes MyFavouritesScreen for a navigation destination from a captured FavouritesViewModel,
 * nav controller and host activity, and reads nothing from the animation scope or back-stack
 * entry.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity

class GraphsFavoriteGraphClosure1x3(
    private val favouritesViewModel: FavouritesViewModel,
    private val navController: NavController,
    private val currentActivity: HomeActivity,
    private val onBackPressed: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Because remember is keyed on onBackPressed, a new back wrapper is built only when that
        // callback changes, not on every recomposition.
        MyFavouritesScreen(
            viewModel = favouritesViewModel,
            navController = navController,
            context = currentActivity,
            onClickBack = remember(onBackPressed) {
                { onBackPressed.invoke() }
            },
        )
    }
}
