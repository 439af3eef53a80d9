/*
 * Sends a banner impression event through the view model, with the ad id taken from the state
 * given at construction, or an empty id when there is no banner.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.presentation.basket.BasketUiState

internal class BannerImpressionListener(
    private val uiState: BasketUiState,
    private val viewModel: BasketViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.processSendBannerEvent(
            EventType.IMPRESSION.value,
            uiState.bannerAd?.adId.orEmpty()
        )
    }
}
