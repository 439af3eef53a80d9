/*
 * Runs as a suspend block that opens the basket banner's link once. When the captured state asks
 * for it, the link is parsed into a Uri and passed to DeepLinkManager as a deep link. Then the
 * view model's flag is cleared.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import android.app.Activity
import android.net.Uri

import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.v2.presentation.basket.BasketUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class MyBasketScreenMyBasketScreenClosure2x3(
    private val uiState: BasketUiState,
    private val activity: Activity,
    private val viewModel: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read from the state captured when this object was built, not from the view
        // model's current state.
        if (uiState.openBannerLink) {
            val uri = Uri.parse(uiState.bannerAd?.link)
            DeepLinkManager.handleDeepLink(
                uri,
                activity,
                UniversalDeepLinkTypes.DeepLink
            )
            // The banner link is opened only once
            viewModel.mutableUiState.update { it.copy(openBannerLink = false) }
        }
    }
}
