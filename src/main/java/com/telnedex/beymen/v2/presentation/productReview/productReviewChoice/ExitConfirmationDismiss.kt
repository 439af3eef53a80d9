/*
 * Leave-page handler for the exit sheet: reports false to onBackPressed first, then closes the
 * dialog through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class ExitConfirmationDismiss(
    private val onBackPressed: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed(false)
        ComposableDialogManager.dismiss()
    }
}
