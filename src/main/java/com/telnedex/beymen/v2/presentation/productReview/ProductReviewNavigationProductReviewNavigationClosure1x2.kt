/*
 * Shows the review choice step of a navigation graph. Each composition gets a Hilt view model,
 * collects its UI state and passes state, effects and callbacks to ProductReviewChoiceScreen; the
 * action callback is built from the view model, and the back callback from navController plus the
 * supplied onBackPressed.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceViewModel
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceScreen

// Destination content that shows the review choice screen.
internal class ProductReviewNavigationProductReviewNavigationClosure1x2(
    private val isDirectNavigation: Boolean,
    private val onReviewSuccess: ((String) -> Unit)?,
    private val navController: NavHostController,
    private val onBackPressed: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // hiltViewModel scopes the view model to the current view model store owner, normally this
        // back stack entry, so it survives recomposition.
        val viewModel = hiltViewModel<ProductReviewChoiceViewModel>()
        // Recomposes whenever uiStateFlow emits a new value.
        val state by viewModel.uiStateFlow.collectAsState()
        // The effect stream is passed as it is, so the screen decides how to consume it.
        val effect = viewModel.uiEffect
        // isDirectNavigation and the nullable onReviewSuccess are forwarded unchanged from the
        // constructor.
        ProductReviewChoiceScreen(
            uiState = state,
            uiEffect = effect,
            onAction = ProductReviewNavigationProductReviewNavigationClosure1x2x1(viewModel),
            onBackPressed = ProductReviewNavigationProductReviewNavigationClosure1x2x2(navController, onBackPressed),
            isDirectNavigation = isDirectNavigation,
            onReviewSuccess = onReviewSuccess
        )
    }
}
