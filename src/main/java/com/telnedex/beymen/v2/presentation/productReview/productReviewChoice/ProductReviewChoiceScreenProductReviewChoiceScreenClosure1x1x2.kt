/*
 * A stateless singleton function that only dismisses the current ComposableDialogManager dialog
 * and leaves navigation untouched.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object ProductReviewChoiceScreenProductReviewChoiceScreenClosure1x1x2 : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
