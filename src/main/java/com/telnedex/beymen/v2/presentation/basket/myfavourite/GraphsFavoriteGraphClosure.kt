/*
 * Builds the favourites navigation graph: when invoked on a NavGraphBuilder, it registers
 * composable destinations keyed by typed route classes, with enter, exit, pop-enter and pop-exit
 * transitions all set to null. Each destination's content lambda builds its own closure object
 * from dependencies held by this class and invokes it with the composable scope and the back stack
 * entry. The view models, activity, nav controller and back callback are captured once at
 * construction, so every destination registered by one instance shares them.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.EditFilterRoute
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.EditRoute
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.FilterRoute
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.MyFavouriteScreenRoute
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.MyFavouritesScreenRoute

/**
 * Because it implements Function1<NavGraphBuilder, Unit>, an instance can be passed wherever a
 * NavGraphBuilder.() -> Unit graph builder lambda is expected.
 */
internal class GraphsFavoriteGraphClosure(
    private val favouriteViewModel: FavouriteViewModel,
    private val favoriteContent: FavoriteProductsResponse?,
    private val activity: HomeActivity,
    private val navController: NavController,
    private val onlyReducedPrice: Boolean,
    private val onBackPressed: () -> Unit,
    private val favouritesViewModel: FavouritesViewModel
) : Function1<NavGraphBuilder, Unit> {

    /**
     * The calls below only register destinations; each content lambda runs later, during
     * composition of its destination, and builds a fresh closure object on every such run.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // Only this destination receives favoriteContent, which may be null and is passed through
        // unchanged, and the onlyReducedPrice flag.
        builder.composable<MyFavouriteScreenRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x1(
                favouriteViewModel,
                favoriteContent,
                activity,
                navController,
                onlyReducedPrice,
                onBackPressed
            ).invoke(this, it) }
        )
        builder.composable<MyFavouritesScreenRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x2(favouritesViewModel, navController, activity, onBackPressed).invoke(this, it) }
        )
        builder.composable<MyFavouritesScreenRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x3(favouritesViewModel, navController, activity, onBackPressed).invoke(this, it) }
        )
        // The filter, edit and edit-filter destinations receive only favouriteViewModel, activity
        // and navController, without favouritesViewModel or the back callback.
        builder.composable<FilterRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x4(
                favouriteViewModel,
                activity,
                navController
            ).invoke(this, it) }
        )

        builder.composable<EditRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x5(
                favouriteViewModel,
                activity,
                navController
            ).invoke(this, it) }
        )
        builder.composable<EditFilterRoute>(
            enterTransition = null,
            exitTransition = null,
            popExitTransition = null,
            popEnterTransition = null,
            content = { GraphsFavoriteGraphClosure1x6(
                favouriteViewModel,
                activity,
                navController
            ).invoke(this, it) }
        )
    }
}
