/*
 * A reusable no-argument callback that closes the dialog shown by ComposableDialogManager, shared
 * through one companion instance.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DismissDialogAction : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }

    companion object {
        val dismissDialog = DismissDialogAction()
    }
}
