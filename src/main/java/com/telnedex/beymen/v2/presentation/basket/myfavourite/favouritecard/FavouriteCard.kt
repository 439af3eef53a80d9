/*
 * Renders one favourite-product card as a column of up to three sections: a top field with the
 * product's image, names, price, stock and remove action, an actions field for basket, favourite
 * and back-in-stock flows, and an optional campaign field. The composable keeps no state of its
 * own; it only forwards data and callbacks to these children. The context defaults to
 * LocalContext.current at composition and is shared by the actions and campaign fields.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * Defaults make a bare call an out-of-stock card (isOutOfStock true, availableStock 0) with no-op
 * callbacks; sizeList has no default and must always be supplied.
 */
@Composable
fun FavouriteCard(
    modifier: Modifier = Modifier,
    productId: Int?,
    image: String?,
    brandName: String?,
    displayName: String?,
    priceType: PriceType,
    sizeConstant: String? = null,
    sizeList: List<NewSize>,
    isOutOfStock: Boolean = true,
    campaignDescription: String?,
    campaignCategoryUrl: String?,
    showBackInStockFeatureWhenStockOut: Boolean = false,
    availableStock: Int? = 0,
    newDiscountRateText: String?,
    context: Context = LocalContext.current,
    onRemove: () -> Unit = {},
    onAddToBasket:  (Int?) -> Unit = {},
    onAddToBasketSheet: (String?) -> Unit = {},
    onAddFavorite: (String?) -> Unit = {},
    onRemoveFavorite: (String?) -> Unit = {},
    onUpdateFavorite: (String?) -> Unit = {},
    onShowBackInStockFeatureWhenStockOut: (NewSize?, ColorOption?, String?) -> Unit = { _, _, _ -> }
) {
    // RectangleShape with zero elevation gives a square, flat card, so its size and placement come
    // only from the caller's modifier.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        // One 16dp padding wraps all sections; the gaps between sections come from the Spacers.
        Column(Modifier.padding(16.dp)) {
            // Arguments are positional here, so their order must match FavouriteCardTopField's
            // parameter list; the null and false slots are fixed for this card rather than taken
            // from the caller.
            FavouriteCardTopField(
                productId,
                image,
                brandName,
                displayName,
                null,
                availableStock,
                newDiscountRateText,
                false,
                priceType,
                onRemove,
                )
            // Fixed 11dp gap between the top field and the actions field.
            Spacer(modifier = Modifier.height(11.dp))
            // The flag is passed as showBackInStockFeatureWhenStockOut; the actions field receives the
            // caller's callbacks unchanged and decides which of them to expose.
            FavouriteCardActionsField(
                productId = productId,
                sizeConstant = sizeConstant,
                stockSizeList = sizeList,
                isOutOfStock = isOutOfStock,
                showBackInStockFeatureWhenStockOut = showBackInStockFeatureWhenStockOut,
                context = context,
                onAddToBasket = onAddToBasket,
                onAddToBasketSheet = onAddToBasketSheet,
                onAddFavorite = onAddFavorite,
                onRemoveFavorite = onRemoveFavorite,
                onUpdateFavorite = onUpdateFavorite,
                onShowBackInStockFeatureWhenStockOut = onShowBackInStockFeatureWhenStockOut
            )
            // A safe call on null yields null, and null == true is false, so description "20% off"
            // with a null or "  " URL skips the block; both values are smart-cast to String
            // inside.
            if ((campaignDescription?.isNotBlank() == true) && (campaignCategoryUrl?.isNotBlank() == true)) {
                // Kept inside the branch so a card without a campaign ends with no trailing gap.
                Spacer(modifier = Modifier.height(16.dp))
                // isFromFavorite is always true for cards drawn here.
                FavouriteCardCampaignField(
                    context = context,
                    campaignDescription = campaignDescription,
                    campaignCategoryUrl = campaignCategoryUrl,
                    isFromFavorite = true,
                )
            }
        }
    }
}
