package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Work out which arguments changed since the last composition
        var dirty: Int = changed
        // When bits 1–2 of changed are both clear, the caller left the scope's state unknown, so
        // it is worked out here as 0b0100 or 0b0010.
        if ((changed and 0b0110) == 0) {
            dirty = changed or (if (composer.changed(scope)) 0b0100 else 0b0010)
        }
        // The index gets the same treatment in bits 5–6, as 0b00100000 or 0b00010000.
        if ((changed and 0b00110000) == 0) {
            dirty = dirty or (if (composer.changed(index)) 0b00100000 else 0b00010000)
        }
        if (composer.shouldExecute((dirty and 0b10010011) != 0b10010010, dirty and 0b00000001)) {
            val item = items[index]
            FavouritesCard(
                productId = item.productId,
                productImageUrl = item.image,
                brand = item.brand,
                title = item.displayName,
                salePrice = item.salePrice?.toInt(),
                productPriceTypeAndPropertiesModel = PriceTypeAndPropertiesManager.fromProductModel(
                    item.toProductPriceTypeAndPropertiesModel()
                ),
                color = item.color,
                variantTypeText = item.variantTypeText,
                sizeConstant = item.sizeConstant,
                sizeList = item.toSizeList(),
                campaignLabel = item.productPromotions?.getOrNull(0)?.fullDescription,
                context = context,
                onDelete = {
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
                onAddBasket = { selectedSize ->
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
                onSeeSimilarProduct = {
                    viewModel.clearData()
                    viewModel.loadFavourites()
                    coroutineScope.launch {
                        scrollState.scrollToItem(0)
                    }
                },
                onClearAndFavorite = {
                    viewModel.favouriteItems.remove(item)
                    viewModel.getFavoriteCount()
                }
            )
            // A divider follows every card, including the last one.
            Divider()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
