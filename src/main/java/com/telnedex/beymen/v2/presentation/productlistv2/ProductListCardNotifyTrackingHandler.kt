package com.telnedex.beymen.v2.presentation.productlistv2

/**
 * Reorders the arguments: position comes first in the tracking call.
 */
internal class ProductListCardNotifyTrackingHandler(
    private val viewModel: ProductListViewModel,
) : Function3<String, String?, Int?, Unit> {
    override fun invoke(
        productId: String,
        skuId: String?,
        position: Int?,
    ) {
        // Position and sku id may be null and are forwarded as they are.
        viewModel.bigDataManager.trackNotifyClick(
            position,
            productId,
            skuId,
        )
    }
}
