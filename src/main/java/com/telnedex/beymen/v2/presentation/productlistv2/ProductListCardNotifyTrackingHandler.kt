package com.telnedex.beymen.v2.presentation.productlistv2

/**
 * Sends the back-in-stock request of the list's notify sheet to big data; the variant id comes
 * first in that call.
 */
internal class ProductListCardNotifyTrackingHandler(
    private val viewModel: ProductListViewModel,
) : Function3<String?, String?, Int?, Unit> {
    override fun invoke(
        shareUrl: String?,
        productId: String?,
        variantId: Int?,
    ) {
        viewModel.bigDataManager.sendBackInStockEvent(
            variantId,
            shareUrl,
            productId,
        )
    }
}
