/*
 * Sets up a nested navigation host for the favourites screens: one graph whose start route depends
 * on isNewFavorite, with its destinations built by GraphsFavoriteGraphClosure from the view
 * models, content, activity, controller and back callback.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.MyFavouriteScreenGraph
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.MyFavouriteScreenRoute
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.MyFavouritesScreenRoute

@Composable
fun FavoriteNavigation(
    viewModel: FavouriteViewModel,
    favouritesViewModel: FavouritesViewModel,
    isNewFavorite: Boolean,
    favoriteContent: FavoriteProductsResponse?,
    currentActivity: HomeActivity,
    onlyReducedPrice: Boolean,
    onBackPressed: () -> Unit = {},
) {
    // The controller is remembered across recompositions and handed to the graph builder, so the
    // destinations navigate on this same host.
    val controller = rememberNavController()
    NavHost(navController = controller, startDestination = MyFavouriteScreenGraph) {
        // When isNewFavorite is true, MyFavouriteScreenRoute opens first; when false,
        // MyFavouritesScreenRoute does.
        val startDest = if (isNewFavorite) MyFavouriteScreenRoute else MyFavouritesScreenRoute
        navigation<MyFavouriteScreenGraph>(
            startDestination = startDest,
            builder = GraphsFavoriteGraphClosure(
                viewModel,
                favoriteContent,
                currentActivity,
                controller,
                onlyReducedPrice,
                onBackPressed,
                favouritesViewModel
            )
        )
    }
}
