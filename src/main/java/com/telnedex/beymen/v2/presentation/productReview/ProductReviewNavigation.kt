/*
 * Runs the product review flow in a NavHost with a review list and a choice destination, and picks
 * the start destination from the ids given. The list screen watches a "refreshNeeded" flag in its
 * saved state, reloads reviews when the flag is true and then clears it.
 * ProductReviewNavigationProductReviewNavigationClosure1x2x2 sets that flag on the entry below
 * before it pops. The choice destination is drawn by a closure object that holds the controller
 * and callbacks.
 */
package com.telnedex.beymen.v2.presentation.productReview

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.activity.NavigationHelper

@Composable
fun ProductReviewNavigation(
    requireActivity: Activity,
    orderId: Int? = null,
    productId: Int? = null,
    variantId: Int? = null,
    onBackPressed: () -> Unit,
    onReviewSuccess: ((String) -> Unit)? = null
) {
    // variantId is not checked here: orderId 5 with productId 9 starts on the choice screen, while
    // orderId 5 with no productId starts on the list.
    val isDirectNavigation = orderId != null && productId != null
    val startRoute = if (isDirectNavigation) {
        ProductReviewChoiceRoute(
            productId = productId,
            variantId = variantId,
            orderId = orderId
        )
    } else ProductReviewScreenRoute(
        orderId = orderId
    )

    // Remembered so the back stack survives recomposition; the same controller is handed to the
    // choice closure for its navigation.
    val navController = rememberNavController()

    NavHost(navController, startDestination = startRoute) {
        composable<ProductReviewScreenRoute> { navBackStackEntry ->
            val viewModel: ProductReviewViewModel = hiltViewModel()
            val uiState by viewModel.uiState.collectAsState()
            val uiEffect = viewModel.uiEffect

            // Check for refresh flag from child screens
            val refreshNeeded = navController.currentBackStackEntry?.savedStateHandle
                ?.getStateFlow<Boolean?>("refreshNeeded", null)?.collectAsState(null)

            // Handle refresh flag changes
            LaunchedEffect(refreshNeeded?.value) {
                // Only true reloads; the initial null and a false from a child leave the list as
                // it is.
                if (refreshNeeded?.value == true) {
                    // Clearing afterwards sets the key back to null, so a later true from a child
                    // changes the key again and relaunches this effect.
                    viewModel.handleUiAction(ProductReviewContract.UiAction.RefreshReviews)
                    // Clear the flag after refresh
                    navController.currentBackStackEntry?.savedStateHandle?.set("refreshNeeded", null)
                }
            }

            // Memoize the back callback
            val onBack = remember(onBackPressed) {
                { onBackPressed() }
            }

            ProductReviewScreen(
                uiState = uiState,
                uiEffect = uiEffect,
                onAction = viewModel::handleUiAction,
                navigateToProductChoiceScreen = { productReviewChoiceData ->
                    navController.navigate(
                        ProductReviewChoiceRoute(
                            productId = productReviewChoiceData.productId,
                            variantId = productReviewChoiceData.variantId,
                            orderId = productReviewChoiceData.orderId
                        )
                    )
                },
                onBackPressed = onBack,
                navigateToShopping = { NavigationHelper.openHomeClearTask(requireActivity) }
            )
        }

        // The closure is built on each content call and invoked with the destination's scope as
        // receiver and its back stack entry.
        composable<ProductReviewChoiceRoute>(
            content = { ProductReviewNavigationProductReviewNavigationClosure1x2(isDirectNavigation, onReviewSuccess, navController, onBackPressed)(this, it) }
        )
    }
}
