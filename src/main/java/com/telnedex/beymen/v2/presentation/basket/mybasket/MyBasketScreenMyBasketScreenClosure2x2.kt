/*
 * Decides whether the basket should show a banner ad and writes the result to shouldShowAd. When
 * the result is true, it launches the ad fetch on viewModelScope. When global settings are null or
 * the ad flag is off, nothing is written and shouldShowAd keeps its earlier value.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyBasketScreenMyBasketScreenClosure2x2(
    private val viewModel: BasketViewModel,
    private val shouldShowAd: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bannerAdv = viewModel.clientPreferences.getGlobalSettings()
        if (bannerAdv != null && bannerAdv.isEvvinixAdActive) {
            val userIsLoggedIn =
                BeymenApplication.clientPreferences.getUser() != null
            val basketItemCount =
                viewModel.counterState.intValue
            val displayAdActiveForGuests =
                viewModel.clientPreferences.getGlobalSettings().isDisplayAdActiveForGuests
            // Guests only see the ad when it is enabled for them
            shouldShowAd.value = if (userIsLoggedIn) {
                // Both branches require at least two basket items, so a count of 1 hides the ad
                // even for a logged-in user.
                basketItemCount >= 2
            } else {
                displayAdActiveForGuests && basketItemCount >= 2
            }
            if (shouldShowAd.value) viewModel.viewModelScope.launch(
                block = BasketViewModelGetBasketBannerAdClosure(viewModel)
            )
        }
    }
}
