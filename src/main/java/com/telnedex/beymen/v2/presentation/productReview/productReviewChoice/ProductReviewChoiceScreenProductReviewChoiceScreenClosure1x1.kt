package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.address.components.OnBackBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * Exit confirmation bottom sheet content for product review choice.
 *
 * @param onBackPressed Callback to handle back press
 */
internal class ProductReviewChoiceScreenProductReviewChoiceScreenClosure1x1(
    private val onBackPressed: (Boolean) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Leaving reports false to onBackPressed before closing; continuing to edit only closes
        // the sheet.
        OnBackBottomSheet(
            title = stringResource(R.string.edit_not_saved_text),
            text = stringResource(R.string.product_review_exit_confirmation_message),
            onLeavePageClick = remember(onBackPressed) {
                // Remembered per onBackPressed so the sheet keeps the same leave lambda across
                // recompositions and is rebuilt only when the callback changes.
                ProductReviewChoiceScreenProductReviewChoiceScreenClosure1x1x1x1(onBackPressed)
            },
            onContinueEditClick = { ComposableDialogManager.dismiss() }
        )
    }
}
