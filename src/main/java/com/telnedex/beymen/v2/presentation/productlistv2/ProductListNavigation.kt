/*
 * Builds a nested navigation graph for the product list feature. The list screen is the start
 * destination, and two filter screens sit alongside it. All three share one ProductListViewModel
 * and a NavController that is local to this host. The outer NavController, the host activity and
 * the launch arguments are passed into the list screen only.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import com.telnedex.beymen.activity.HomeActivity

@Composable
fun ProductListNavHost(
    viewModel: ProductListViewModel,
    currentActivity: HomeActivity,
    findNavController: NavController,
    args: Bundle?,
    onBackPressed: () -> Unit
) {
    // This controller is separate from findNavController, and moves between the routes inside this
    // host are made on it.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = ProductListScreenGraph,
    ) {
        navigation<ProductListScreenGraph>(
            startDestination = ProductListScreenRoute()
        ) {
            composable<ProductListScreenRoute> {
                ProductListScreen(
                    viewModel = viewModel,
                    navController = navController,
                    context = currentActivity,
                    findNavController = findNavController,
                    categoryId = args?.getString("categoryId"),
                    title = args?.getString("title"),
                    link = args?.getString("link"),
                    isSearch = args?.getBoolean("IsSearch"),
                    onClickBack = remember(onBackPressed) {
                        { onBackPressed() }
                    }
                )
            }
            composable<FilterRoute> {
                // This runs in the destination's composable body, so it repeats on each
                // recomposition of the filter screen. The edited-filter destination does not call
                // it.
                currentActivity.hideBottomNav()
                FilterScreen(
                    viewModel = viewModel,
                    navController = navController
                )
            }
            composable<EditedFilterRoute> {
                EditedFilterScreen(
                    viewModel = viewModel,
                    navController = navController
                )
            }
        }
    }

}
