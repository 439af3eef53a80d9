/*
 * Composes FavoriteEditFilterScreen as navigation destination content from the shared
 * FavouriteViewModel, host activity and nav controller, and ignores the animation scope and
 * back-stack entry.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.basket.myfavourite.edit.FavoriteEditFilterScreen

class GraphsFavoriteGraphClosure1x6(
    private val viewModel: FavouriteViewModel,
    private val currentActivity: HomeActivity,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The screen also receives the controller, but its back action here is fixed to navigateUp
        // and is built as a fresh lambda on each recomposition.
        FavoriteEditFilterScreen(
            viewModel = viewModel,
            currentActivity = currentActivity,
            navController = navController,
            onClickBack = { navController.navigateUp() }
        )
    }
}
