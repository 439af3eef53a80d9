/*
 * Wraps a ProductReviewChoiceViewModel as a Function1 value, so code that expects a (UiAction) ->
 * Unit callback can hand each choice screen action to handleUiAction unchanged.
 */
package com.telnedex.beymen.v2.presentation.productReview

import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceContract
import com.telnedex.beymen.v2.presentation.productReview.productReviewChoice.ProductReviewChoiceViewModel

// Forwards choice screen actions to the view model
class ProductReviewNavigationProductReviewNavigationClosure1x2x1(
    private val viewModel: ProductReviewChoiceViewModel
) : Function1<ProductReviewChoiceContract.UiAction, Unit> {
    override fun invoke(action: ProductReviewChoiceContract.UiAction) {
        viewModel.handleUiAction(action)
    }
}
