/*
 * Adds one lazy list item per review choice in the UI state, with no keys and a null content type
 * for each, and draws every row through ReviewChoiceItemContent.
 */
package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

import androidx.compose.foundation.lazy.LazyListScope

internal class ProductReviewChoiceScreenProductReviewChoiceScreenClosure4x1x1x1(
    private val uiState: ProductReviewChoiceContract.UiState,
    private val onAction: (ProductReviewChoiceContract.UiAction) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so the count, content types and rows all index the same snapshot.
        val reviewChoiceList = uiState.reviewChoiceList
        scope.items(
            count = reviewChoiceList.size,
            key = null,
            contentType = IndexedContentType(NoItemKey.noKey, reviewChoiceList),
            itemContent = { ReviewChoiceItemContent(reviewChoiceList, uiState, onAction).invoke(this, it) }
        )
    }
}
