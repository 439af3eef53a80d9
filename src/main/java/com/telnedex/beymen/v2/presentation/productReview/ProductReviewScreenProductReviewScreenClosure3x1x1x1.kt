package com.telnedex.beymen.v2.presentation.productReview

import com.telnedex.beymen.v2.presentation.ui.components.BeymenTab

// Seçilen sekmeyi aksiyon olarak iletir
internal class ProductReviewScreenProductReviewScreenClosure3x1x1x1(
    private val onAction: (ProductReviewContract.UiAction) -> Unit
) : (BeymenTab) -> Unit {
    /**
     * Forwards only the tab id, so the action carries the id rather than the tab itself.
     */
    override fun invoke(tab: BeymenTab) {
        onAction(ProductReviewContract.UiAction.OnTabSelected(tabId = tab.id))
    }
}
