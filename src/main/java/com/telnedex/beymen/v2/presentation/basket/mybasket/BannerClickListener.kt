/*
 * Sends a banner click event through the view model, with the banner's ad id, or an empty id when
 * no banner is set.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.presentation.basket.BasketUiState

internal class BannerClickListener(
    private val uiState: BasketUiState,
    private val viewModel: BasketViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.processSendBannerEvent(EventType.CLICK.value, uiState.bannerAd?.adId.orEmpty())
    }
}
