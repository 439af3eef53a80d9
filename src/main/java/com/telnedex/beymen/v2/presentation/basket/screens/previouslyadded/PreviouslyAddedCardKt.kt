/*
 * Renders a basket card for a product added earlier: a header with image, brand, name, price and a
 * remove action, then a size selector beside an add-to-basket button, then an optional campaign
 * note. PreviouslyAddedCard stacks these parts and hands its callbacks down.
 * PreviouslyAddedCardActionsField checks the size list for stock and shows either
 * PreviouslyAddedInStockField or the favourite card's sold-out actions. The in-stock field keeps
 * the selected size as remembered state. It either sends that size's variantId to onAddToBasket
 * or, when the size has zero stock, opens a sheet through ComposableDialogManager that receives
 * every product value and callback.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteCardActionsField
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteCardCampaignField
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.renderPriceField
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.BlackGray2
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.Gray3
import com.telnedex.beymen.v2.presentation.ui.theme.RemoveActionColor
import com.telnedex.beymen.v2.presentation.ui.theme.SizeHintColor
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

/**
 * The caller's modifier applies only to this outer Card, and the inner spacing is fixed at 18.dp
 * padding. colorName, sizeConstant and sizeList go only to the actions field, where sizeList
 * becomes stockSizeList and sizeSystem and deliveryDate keep their null defaults.
 */
@Composable
fun PreviouslyAddedCard(
    modifier: Modifier = Modifier,
    productId: Int?,
    image: String?,
    brandName: String?,
    displayName: String?,
    priceType: PriceType,
    actualPrice: Int?,
    colorName: String? = null,
    attributeText: String? = null,
    sizeConstant: String? = null,
    sizeList: List<NewSize>,
    campaignDescription: String?,
    onRemove: () -> Unit = {},
    onAddToBasket: (productId: Int?) -> Unit = {},
    onAddFavorite: () -> Unit = {},
    onRemoveFavorite: () -> Unit = {},
) {
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The header gets onRemove, so the "Sil" text there is where this card triggers
            // removal.
            PreviouslyAddedCardTopField(
                productId = productId,
                image = image,
                brandName = brandName,
                displayName = displayName,
                priceType = priceType,
                onRemove = onRemove
            )
            Spacer(modifier = Modifier.height(11.dp))
            // The add-to-basket and favourite callbacks pass straight through, and which controls
            // appear depends on the stock check inside this field.
            PreviouslyAddedCardActionsField(
                productId = productId,
                image = image,
                brandName = brandName,
                displayName = displayName,
                priceType = priceType,
                actualPrice = actualPrice,
                colorName = colorName,
                sizeConstant = sizeConstant,
                stockSizeList = sizeList,
                onAddToBasket = onAddToBasket,
                onAddFavorite = onAddFavorite,
                onRemoveFavorite = onRemoveFavorite,
            )
            // This 16.dp spacer is placed whether or not a campaign field follows, so the space
            // below the actions is the same either way.
            Spacer(modifier = Modifier.height(16.dp))
            // isNullOrBlank skips both null and whitespace-only text, so " " shows no campaign
            // field. The smart cast then passes a non-null string on.
            if (!campaignDescription.isNullOrBlank()) {
                FavouriteCardCampaignField(
                    campaignDescription = campaignDescription
                )
            }
        }
    }
}

