/*
 * Supplies the lazy-grid content for the shop-the-look screen, one product card per entry of the
 * state's product list. Cards are paired into rows of two, and each card reads its row's height
 * from a shared snapshot map, so a new entry for a row recomposes both cards in it. Card actions
 * go to the view model.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.telnedex.beymen.model.FavoriteGetAllModel
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager

/**
 * Builds the grid content for the ShopTheLook screen.
 * Card heights are measured per row (two cards per row) and reused for the whole row.
 */
internal class ShopTheLookScreenShopTheLookScreenClosure3x1(
    private val uiState: State<ShopTheLookUiState>,
    private val measuredHeights: SnapshotStateMap<Int, Dp>,
    private val density: Density,
    private val priceManager: PriceTypeAndPropertiesManager,
    private val favoriteIds: State<List<FavoriteGetAllModel>?>,
    private val viewModel: ShopTheLookViewModel,
    private val context: Context
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        with(scope) {
            // The !! throws while the list is still null, so this content must only be supplied
            // after products load; an empty list adds no items.
            val products = uiState.value.combineProducts!!
            // Keys are list positions, not product ids, so item state stays tied to a slot if the
            // list is reordered.
            itemsIndexed(
                items = products,
                key = { index, _ -> index },
            ) { index, model ->
                val rowIndex = index / 2
                // Integer division pairs the cards: indices 0 and 1 share row 0, and indices 4 and
                // 5 share row 2.
                val cachedHeightDp = measuredHeights[rowIndex]
                // A missing, zero or negative cached height counts as unmeasured.
                val finalHeight = if (cachedHeightDp != null && cachedHeightDp.value > 0) {
                    cachedHeightDp
                } else {
                    // Unspecified leaves the height constraint untouched, so the card keeps its
                    // content height until its row has a usable entry.
                    Dp.Unspecified
                }

                // Picks the name of the color entry that belongs to this exact product, or null
                // when no entry matches.
                val selectedColorName = model.colors.firstOrNull { it.productId == model.productId }?.colorName
                // Ids are compared as strings, and a null favorites list gives false through the
                // == true check.
                val isFavorite = favoriteIds.value?.any { fav -> fav.productId == model.productId.toString() } == true

                // Removal dismisses the dialog, reloads favorites and emits the removal event,
                // then sends an analytics event with quantity one and the remove step.
                ShopTheLookProductCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned(
                            remember(density, rowIndex) {
                                // Keyed on density and row, so the callback object is rebuilt only
                                // when one of them changes, not on every recomposition.
                                ShopTheLookScreenShopTheLookScreenClosure3x1x2x1x1(density, measuredHeights, rowIndex)
                            }
                        )
                        .height(finalHeight),
                    productId = model.productId,
                    images = model.images,
                    isFavorite = isFavorite,
                    brandName = model.brandName,
                    displayName = model.displayName,
                    priceType = PriceTypeAndPropertiesManager.fromProductModelAlternate(model.toProductPriceTypeAndPropertiesModel()),
                    actualPrice = model.actualPrice.toInt(),
                    sizes = model.sizes,
                    colorName = selectedColorName,
                    sizeSystem = model.sizeSystem,
                    deliveryDate = model.deliveryDate,
                    topBadge = model.toTopBadgeList(),
                    stock = model.stock,
                    onAddToBasket = ShopTheLookScreenShopTheLookScreenClosure3x1x2x2(viewModel, model, context),
                    onAddFavorite = ShopTheLookScreenShopTheLookScreenClosure3x1x2x3(viewModel, model),
                    onRemoveFavorite = { productId ->
                        ComposableDialogManager.dismiss()
                        viewModel.getFavoriteIds()
                        viewModel.mutableEvents.tryEmit(Event.FavoriteRemoved)
                        val bigDataModel = model.convertToBigDataEventModel(
                            variantID = productId,
                            selectedProductQuantity = "1",
                            eventSourceType = BigDataEventSourceType.ShopTheLook,
                            steps = BasketSteps.REMOVE_STEP,
                        )
                        viewModel.bigDataManager.sendFavouriteEvent(bigDataModel)
                    }
                )
            }
        }
    }
}
