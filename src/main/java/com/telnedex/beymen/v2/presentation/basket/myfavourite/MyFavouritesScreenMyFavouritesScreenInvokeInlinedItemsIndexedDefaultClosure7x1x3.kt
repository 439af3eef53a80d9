/*
 * Draws one row of a lazy favourites list: it takes the item at the given index, maps its fields
 * into FavouritesCard, then places a Divider below. The card's callbacks all work on the same
 * FavouritesViewModel: both removal callbacks drop the item from favouriteItems and refresh the
 * count, adding to basket logs an add-to-cart event before calling addToBasket, and adding a
 * favourite clears and reloads the data and launches a scroll back to the first item.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import com.telnedex.beymen.v2.analytics.FacebookManagerV2
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouritesCard
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.manager.PriceTypeAndPropertiesManager
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyFavouritesScreenMyFavouritesScreenInvokeInlinedItemsIndexedDefaultClosure7x1x3(
    private val items: List<FavouriteItem>,
    private val context: Context,
    private val viewModel: FavouritesViewModel,
    private val view: View,
    private val coroutineScope: CoroutineScope,
    private val scrollState: LazyListState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        run {
            // Indexing throws for an index outside items, so the index range must match the list
            // the lazy list was given.
            val item = items[index]
            // A null salePrice leaves actualPrice null; campaignDescription takes only the first
            // promotion and is null for a null or empty list. onRemove differs from
            // onRemoveFavorite only in also showing a SUCCESS popup over view. The Facebook event
            // falls back to productId 0 when it is null, and addToBasket always asks for quantity
            // "1".
            FavouritesCard(
                productId = item.productId,
                image = item.image,
                brandName = item.brand,
                displayName = item.displayName,
                actualPrice = item.salePrice?.toInt(),
                priceType = PriceTypeAndPropertiesManager.fromProductModel(
                    item.toProductPriceTypeAndPropertiesModel()
                ),
                colorName = item.color,
                attributeText = item.variantTypeText,
                sizeConstant = item.sizeConstant,
                sizeList = item.toSizeList(),
                campaignDescription = item.productPromotions?.getOrNull(0)?.fullDescription,
                context = context,
                onRemove = {
                    viewModel.favouriteItems.remove(item)
                    viewModel.getFavoriteCount()
                    context.showPopupInSnackbar(
                        view,
                        BeymenPopupData(
                            BeymenPopupTypes.SUCCESS,
                            "Ürün Favorilerinizden Silindi."
                        )
                    )
                },
                onAddToBasket = { selectedSize ->
                    FacebookManagerV2.logAddToCart(
                        context,
                        item.productId ?: 0,
                        item.salePrice
                    )
                    viewModel.addToBasket(
                        productId = item.productId.toString(),
                        sizeValue = selectedSize.toString(),
                        categoryCode = item.categoryCode,
                        quantity = "1",
                        salePrice = item.salePrice,
                        item = item
                    )
                },
                onAddFavorite = {
                    viewModel.clearData()
                    viewModel.loadFavourites()
                    coroutineScope.launch {
                        scrollState.scrollToItem(0)
                    }
                },
                onRemoveFavorite = {
                    viewModel.favouriteItems.remove(item)
                    viewModel.getFavoriteCount()
                }
            )
            // Emitted after the card in the same item, so each row, the last one included, ends
            // with a divider.
            Divider()
        }
    }
}