/**
 * The image card takes weight 0.24 and the text column 0.76, so the image gets about a quarter of
 * the width left after the 18.dp spacer. Its height follows from aspectRatio 0.72: for example,
 * 72.dp wide gives 100.dp tall.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PreviouslyAddedCardTopField(
    productId: Int?,
    image: String?,
    brandName: String?,
    displayName: String?,
    priceType: PriceType,
    onRemove: () -> Unit = {}
) {
    // The context is read here because clickable lambdas are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    Row(modifier = Modifier.drawBehind { }) {
        // Product image; tapping it opens the product detail page
        Card(
            modifier = Modifier
                .aspectRatio(0.72f)
                .weight(0.24f)
                .clickable { NavigationHelper.openProductDetail(context, productId.toString()) },
            shape = RectangleShape,
            backgroundColor = Color.Unspecified,
            elevation = 0.dp
        ) {
            // FillBounds stretches the picture to the card's 0.72 ratio without cropping, so an
            // image of a different shape is scaled unevenly.
            GlideImage(
                model = image,
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = remember(image) {
                    // Keying remember on image rebuilds the request transform only when the image
                    // string changes, so recompositions with the same image reuse it.
                    PreviouslyAddedCardPreviouslyAddedCardTopFieldClosure3x2x1x1(image)
                }
            )
        }
        Spacer(modifier = Modifier.width(18.dp))
        Column(modifier = Modifier.weight(0.76f)) {
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                // Weight 1f gives the brand all the width the "Sil" action leaves, which keeps
                // that action at the row end, and the 4.dp end padding keeps a gap between the
                // two.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    text = brandName ?: "",
                    style = TextStyle(
                        color = BlackGray2,
                        fontSize = 14.sp,
                        letterSpacing = 0.2.sp,
                        lineHeight = 16.sp
                    )
                )
                // A tap calls onRemove directly, with no confirmation step here. The 2.dp offset
                // shifts the text when drawn without changing the space it takes in the row.
                Regular400Text(
                    text = "Sil",
                    modifier = Modifier
                        .offset(x = 2.dp)
                        .clickable { onRemove() },
                    color = RemoveActionColor,
                    fontSize = 14.sp,
                    lineHeight = 16.sp
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The 28.dp end padding keeps long names clear of the right edge. A null name shows as
            // empty text.
            Regular400Text(
                modifier = Modifier
                    .padding(end = 28.dp),
                text = displayName ?: "",
                style = TextStyle(
                    color = Gray3,
                    fontSize = 13.sp,
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The header price is drawn from priceType and brandName only, while actualPrice
            // reaches only the actions field.
            renderPriceField(
                priceType = priceType,
                brandName = brandName
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * context defaults to LocalContext.current at the call site, so a caller can supply another
 * Context for the dialog manager. sizeSystem and deliveryDate are only forwarded.
 */
@Composable
fun PreviouslyAddedCardActionsField(
    productId: Int? = null,
    image: String? = null,
    brandName: String? = null,
    displayName: String? = null,
    priceType: PriceType,
    actualPrice: Int?,
    colorName: String? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = emptyList(),
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    context: Context = LocalContext.current,
    onAddToBasket: (productId: Int?) -> Unit = {},
    onAddFavorite: () -> Unit = {},
    onRemoveFavorite: () -> Unit = {},
) {

    // Sold out only when every size reports a stock quantity of zero
    val isSoldOut = remember(stockSizeList) {
        // remember is keyed on stockSizeList, so this is recomputed whenever a different list
        // is passed to the same call site. An empty list also counts as sold out,
        // because all() is true for no elements.
        derivedStateOf { stockSizeList.all { it.stockQuantity == 0 } }
    }

    // Stock quantities [0, 3] make all() false, so the in-stock controls show. Quantities [0, 0]
    // or an empty list show the sold-out branch.
    if (!isSoldOut.value) {
        PreviouslyAddedInStockField(
            productId = productId,
            image = image,
            brandName = brandName,
            displayName = displayName,
            priceType = priceType,
            actualPrice = actualPrice,
            colorName = colorName,
            sizeConstant = sizeConstant,
            stockSizeList = stockSizeList,
            sizeSystem = sizeSystem,
            deliveryDate = deliveryDate,
            context = context,
            onAddToBasket = onAddToBasket,
            onAddFavorite = onAddFavorite,
            onRemoveFavorite = onRemoveFavorite,
        )

    } else {
        // It is called without arguments, so none of this card's product values or callbacks reach
        // the sold-out actions.
        FavouriteCardActionsField()
    }

}

/**
 * Draws the size selector and the add-to-basket button for a product that has at least one size in
 * stock. Both sheets opened from here get the full product data and callbacks, but not
 * selectedSizeInfo.
 */
