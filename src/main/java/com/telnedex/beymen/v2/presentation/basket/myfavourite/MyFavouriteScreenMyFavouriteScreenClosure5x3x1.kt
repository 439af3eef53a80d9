package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteCard
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the favourite products list
 */
internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1(
    private val viewModel: FavouriteViewModel,
    private val favoriteItems: SnapshotStateList<FavProduct>,
    private val scrollState: LazyListState,
    private val uiState: State<FavouriteUiState>,
    private val isNoProductsFoundVisibility: State<Boolean>,
    private val isFacetsVisibility: State<Boolean>,
    private val context: Context,
    private val navController: NavController,
    private val isShowOnlyReducedPricesFilterVisible: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val mySelectedProductSize: AtomicReference<NewSize?>,
    private val selectedItem: AtomicReference<FavProduct?>,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showNotify: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Emits the list sections in a fixed order: header, empty state, then one of loading,
     * no-results or the facets and product rows. LazyColumn shows items in the order they are
     * added, so reordering these blocks reorders the screen.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(viewModel) {
            with(lazyListScope) {
                // Header is shown when:
                // - Not in initial load mode, OR
                // - Initial load with active filter
                run {
                    // A non-blank filter keeps the header visible even during initial load, so the
                    // user can still see and clear the filter.
                    val shouldShow = !isInitialLoad.value || searchQuery().isNotBlank()
                    if (shouldShow) {
                        item(content = { MyFavouriteScreenMyFavouriteScreenClosure5x3x1x1(viewModel, scrollState).invoke(this) })
                    }
                }

                // Show empty state only on true initial empty (no favorites at all and no filter)
                run {
                    // All four conditions must hold, so a filter that returns nothing shows the
                    // no-products-found item instead of this empty state.
                    val shouldShow = favoriteItems.isEmpty() && totalCount.intValue == 0 &&
                            isInitialLoad.value && searchQuery().isBlank()
                    if (shouldShow) {
                        item(content = ComposableSingletonsMyFavouriteScreenKt.emptyFavouriteItem)
                    }
                }

                when {
                    // Search loading takes priority over both the no-results item and the product
                    // rows, so only one of the three branches ever renders.
                    uiState.value.isSearchLoading -> {
                        item(content = ComposableSingletonsMyFavouriteScreenKt.loadingItem)
                    }
                    isNoProductsFoundVisibility.value -> {
                        item(content = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x2(viewModel, scrollState))
                    }
                    else -> {
                        if (isFacetsVisibility.value) {
                            // This key must match the string checked by the sort-and-filter
                            // visibility closure; renaming one without the other makes that check
                            // always false.
                            item(
                                key = "sortAndFilterSection",
                                content = { MyFavouriteScreenMyFavouriteScreenClosure5x3x1x3(viewModel, this@MyFavouriteScreenMyFavouriteScreenClosure5x3x1.uiState, context, navController).invoke(this) }
                            )

                            // The reduced-prices row appears only together with the facets
                            // section, never on its own.
                            if (isShowOnlyReducedPricesFilterVisible.value) {
                                item(content = { MyFavouriteScreenMyFavouriteScreenClosure5x3x1x4(viewModel, coroutineScope, scrollState).invoke(this) })
                            }
                        }

                        if (favoriteItems.isNotEmpty()) {
                            // Keys combine index and productId, so the same product at a different
                            // position gets a new key; duplicate productIds still stay unique
                            // because the index differs.
                            items(
                                count = favoriteItems.size,
                                key = MyFavouriteScreenMyFavouriteScreenInvokeInlinedItemsIndexedDefaultClosure5x3x1x1(favoriteItems) { index: Int, item: FavProduct ->
                                    "$index-${item.productId}"
                                },
                                contentType = MyFavouriteScreenMyFavouriteScreenInvokeInlinedItemsIndexedDefaultClosure5x3x1x2(favoriteItems)
                            ) { index ->
                                BeymenApplication.analyticsV2.trackFavoritesView(index, favoriteItems)

                                // Indexes come from favoriteItems.size at composition time, so the
                                // list must not shrink between layout and this lookup.
                                val product = favoriteItems[index]
                                // The size placeholders in the first image URL are filled with 900
                                // and 1254; a null or empty image list gives a null URL.
                                val imageUrl = product.images?.firstOrNull()?.replaceSizePlaceholders("900", "1254")

                                // Whether the back-in-stock button should be shown for this product
                                val shouldShowBackInStockButton = viewModel.backInStockManager.isBackInStockEnabled(
                                    product.showBackInStockFeatureWhenStockOut ?: false
                                )

                                // Missing fields fall back to defaults: variant text "Beden", an
                                // empty size list, and out of stock when isOutOfStock is null.
                                FavouriteCard(
                                    productId = product.productId,
                                    image = imageUrl,
                                    brandName = product.brandName,
                                    displayName = product.displayName,
                                    priceType = PriceTypeAndPropertiesManager.fromProductModelWithSecondPrice(
                                        product.toProductPriceTypeAndPropertiesModel()
                                    ),
                                    sizeConstant = product.variantTypeText ?: "Beden",
                                    sizeList = product.toFavSizeList() ?: emptyList(),
                                    availableStock = product.stock,
                                    campaignDescription = product.productPromotions?.takeIf { it.isNotEmpty() }
                                        ?.firstOrNull()?.fullDescription,
                                    campaignCategoryUrl = product.productPromotions?.takeIf { it.isNotEmpty() }
                                        ?.first()?.categoryUrl,
                                    showBackInStockFeatureWhenStockOut = shouldShowBackInStockButton,
                                    newDiscountRateText = product.newDiscountRateText,
                                    isOutOfStock = product.isOutOfStock ?: true,
                                    context = context,
                                    onRemove = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x3(viewModel, product),
                                    onAddToBasket = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x4(context, product, viewModel),
                                    onAddToBasketSheet = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x5(viewModel, product),
                                    onAddFavorite = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x6(viewModel, coroutineScope, scrollState),
                                    onRemoveFavorite = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x7(viewModel, product),
                                    onUpdateFavorite = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x8(viewModel, coroutineScope, scrollState),
                                    onShowBackInStockFeatureWhenStockOut = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x6x9(mySelectedProductSize, selectedItem, product, context, loginLauncher, showNotify, viewModel)
                                )

                                Divider()
                            }
                        }

                        // The pagination indicator follows the product rows, so it only appears
                        // below the loaded items.
                        if (uiState.value.isPaginationLoading) {
                            item(content = ComposableSingletonsMyFavouriteScreenKt.progressItem)
                        }
                    }
                }
            }
        }
    }
}
