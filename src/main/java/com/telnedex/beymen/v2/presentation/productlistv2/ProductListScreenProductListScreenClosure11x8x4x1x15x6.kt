/*
 * Renders one product cell of the paged grid: it picks a price layout from the product's price
 * data, draws a ProductListCard, sends ad impression and click events through the view model, and
 * requests the next page when the grid is scrolled to its end. visibilityThresholdState is shared
 * across cells and records which ad keys have already been reported.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

class ProductListScreenProductListScreenClosure11x8x4x1x15x6(
    private val product: ProductListItem,
    private val index: Int,
    private val viewModel: ProductListViewModel,
    private val context: Context,
    private val items: List<ProductListItem>,
    private val visibilityThresholdState: SnapshotStateMap<String, Boolean>,
    private val productListContent: State<ProductListResponse?>,
    private val evvinixSessionId: String?,
    private val scrollState: LazyGridState,
    private val uiState: State<ProductListUiState>
) : @Composable (LazyGridItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope) {

        // Null unless the product is an ad with a non-blank ad id, so only ads register the
        // cleanup below.
        val adId = product.productAdId.takeIf { product.isAdProduct == true && !it.isNullOrBlank() }

        if (adId != null) {
            val setKey = "product:$adId"
            // Forget the reported impression once the item leaves the composition
            DisposableEffect(setKey) {
                onDispose {
                    visibilityThresholdState.remove(setKey)
                }
            }
        }

        val priceData = product.toProductPriceTypeAndPropertiesModel()
        // The price layout is chosen in three passes, and a later match overrides an earlier one:
        // OnePrice or NonPrice, then DoublePrice, then TriplePrice.
        val priceType = when {
            // The strike-through flag must be explicitly false; a null flag falls through to
            // NonPrice.
            priceData != null && priceData.isStrikeThroughPriceExists == false &&
                (priceData.newDiscountRate == 0.0 || priceData.newDiscountRate == null) &&
                (priceData.newDiscountRateText == null || priceData.newDiscountRateText == "-%0" || priceData.newDiscountRateText == "") ->
                PriceType.OnePrice(priceData.actualPriceToShowOnScreenText, PriceTypeAndPropertiesManager.buildBadgeMap(priceData))
            else -> PriceType.NonPrice()
        }.let { type ->
            if (priceData != null && priceData.secondPrice == 0.0 && priceData.strikeThroughPriceToShowOnScreen != priceData.actualPriceToShowOnScreen) {
                // This needs secondPrice to be exactly 0.0, so a null secondPrice skips it; e.g.
                // 0.0 with strike 100.0 and actual 80.0 gives DoublePrice, unless the discount
                // text is null.
                priceData.newDiscountRateText?.let {
                    PriceType.DoublePrice(
                        it,
                        priceData.newDiscountRate,
                        priceData.strikeThroughPriceToShowOnScreenText,
                        priceData.actualPriceToShowOnScreenText,
                        priceData.showDefaultDiscountRate,
                        PriceTypeAndPropertiesManager.buildBadgeMap(priceData)
                    )
                } ?: type
            } else type
        }.let { type ->
            if (priceData != null && priceData.secondPrice != 0.0 && priceData.secondPrice != null) {
                // Any non-zero, non-null secondPrice wins, e.g. 50.0 gives TriplePrice even where
                // OnePrice matched.
                PriceType.TriplePrice(
                    priceData.newDiscountRateText,
                    priceData.newDiscountRate,
                    priceData.strikeThroughPriceToShowOnScreenText,
                    priceData.actualPriceToShowOnScreenText,
                    priceData.secondPriceText,
                    priceData.showDefaultDiscountRate,
                    PriceTypeAndPropertiesManager.buildBadgeMap(priceData)
                )
            } else type
        }

        // isBig uses the same index % 7 == 6 rule as the span lookup, so the big card gets the
        // two-column slot.
        ProductListCard(
            viewModel = viewModel,
            product = product,
            index = index,
            context = context,
            priceType = priceType,
            isBig = index % 7 == 6,
            shareLink = productListContent.value?.shareLink,
            onImageVisibilityChanged = { isVisible: Boolean ->
                val productAdId = product.productAdId
                if (product.isAdProduct == true && !productAdId.isNullOrBlank()) {
                    val setKey = "product:$productAdId"
                    // Report each ad impression only once while it stays composed
                    if (visibilityThresholdState[setKey] != true && isVisible) {
                        // Impressions read the session id from client preferences, while clicks
                        // use the evvinixSessionId passed in.
                        viewModel.sendEvvinixEvent(
                            EvvinixEvent(
                                eventType = 1,
                                sessionId = BeymenApplication.getClientPreferences().getString("sessionId"),
                                adId = productAdId
                            )
                        )
                        // Further visibility changes of this ad are ignored until the
                        // DisposableEffect removes the key on dispose.
                        visibilityThresholdState[setKey] = true
                    }
                }
            },
            onClick = {
                if (product.isAdProduct == true && !product.productAdId.isNullOrBlank()) {
                    // Only ads send a click event, but every product still opens its detail page.
                    viewModel.sendEvvinixEvent(
                        EvvinixEvent(
                            eventType = 0,
                            sessionId = evvinixSessionId,
                            adId = product.productAdId
                        )
                    )
                }
                NavigationHelper.openProductDetail(context, product.productId.toString())
            }
        )

        // Remembered per cell and recomputed only when the grid layout changes; an empty layout
        // gives a null lastItem and so false.
        val endOfListReached by remember {
            derivedStateOf {
                val lastItem = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()
                lastItem != null && lastItem.index == scrollState.layoutInfo.totalItemsCount - 1
            }
        }
        // Grid positions count every item, but this checks the product list, e.g. with 20 products
        // only index 19 qualifies.
        val isLastItem = index == items.size - 1

        // Restarts when any key changes; the loading check blocks a second request while a page
        // loads, and it fires again if loading ends with this cell still last and the end visible.
        LaunchedEffect(endOfListReached, isLastItem, uiState.value.isLoading) {
            if (endOfListReached && isLastItem && !uiState.value.isLoading) {
                viewModel.loadNextPage()
            }
        }
    }
}