@Composable
fun PreviouslyAddedInStockField(
    productId: Int? = null,
    image: String? = null,
    brandName: String? = null,
    displayName: String? = null,
    priceType: PriceType,
    actualPrice: Int?,
    colorName: String? = null,
    sizeConstant: String? = null,
    stockSizeList: List<NewSize> = emptyList(),
    sizeSystem: String? = null,
    deliveryDate: String? = null,
    context: Context = LocalContext.current,
    onAddToBasket: (productId: Int?) -> Unit = {},
    onAddFavorite: () -> Unit = {},
    onRemoveFavorite: () -> Unit = {},
) {
    // The current View is captured for the sheet content, which is built inside click lambdas that
    // cannot read composition locals.
    val myView = LocalView.current
    // Starts from the first size with isSelected == true, or null if none is selected. remember
    // is keyed on productId and stockSizeList, so a new product or size list resets this selection.
    val selectedSizeInfo = remember(productId, stockSizeList) { mutableStateOf(stockSizeList.firstOrNull { it.isSelected == true }) }
    // The selector card takes the width its inner row needs, a 17.dp spacer follows, and the
    // button fills the rest.
    Row(modifier = Modifier.fillMaxWidth()) {
        // Size selector; opens the size sheet only when there is more than one size
        Card(
            modifier = Modifier
                .height(46.dp)
                .clickable(enabled = stockSizeList.size > 1) {
                    // This runs only when there are at least two sizes, since clickable is
                    // disabled otherwise. The content lambda builds the closure object with all
                    // product values and invokes it at once inside the sheet.
                    ComposableDialogManager.show(
                        context = context,
                        content = { PreviouslyAddedCardPreviouslyAddedInStockFieldClosure4x1x1(
                            myView,
                            productId,
                            image,
                            brandName,
                            displayName,
                            priceType,
                            actualPrice,
                            colorName,
                            sizeConstant,
                            stockSizeList,
                            sizeSystem,
                            deliveryDate,
                            onAddToBasket,
                            onAddFavorite,
                            onRemoveFavorite
                        ).invoke() }
                    )
                },
            shape = RectangleShape,
            border = BorderStroke(1.dp, CardBorderColor),
            elevation = 0.dp
        ) {
            // Padding is applied before fillMaxWidth, so the label area is 36% of the width
            // available to the card after 12.dp on each side.
            Row(
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(0.36f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There are three cases. With no selected size or a null quantity, no label shows,
                // only the arrow. A quantity of 0 shows the "Beden Seçiniz" hint. Any other
                // quantity shows the size's valueText, or "Standart" when that is null.
                if (selectedSizeInfo.value?.stockQuantity != null) {
                    if (selectedSizeInfo.value?.stockQuantity == 0) {
                        Regular400Text(
                            text = "Beden Seçiniz",
                            style = TextStyle(
                                color = SizeHintColor,
                                fontSize = 14.sp
                            )
                        )
                    } else {
                        Text(
                            modifier = Modifier.offset(x = (-1).dp),
                            text = selectedSizeInfo.value?.valueText ?: "Standart",
                            style = TextStyle(
                                color = BlackGray2,
                                fontSize = 14.sp,
                                letterSpacing = 0.2.sp
                            )
                        )
                    }
                }
                // The weighted spacer pushes the arrow icon to the end of the label area.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_bottom_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                    tint = BlackGray2
                )
            }
        }
        Spacer(modifier = Modifier.width(17.dp))
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp),
            text = "SEPETE EKLE",
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                letterSpacing = 1.5.sp,
                lineHeight = 20.sp
            ),
            onClick = {
                if (selectedSizeInfo.value?.stockQuantity == 0) {
                    // When the selected size has zero stock, the button opens a sheet built by the
                    // second closure with the same product values and callbacks, instead of adding
                    // to the basket.
                    ComposableDialogManager.show(
                        context = context,
                        content = { PreviouslyAddedCardPreviouslyAddedInStockFieldClosure4x3x1(
                            myView,
                            productId,
                            image,
                            brandName,
                            displayName,
                            priceType,
                            actualPrice,
                            colorName,
                            sizeConstant,
                            stockSizeList,
                            sizeSystem,
                            deliveryDate,
                            onAddToBasket,
                            onAddFavorite,
                            onRemoveFavorite
                        ).invoke() }
                    )
                } else {
                    // The callback receives the selected size's variantId. With no selected size,
                    // stockQuantity reads as null, so the zero check is false and the callback
                    // gets null.
                    onAddToBasket(selectedSizeInfo.value?.variantId)
                }
            }
        )
    }
}
