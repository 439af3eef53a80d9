/*
 * Submit callback: each call sends the OnSubmitReview action to the supplied onAction handler.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

internal class ProductReviewChoiceScreenProductReviewChoiceScreenClosure4x1x1x3x1(
    private val onAction: (ProductReviewChoiceContract.UiAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(ProductReviewChoiceContract.UiAction.OnSubmitReview)
    }
}
