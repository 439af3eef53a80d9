/*
 * Composes EditScreen as navigation destination content using the shared FavouriteViewModel and
 * host activity; the nav controller is used only for going back.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.presentation.basket.myfavourite.edit.EditScreen

class GraphsFavoriteGraphClosure1x5(
    private val viewModel: FavouriteViewModel,
    private val currentActivity: HomeActivity,
    private val navController: NavController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Back calls navigateUp on the captured controller, and this lambda is not remembered, so
        // a new instance is created on each recomposition.
        EditScreen(
            viewModel = viewModel,
            currentActivity = currentActivity,
            onClickBack = { navController.navigateUp() }
        )
    }
}
