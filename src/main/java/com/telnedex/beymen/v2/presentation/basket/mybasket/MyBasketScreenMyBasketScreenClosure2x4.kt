/*
 * Draws the basket banner from a captured state snapshot and wires its click and impression
 * callbacks to listeners that report events through the view model. The animation scope argument
 * is not used.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

import com.telnedex.beymen.v2.presentation.basket.BasketUiState
import com.telnedex.beymen.v2.presentation.basket.components.ClickableBannerComponent

internal class MyBasketScreenMyBasketScreenClosure2x4(
    private val uiState: BasketUiState,
    private val basketScrollState: ScrollState,
    private val viewModel: BasketViewModel
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // New listener objects are made on each recomposition, all sharing the same state
        // snapshot. The image url is null when no banner is set.
        ClickableBannerComponent(
            imageUrl = uiState.bannerAd?.imageUrl,
            scrollState = basketScrollState,
            onClick = BannerClickListener(uiState, viewModel),
            onImpression = BannerImpressionListener(uiState, viewModel)
        )
    }
}
