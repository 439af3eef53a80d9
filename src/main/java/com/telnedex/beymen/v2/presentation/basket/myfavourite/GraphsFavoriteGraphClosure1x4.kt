package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.FilterScreen

/**
 * Destination body that renders FilterScreen with the shared FavouriteViewModel. Nothing is taken
 * from the back-stack entry, so all state comes from the captured view model.
 */
class GraphsFavoriteGraphClosure1x4(
    private val viewModel: FavouriteViewModel,
    private val currentActivity: HomeActivity,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        FilterScreen(
            viewModel = viewModel,
            context = currentActivity,
            navController = navController,
            onClickBack = { navController.navigateUp() }
        )
    }
}
