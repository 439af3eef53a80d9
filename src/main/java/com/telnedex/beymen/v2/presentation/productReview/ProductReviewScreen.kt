/*
 * Renders the product review list from a UiState snapshot, sends user intents back through
 * onAction and reacts to one-shot effects from uiEffect. Two LaunchedEffects run beside
 * composition. One watches the scroll position and asks for more reviews at the end of the list,
 * and the other collects effects and passes them to a collector that holds the navigation
 * callbacks. The body shows a tab row and an info banner above a box that picks between loading
 * placeholders, an empty state and the review list. The paging effect reads the state and the
 * callback through rememberUpdatedState, so it sees the latest values without restarting.
 */
package com.telnedex.beymen.v2.presentation.productReview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productReview.ProductReviewContract.UiAction
import com.telnedex.beymen.v2.presentation.productReview.ProductReviewContract.UiState
import com.telnedex.beymen.v2.presentation.productReview.components.ProductPreviewEmptyState
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.BeymenScrollableTabRow
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenContainerColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenContentColor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun ProductReviewScreen(
    uiState: UiState,
    uiEffect: Flow<ProductReviewContract.UiEffect>,
    onAction: (UiAction) -> Unit,
    navigateToProductChoiceScreen: (ProductReviewChoiceData) -> Unit,
    onBackPressed: () -> Unit,
    navigateToShopping: () -> Unit
) {
    val context = LocalContext.current
    val view = LocalView.current
    // Three widths start at 0.dp and are passed to BeymenScrollableTabRow as widthsState. They are
    // remembered so that values written by the tab row survive recomposition.
    val tabWidths = remember { mutableStateListOf(0.dp, 0.dp, 0.dp) }
    val listState = rememberLazyListState()

    // The paging LaunchedEffect below is keyed only on listState. Without these holders, its
    // collector would keep the uiState and onAction it captured when it first launched.
    val currentUiState = rememberUpdatedState(uiState)
    val currentOnAction = rememberUpdatedState(onAction)

    // True once the last item of a non-empty list is visible
    val shouldLoadMore = remember {
        // derivedStateOf recomputes when the layoutInfo it reads changes, but it notifies readers
        // only when the Boolean result flips, so ordinary scrolling does not trigger downstream
        // work.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItemsInfo = layoutInfo.visibleItemsInfo
            val totalItemsCount = layoutInfo.totalItemsCount

            if (totalItemsCount == 0) {
                false
            } else {
                // The list can report a non-zero item count while no items are visible yet, for
                // example before the first layout pass. In that case no load is requested.
                val lastVisibleItem =
                    visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
                // Example: with 20 items, the last index is 19, so the value becomes true once
                // item 19 is laid out on screen.
                lastVisibleItem.index >= totalItemsCount - 1
            }
        }
    }

    // distinctUntilChanged sends one request each time the end is reached. Another request needs
    // shouldLoadMore to go false and then true again, which happens when appended items push the
    // total count past the last visible index.
    LaunchedEffect(listState) {
        snapshotFlow { shouldLoadMore.value }
            .distinctUntilChanged()
            .collect { shouldLoad ->
                if (shouldLoad) {
                    val state = currentUiState.value
                    // This blocks duplicate requests while the first load or a page load is still
                    // running, and it stops paging once hasMoreData is false.
                    if (state.hasMoreData && !state.isLoadingMore && !state.isLoading) {
                        currentOnAction.value(UiAction.LoadMoreReviews)
                    }
                }
            }
    }

    // Collection restarts if a different uiEffect flow instance is passed in. The collector
    // receives the navigation callbacks, the context and the view.
    LaunchedEffect(uiEffect) {
        uiEffect.collect(
            ProductReviewScreenProductReviewScreenClosure2x1(
                navigateToProductChoiceScreen,
                context,
                view,
                navigateToShopping,
            )
        )
    }
    Content(
        modifier = Modifier
            .background(Color.White)
            .statusBarsPadding(),
        title = stringResource(R.string.my_product_reviews),
        navigationIcon = R.drawable.ic_arrow_left_for_product_review,
        onBackClick = onBackPressed,
        backgroundColor = ScreenContainerColor,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // The tab row is hidden entirely in order-based mode.
                if (!uiState.isOrderBased) {
                    BeymenScrollableTabRow(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        tabList = uiState.tabs,
                        selectedTab = uiState.selectedTab,
                        widthsState = tabWidths,
                        onTabClick = remember(onAction) {
                            ProductReviewScreenProductReviewScreenClosure3x1x1x1(onAction)
                        }
                    )
                }

                // The banner appears only when all three hold: the REVIEWED tab is not selected,
                // the text is non-empty, and the screen is not order-based.
                if (uiState.selectedTab.id != ReviewType.REVIEWED.id && !uiState.informationText.isNullOrEmpty() && !uiState.isOrderBased) {
                    InfoDescription(
                        icon = R.drawable.ic_info_treasure_gift_card,
                        text = uiState.informationText.orEmpty(),
                    )
                }


                Spacer(
                    modifier = Modifier
                        .height(height = 4.dp)
                )

                Box(modifier = Modifier.fillMaxSize()) {
                    when {
                        // While loading, this branch takes precedence over the others and shows
                        // five shimmer rows in a list that is not bound to listState.
                        uiState.isLoading -> {
                            LazyColumn(
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                verticalArrangement = Arrangement.spacedBy(1.dp),
                            ) {
                                items(count = 5) {
                                    ReviewShimmerItem()
                                }
                            }
                        }

                        // The empty state appears only after loading has finished with no reviews.
                        // It is given reviewType to decide what to show.
                        uiState.reviews.isEmpty() && !uiState.isLoading -> {
                            ProductPreviewEmptyState(
                                status = uiState.reviewType,
                                onStartShoppingClick = remember(onAction) {
                                    ProductReviewScreenProductReviewScreenClosure3x1x2x2x1(onAction)
                                },
                            )
                        }

                        else -> {
                            // Only this list is bound to listState, so paging requests come from
                            // scrolling the real reviews.
                            LazyColumn(
                                state = listState,
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                content = ProductReviewScreenProductReviewScreenClosure3x1x2x3(uiState, onAction),
                            )
                        }
                    }
                }
            }
        }
    )
}
