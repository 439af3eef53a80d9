/*
 * Callback that takes an ad id and sends the view model an event with code 1, the captured session
 * id, which may be null, and that ad id.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.v2.analytics.EvvinixEvent

internal class ProductListScreenProductListScreenClosure11x8x4x1x15x4x1(
    private val viewModel: ProductListViewModel,
    private val evvinixSessionId: String?
) : (String) -> Unit {
    override fun invoke(adId: String) {
        viewModel.sendEvvinixEvent(
            EvvinixEvent(1, evvinixSessionId, adId)
        )
    }
}
