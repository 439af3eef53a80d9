/*
 * Renders the top of a favourite-product card as a white row: a tappable product image on the left
 * and, on the right, a column holding the brand, a "Sil" remove label, the display name and the
 * price area. Tapping the image opens the product detail screen and stores the favourites tab as
 * the current bottom navigation item in client preferences. Tapping "Sil" may ask FavoriteManager
 * to remove the favourite, showing a snackbar from its callback, and then always calls onRemove. A
 * case-insensitive "Chanel" brand match switches the brand and display name text to alternate
 * colours.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.google.android.material.snackbar.Snackbar
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.presentation.ui.components.BottomAppBarLabel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.chanelBrandColor
import com.telnedex.beymen.v2.presentation.ui.theme.chanelDisplayNameColor
import com.telnedex.beymen.v2.presentation.ui.theme.defaultBrandColor
import com.telnedex.beymen.v2.presentation.ui.theme.defaultDisplayNameColor
import com.telnedex.beymen.v2.presentation.ui.theme.removeTextColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FavouriteCardTopField(
    productId: Int?,
    image: String?,
    brandName: String?,
    displayName: String?,
    actualPrice: Int? = null,
    availableStock: Int? = null,
    newDiscountRateText: String? = null,
    isFromNewFavorite: Boolean = false,
    priceType: PriceType,
    onRemove: () -> Unit = {},
) {
    // String?.equals with ignoreCase returns false for a null brandName here, so a missing brand
    // falls back to the default colours.
    val chanelCheck = brandName.equals("Chanel", true)
    // The click lambdas below capture this context, using it to open product detail and to look up
    // the snackbar text.
    var context = LocalContext.current
    // The snackbar is anchored to the current host view, since the callback runs outside any
    // composable scope.
    val view = LocalView.current
    // The white fill is drawn behind the whole row, including the 18dp gap between image and text.
    Row(modifier = Modifier.drawBehind {
        drawRect(Color.White)
    }) {

        // The weights 0.24 and 0.76 add up to 1, so they split the width left after the 18dp
        // spacer. On a 318dp row, 300dp remains, giving a 72dp image column; aspectRatio 0.72 then
        // makes the card 72 / 0.72 = 100dp tall.
        Card(
            modifier = Modifier
                .aspectRatio(0.72f)
                .weight(.24f, true)
                .clickable {
                    // A null productId leaves the tap without effect, as there is no product
                    // to open.
                    if (productId == null) return@clickable
                    // Navigation is started first, and only then is the FAVORITE label written
                    // under "CurrentBottomNavItem".
                    NavigationHelper.openProductDetail(context, productId.toString())
                    BeymenApplication.clientPreferences.putString(
                        "CurrentBottomNavItem",
                        BottomAppBarLabel.FAVORITE.labelname
                    )
                },
            shape = RectangleShape,
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        ) {
            // The same drawable serves as both placeholder and error image, so a null or failing
            // URL still fills the card.
            GlideImage(
                model = image,
                contentDescription = "" ,
                requestBuilderTransform = { it.placeholder(R.drawable.beymen_home_placeholder)
                    .error(R.drawable.beymen_home_placeholder).load(image) },
                modifier = Modifier,
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(modifier = Modifier.width(18.dp))
        Column(Modifier.weight(0.76f, true), verticalArrangement = Arrangement.Top) {
            // With weight 1f on the brand text, it takes all the space the label leaves, which
            // keeps "Sil" at the row's trailing edge.
            Row(horizontalArrangement = Arrangement.SpaceBetween) {
                Medium500Text(
                    brandName ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    fontFamily = createFontFamily(500, brandName ?: "", 700),
                    style = TextStyle(
                        color = if (chanelCheck) chanelBrandColor else defaultBrandColor,
                        fontSize = 14.sp,
                        letterSpacing = 0.2.em,
                        lineHeight = 16.sp,
                    ),
                )
                Normal450Text(
                    "Sil",
                    modifier = Modifier
                        .offset(x = 2.dp)
                        .clickable {
                            // Only favourites from the new favourites flow are removed through FavoriteManager
                            if (productId != null && isFromNewFavorite && actualPrice != null) {
                                // All three callback arguments are ignored, so the snackbar is
                                // shown whenever the callback fires, whatever it reports.
                                FavoriteManager.instance.removeFavorite(productId, actualPrice) { _, _, _ ->
                                    Snackbar.make(
                                        view,
                                        context.getString(R.string.product_was_removed_from_favorites),
                                        Snackbar.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            // onRemove runs at once, without waiting for the removal callback. It
                            // also runs when the check above fails, for example when actualPrice
                            // is null.
                            onRemove()
                        },
                    color = removeTextColor,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // The 28dp end padding keeps the display name away from the row's trailing edge, below
            // the "Sil" label.
            Medium500Text(
                text = displayName ?: "",
                modifier = Modifier
                    .padding(end = 28.dp),
                fontFamily = createFontFamily(400, brandName ?: "", 400),
                style = TextStyle(
                    color = if (chanelCheck) chanelDisplayNameColor else defaultDisplayNameColor,
                    fontSize = 13.sp,
                    letterSpacing = 0.2.em,
                    lineHeight = 16.sp,
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Only the price type, brand, stock and discount text are passed on; actualPrice is
            // used solely for the removal call.
            renderPriceField(
                priceType,
                brandName,
                availableStock,
                newDiscountRateText
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
