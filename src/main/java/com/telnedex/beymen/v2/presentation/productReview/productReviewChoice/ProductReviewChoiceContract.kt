/*
 * Gathers the choice screen's inputs, outputs and state into one contract. User actions come in as
 * UiAction values, the screen's data lives in the immutable UiState, and one-time events such as
 * navigation or messages go out as UiEffect values.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewDetailResponseModel
import com.telnedex.beymen.v2.presentation.productReview.ReviewType

interface ProductReviewChoiceContract {

    sealed interface UiAction {
        data object OnBackClick : UiAction
        data object OnSubmitReview : UiAction
        data class OnReviewChoiceSelected(val productReviewChoice: ProductReviewChoice) : UiAction
    }

    sealed interface UiEffect {
        /**
         * The choice is nullable, so the screen can navigate back with no selection.
         */
        data class NavigateBack(val selectedReviewChoice: ProductReviewChoice?) : UiEffect
        /**
         * The message has a fixed default, so the effect can be created without arguments.
         */
        data class ShowSuccessMessageAndNavigateToProductReview(val message: String = "Ürün değerlendirmeniz kaydedildi") :
            UiEffect

        data class ShowErrorMessage(val message: String) : UiEffect
    }

    /**
     * Every field has a default, so UiState() is a valid starting state: not loading, no error,
     * ids null, and an empty choice list.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val isSuccess: Boolean = false,
        val productId: Int? = null,
        val variantId: Int? = null,
        val orderId: Int? = null,
        val reviewType: ReviewType = ReviewType.NOT_REVIEWED,
        val reviewChoiceData: ProductReviewDetailResponseModel? = null,
        val selectedReviewChoice: ProductReviewChoice? = null,
        val reviewChoiceList: List<ProductReviewChoice> = emptyList(),
        val productReviewSelectedChoiceType: ReviewChoiceType? = null,
    )
}
