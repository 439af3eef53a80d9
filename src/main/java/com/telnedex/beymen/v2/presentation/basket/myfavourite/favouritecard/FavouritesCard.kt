/*
 * Renders one favourite product as a flat, shadowless, square-cornered card, stacking a top
 * section with image, names and price, an actions section for size choice and basket or favourite
 * actions, and an optional campaign banner. The product fields and callbacks pass straight from
 * the caller into the two child sections, which receive the same productId, image, names, price
 * and priceType. The card holds no state of its own.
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.ProductCardCampaignField

/**
 * Unless a caller passes one, context comes from LocalContext.current at the call site in the
 * composition.
 */
@Composable
fun FavouritesCard(
    modifier: Modifier = Modifier,
    productId: Int?,
    image: String?,
    brandName: String?,
    displayName: String?,
    actualPrice: Int?,
    priceType: com.telnedex.beymen.v2.presentation.utils.manager.PriceType,
    colorName: String? = null,
    attributeText: String? = null,
    sizeConstant: String? = null,
    sizeList: List<com.telnedex.beymen.v2.data.model.response.productdetail.NewSize>,
    campaignDescription: String?,
    context: Context = LocalContext.current,
    onRemove: () -> Unit = {},
    onAddToBasket: (productSize: Int?) -> Unit = {},
    onAddFavorite: () -> Unit = {},
    onRemoveFavorite: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(18.dp)) {
            // isFromNewFavorite is fixed to true, so this card always draws the top section in
            // that mode, and onRemove is the only callback it receives.
            FavouriteCardTopField(
                productId = productId,
                image = image,
                brandName = brandName,
                displayName = displayName,
                actualPrice = actualPrice,
                onRemove = onRemove,
                isFromNewFavorite = true,
                priceType = priceType
            )
            Spacer(modifier = Modifier.height(11.dp))
            // sizeList is passed on as stockSizeList, and any size this section hands to
            // onAddToBasket may be null.
            FavouritesCardActionsField(
                productId = productId,
                image = image,
                brandName = brandName,
                displayName = displayName,
                priceType = priceType,
                actualPrice = actualPrice,
                colorName = colorName,
                attributeText = attributeText,
                sizeConstant = sizeConstant,
                stockSizeList = sizeList,
                context = context,
                onAddToBasket = onAddToBasket,
                onAddFavorite = onAddFavorite,
                onRemoveFavorite = onRemoveFavorite
            )
            // This gap is drawn even when no banner follows, so the card always ends with 16.dp of
            // space below the actions.
            Spacer(modifier = Modifier.height(16.dp))
            // Null, empty and whitespace-only descriptions all show no banner.
            if (!campaignDescription.isNullOrBlank()) {
                ProductCardCampaignField(
                    modifier = Modifier
                        .drawBehind {
                            // drawBehind comes before padding in the chain, so the white fill also
                            // covers the padded area around the banner.
                            drawRect(Color.White)
                        }
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = 14.dp
                        ),
                    campaignDescription = campaignDescription
                )
            }
        }
    }
}
