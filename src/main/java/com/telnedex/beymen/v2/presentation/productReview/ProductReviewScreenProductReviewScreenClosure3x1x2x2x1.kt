/*
 * Adapts a click with no arguments into StartShoppingClicked sent through onAction, so each call
 * sends one action.
 */
package com.telnedex.beymen.v2.presentation.productReview

// Alışverişe Başla tıklaması
internal class ProductReviewScreenProductReviewScreenClosure3x1x2x2x1(
    private val onAction: (ProductReviewContract.UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ProductReviewContract.UiAction.StartShoppingClicked)
    }
}
