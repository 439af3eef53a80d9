/*
 * Holds the state, user actions and one-time effects of a product review list that is split into
 * tabs. The default UiState starts on the not-reviewed tab at page 1, with hasMoreData set to
 * true, so paging begins from the first page with more data assumed.
 */
package com.telnedex.beymen.v2.presentation.productReview

import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewItem
import com.telnedex.beymen.v2.presentation.ui.components.BeymenTab

interface ProductReviewContract {

    // UI State - What the screen looks like
    data class UiState(
        val isLoading: Boolean = false,
        val isLoadingMore: Boolean = false,
        val error: String? = null,
        val tabs: List<BeymenTab> = emptyList(),
        val selectedTab: BeymenTab = BeymenTab(text = ReviewType.NOT_REVIEWED.value, id = ReviewType.NOT_REVIEWED.id),
        val reviews: List<ProductReviewItem> = emptyList(),
        val reviewType: ReviewType = ReviewType.NOT_REVIEWED,
        val informationText: String? = null,
        val currentPage: Int = 1,
        val totalCount: Int = 0,
        val hasMoreData: Boolean = true,
        val isOrderBased: Boolean = false
    )

    // UI Actions - What user can do
    sealed interface UiAction {
        /**
         * Carries only a tab id, the same kind of value as the ReviewType id that builds the
         * default selectedTab.
         */
        data class OnTabSelected(val tabId: Int) : UiAction
        /**
         * Carries the raw list item, while the matching effect carries ProductReviewChoiceData
         * instead.
         */
        data class OnNavigateToProductReviewChoice(val productReviewItem: ProductReviewItem) : UiAction
        data object StartShoppingClicked : UiAction
        data object LoadMoreReviews : UiAction
        data object RefreshReviews : UiAction
    }

    // UI Effects - One-time events
    sealed interface UiEffect {
        data class NavigateToProductReviewChoice(val productReviewChoiceData: ProductReviewChoiceData) : UiEffect
        data object NavigateToShopping : UiEffect
        /**
         * Unlike UiState.error, which stays in the state, this message is a one-time event.
         */
        data class ShowErrorMessage(val message: String) : UiEffect
    }
}
