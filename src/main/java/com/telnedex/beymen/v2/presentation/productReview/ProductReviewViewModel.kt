/*
 * Drives the product review screen. It reads an optional order id from saved state, sets up the
 * tabs and first state in init, then loads reviews page by page from the repository into a single
 * UiState flow. Each repository result is folded into that state as loading, success or error.
 * One-off events such as errors and navigation go out as UiEffect through a channel.
 * handleUiAction switches tabs, refreshes, requests the next page or emits navigation; first-page
 * loads share loadJob, so a newer request cancels the older one.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.v2.data.repository.ProductReviewRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.ui.components.BeymenTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProductReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: ProductReviewRepositoryImpl
) : ViewModel() {

    private val repository: ProductReviewRepositoryImpl = repository

    private val _uiState = MutableStateFlow(ProductReviewContract.UiState())
    val uiState: StateFlow<ProductReviewContract.UiState> = _uiState.asStateFlow()

    /**
     * Rendezvous channel: each send suspends until the UI collects it, and receiveAsFlow hands
     * each effect to only one collector.
     */
    private val _uiEffect by lazy { Channel<ProductReviewContract.UiEffect>() }
    val uiEffect: Flow<ProductReviewContract.UiEffect> by lazy { _uiEffect.receiveAsFlow() }

    /**
     * Set only when the screen is opened for one order. It switches the screen to a single ALL
     * list without tabs and is passed with every request.
     */
    private val orderId: Int? = savedStateHandle.get<Int>("orderId")

    private var loadJob: Job? = null

    init {
        // Order mode keeps tabs empty, so OnTabSelected later finds no tab and returns without
        // loading. Otherwise every ReviewType becomes a tab, with NOT_REVIEWED selected first.
        if (orderId != null) {
            val selectedTab = ReviewType.ALL
            _uiState.update {
                it.copy(
                    tabs = emptyList(),
                    selectedTab = BeymenTab(selectedTab.value, selectedTab.id),
                    reviewType = ReviewType.ALL,
                    isOrderBased = true
                )
            }
        } else {
            val tabs = ReviewType.entries.map { BeymenTab(it.value, it.id) }
            val selected = BeymenTab(ReviewType.NOT_REVIEWED.value, ReviewType.NOT_REVIEWED.id)

            _uiState.update {
                it.copy(
                    tabs = tabs,
                    selectedTab = selected
                )
            }
        }

        // The first load uses the same type chosen above, so the selected tab and the shown list
        // start in step.
        if (orderId != null) {
            loadReviews(ReviewType.ALL.id, orderId)
        } else {
            loadReviews(ReviewType.NOT_REVIEWED.id)
        }
    }

    /**
     * Each call starts a new first-page load, 10 items per page, store 1. An earlier load or
     * load-more is cancelled, so only the latest request writes the state.
     */
    private fun loadReviews(reviewType: Int, orderId: Int? = null) {
        // Cancelling stops the earlier collect, so a late result for a previous tab cannot
        // overwrite the new list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getReviews(
                reviewType = reviewType,
                page = 1,
                pageSize = 10,
                storeId = 1,
                orderId = orderId,
                isLoadMore = false
            )
        }
    }

    private suspend fun getReviews(
        reviewType: Int,
        page: Int,
        pageSize: Int,
        storeId: Int,
        orderId: Int?,
        isLoadMore: Boolean
    ) {
        val reviewsFlow = repository.getProductReviews(reviewType, page, pageSize, storeId, orderId)

        // The repository flow may emit several results. OnLoading sets only the flag that matches
        // the kind of load, so a load-more leaves isLoading unchanged.
        reviewsFlow.collect { networkResult ->
            when (networkResult) {
                is NetworkResult.OnLoading -> {
                    if (isLoadMore) {
                        _uiState.update { it.copy(isLoadingMore = true) }
                    } else {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }

                is NetworkResult.OnSuccess -> {
                    val reviewData = networkResult.data
                    val newReviews = reviewData?.items ?: emptyList()
                    val totalCount = reviewData?.totalCount ?: 0

                    // A first-page load replaces the list and a load-more appends to it. Example:
                    // page 1 returns 10 of 25, so hasMoreData is true; page 3 adds 5 to reach 25,
                    // and 25 < 25 is false, which stops further load-more. Null data counts as
                    // zero items and a zero total.
                    val currentReviews = if (isLoadMore) _uiState.value.reviews else emptyList()
                    val allReviews = currentReviews + newReviews
                    val hasMoreData = allReviews.size < totalCount

                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            reviews = allReviews,
                            informationText = reviewData?.informationText,
                            currentPage = page,
                            totalCount = totalCount,
                            hasMoreData = hasMoreData,
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = networkResult.message
                        )
                    }
                    // The error is kept in state and also sent as an effect; send suspends this
                    // collect until the UI receives it.
                    _uiEffect.send(ProductReviewContract.UiEffect.ShowErrorMessage(networkResult.message.toString()))
                }
            }
        }
    }

    fun handleUiAction(uiAction: ProductReviewContract.UiAction) {
        when (uiAction) {
            is ProductReviewContract.UiAction.OnTabSelected -> {
                val newTabId = uiAction.tabId
                val selectedTab = _uiState.value.tabs.find {
                    it.id == newTabId
                } ?: return

                // An id with no ReviewType falls back to ALL for the stored type, but the raw tab
                // id is still what gets sent to the repository.
                val reviewType = ReviewType.entries.find { it.id == newTabId } ?: ReviewType.ALL
                _uiState.update {
                    it.copy(
                        selectedTab = selectedTab,
                        reviews = emptyList(),
                        reviewType = reviewType,
                        currentPage = 1,
                        hasMoreData = true
                    )
                }
                loadReviews(newTabId, orderId)
            }

            is ProductReviewContract.UiAction.LoadMoreReviews -> {
                val state = _uiState.value
                // Blocks duplicate page requests while any load is running and after the last
                // page. The next page follows the stored currentPage, which only a success
                // advances.
                if (state.hasMoreData && !state.isLoading && !state.isLoadingMore) {
                    val nextPage = state.currentPage + 1
                    val tabId = state.selectedTab.id

                    // Stored in loadJob so that a later tab change or refresh also cancels this
                    // page request.
                    loadJob = viewModelScope.launch {
                        getReviews(
                            reviewType = tabId,
                            page = nextPage,
                            pageSize = 10,
                            storeId = 1,
                            orderId = orderId,
                            isLoadMore = true
                        )
                    }
                }
            }

            is ProductReviewContract.UiAction.RefreshReviews -> {
                val state = _uiState.value
                // Refresh is ignored while a load is running. Otherwise it clears the error and
                // the list, then reloads page one of the current tab.
                if (!state.isLoading && !state.isLoadingMore) {
                    _uiState.update {
                        it.copy(
                            error = null,
                            reviews = emptyList(),
                            currentPage = 1,
                            hasMoreData = true
                        )
                    }
                    loadReviews(state.selectedTab.id, orderId)
                }
            }

            is ProductReviewContract.UiAction.OnNavigateToProductReviewChoice -> {
                // Navigation carries only the product, variant and order ids of the tapped item.
                viewModelScope.launch {
                    _uiEffect.send(
                        ProductReviewContract.UiEffect.NavigateToProductReviewChoice(
                            productReviewChoiceData = ProductReviewChoiceData(
                                productId = uiAction.productReviewItem.productId,
                                variantId = uiAction.productReviewItem.variantId,
                                orderId = uiAction.productReviewItem.orderId
                            )
                        )
                    )
                }
            }

            is ProductReviewContract.UiAction.StartShoppingClicked -> {
                viewModelScope.launch {
                    _uiEffect.send(ProductReviewContract.UiEffect.NavigateToShopping)
                }
            }
        }
    }
}
