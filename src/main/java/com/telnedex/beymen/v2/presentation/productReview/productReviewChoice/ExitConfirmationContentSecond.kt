/*
 * Composable content for the unsaved-changes exit sheet: leaving reports false through
 * onBackPressed and then closes the dialog, while continuing to edit only closes it.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet

internal class ExitConfirmationContentSecond(
    private val onBackPressed: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The leave handler is remembered per onBackPressed, so recompositions reuse it until the
        // callback changes.
        OnBackBottomSheet(
            title = stringResource(R.string.edit_not_saved_text),
            text = stringResource(R.string.product_review_exit_confirmation_message),
            onLeavePageClick = remember(onBackPressed) { ExitConfirmationDismiss(onBackPressed) },
            onContinueEditClick = DismissDialogAction.dismissDialog
        )
    }
}
