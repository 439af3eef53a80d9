/*
 * Collects UI effects from the product review choice contract and turns each one into a side
 * effect on the screen. A back request with a selected choice opens the exit confirmation sheet,
 * and without one it leaves straight away. Error messages appear as an error popup in a snackbar.
 * On success, the message goes to the review navigation callback, or a success popup is shown and
 * the screen goes back with true.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import android.content.Context
import android.view.View

import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

import kotlinx.coroutines.flow.FlowCollector

internal class ProductReviewChoiceScreenProductReviewChoiceScreenClosure2x1(
    private val context: Context,
    private val onBackPressed: (Boolean) -> Unit,
    private val view: View,
    private val navigateToReviewOnSuccess: Boolean,
    private val onNavigateToProductReview: ((String) -> Unit)?
) : FlowCollector<ProductReviewChoiceContract.UiEffect> {
    override suspend fun emit(value: ProductReviewChoiceContract.UiEffect) {
        when (val effect = value) {
            is ProductReviewChoiceContract.UiEffect.NavigateBack -> {
                // Ask for confirmation only when a choice has been made
                if (effect.selectedReviewChoice != null) {
                    // The sheet builds ExitConfirmationContentSecond on each composition; leaving
                    // from it reports false, and continuing only closes the sheet.
                    ComposableDialogManager.show(
                        context,
                        content = { ExitConfirmationContentSecond(onBackPressed).invoke() }
                    )
                } else {
                    onBackPressed(false)
                }
            }

            is ProductReviewChoiceContract.UiEffect.ShowErrorMessage -> {
                context.showPopupInSnackbar(
                    view = view,
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        title = effect.message
                    )
                )
            }

            is ProductReviewChoiceContract.UiEffect.ShowSuccessMessageAndNavigateToProductReview -> {
                // Navigation needs both the flag and a non-null callback; if either is missing,
                // the popup and back-with-true path runs instead.
                if (navigateToReviewOnSuccess && onNavigateToProductReview != null) {
                    onNavigateToProductReview(effect.message)
                } else {
                    context.showPopupInSnackbar(
                        view = view,
                        data = BeymenPopupData(
                            type = BeymenPopupTypes.SUCCESS,
                            title = effect.message
                        )
                    )
                    // This passes true, whereas every other exit path in these files passes false.
                    onBackPressed(true)
                }
            }
        }
    }
}
