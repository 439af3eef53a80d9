/*
 * Shows MyFavouritesScreen as navigation destination content, backed by a FavouritesViewModel, the
 * nav controller and the host activity; the animation scope and back-stack entry passed in are
 * ignored.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity

class GraphsFavoriteGraphClosure1x2(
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
        // onClickBack is remembered with onBackPressed as its key, so the same lambda instance
        // stays in use across recompositions while the callback is unchanged.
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
