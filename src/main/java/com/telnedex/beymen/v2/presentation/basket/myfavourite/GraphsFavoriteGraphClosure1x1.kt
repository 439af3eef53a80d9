/*
 * Shows MyFavouriteScreen as navigation destination content, passing on the captured view model,
 * the favourite products (which may be null), the host activity, the nav controller and the
 * reduced-price flag.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse

/**
 * The class is itself a composable (scope, entry) function, so an instance can be registered
 * directly as a destination's content lambda.
 */
class GraphsFavoriteGraphClosure1x1(
    private val viewModel: FavouriteViewModel,
    private val favoriteContent: FavoriteProductsResponse?,
    private val currentActivity: HomeActivity,
    private val navController: NavController,
    private val onlyReducedPrice: Boolean,
    private val onBackPressed: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The back callback is remembered with onBackPressed as its key, so recompositions reuse
        // one wrapper lambda until a different callback arrives.
        MyFavouriteScreen(
            viewModel = viewModel,
            favoriteContent = favoriteContent,
            context = currentActivity,
            navController = navController,
            onlyReducedPrice = onlyReducedPrice,
            onClickBack = remember(onBackPressed) {
                { onBackPressed.invoke() }
            }
        )
    }


}
