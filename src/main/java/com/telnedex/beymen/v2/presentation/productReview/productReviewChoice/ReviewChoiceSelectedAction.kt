/*
 * Wraps a tapped review choice in an OnReviewChoiceSelected action and forwards it to onAction.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

internal class ReviewChoiceSelectedAction(
    private val onAction: (ProductReviewChoiceContract.UiAction) -> Unit
) : (ProductReviewChoice) -> Unit {
    override fun invoke(choice: ProductReviewChoice) {
        onAction(ProductReviewChoiceContract.UiAction.OnReviewChoiceSelected(choice))
    }
}
