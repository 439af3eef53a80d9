/*
 * A function object that calls onBackPressed(false) and then dismisses whatever dialog
 * ComposableDialogManager is showing, in that order.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ProductReviewChoiceScreenProductReviewChoiceScreenClosure1x1x1x1(
    private val onBackPressed: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed(false)
        ComposableDialogManager.dismiss()
    }
}
