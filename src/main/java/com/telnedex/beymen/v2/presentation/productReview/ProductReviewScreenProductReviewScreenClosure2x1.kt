/*
 * Turns each emitted UiEffect into a side effect. It matches the effect by type and either calls
 * one of the two navigation callbacks or shows an error popup in a snackbar. The class keeps no
 * state besides the callbacks, context and view it is given.
 */
package com.telnedex.beymen.v2.presentation.productReview

import android.content.Context
import android.view.View
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.flow.FlowCollector

internal class ProductReviewScreenProductReviewScreenClosure2x1(
    private val onNavigateToChoice: (data: ProductReviewChoiceData) -> Unit,
    private val context: Context,
    private val view: View,
    private val onNavigateToShopping: () -> Unit
) : FlowCollector<ProductReviewContract.UiEffect> {
    override suspend fun emit(value: ProductReviewContract.UiEffect) {
        when (val effect: ProductReviewContract.UiEffect = value) {
            is ProductReviewContract.UiEffect.NavigateToProductReviewChoice -> {
                // The choice payload is passed on as is, so the callback decides where it leads.
                onNavigateToChoice(effect.productReviewChoiceData)
            }
            is ProductReviewContract.UiEffect.ShowErrorMessage -> {
                // The snackbar is attached to the given view. The effect's message becomes the
                // text of an ERROR-type popup.
                showPopupInSnackbar(
                    context = context,
                    view = view,
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.ERROR,
                        message = effect.message
                    )
                )
            }
            is ProductReviewContract.UiEffect.NavigateToShopping -> {
                onNavigateToShopping()
            }
        }
    }
}
