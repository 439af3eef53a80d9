/*
 * Shows a product image for a checkout card in a fixed-ratio card and lays at most one badge over
 * its bottom edge. The badge is chosen in order: an out-of-stock label first, then a top-delivery
 * badge, then a 24-hour cargo badge. The choice depends on the stock flags, the stock-not-enough
 * text, the visibility flag and how the requested quantity compares with cargo stock. Tapping the
 * card opens the product detail screen unless the card is shown from favorites.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.imageLoader
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.model.TwentyFourHoursCargoInformation
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.DeliveryBadgeColor
import com.telnedex.beymen.v2.presentation.ui.theme.OutOfStockOverlayColor

/**
 * isOutOfStock and isFast are nullable, and only an exact true turns them on, so null acts like
 * false.
 */
@Composable
fun CheckoutCardImageField(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    isFromFavorite: Boolean = false,
    twentyFourCargoInformation: TwentyFourHoursCargoInformation?,
    topDeliveryInformation: TopDeliveryInformation? = null,
    variantStockNotEnoughText: String?,
    quantity: String?,
    contentScale: ContentScale = ContentScale.Crop,
    isOutOfStock: Boolean? = false,
    badgeFontSize: Int = 10,
    imageBottomBadgeVisibility: Boolean,
    isFast: Boolean? = false,
    fixedHeight: Dp? = null,
    alignToTop: Boolean = false
) {
    val context = LocalContext.current

    // The 0.72 ratio is width over height, so a 100dp-wide card is about 138.9dp tall. The card is
    // shifted 1dp down unless alignToTop is set.
    Card(
        modifier = modifier
            .aspectRatio(0.72f)
            .clickable {
                // In the favorites context a tap does nothing. Otherwise productId is passed on as
                // it is, even when null.
                if (isFromFavorite.not()){
                    NavigationHelper.openProductDetail(context, productId)
                }

            }.then(if (!alignToTop) Modifier.offset(0.dp, 1.dp) else Modifier),
        shape = RectangleShape,
        backgroundColor = Color.Unspecified,
        elevation = 0.dp
    ) {

        // The Box lets the image fill the card while each badge aligns itself to BottomStart on
        // top of it.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {

            // The same placeholder drawable is used while loading and on error, so a failed load
            // looks like a pending one.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                imageLoader = context.imageLoader,
                model = productImage,
                contentDescription = "",
                placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
                error = painterResource(id = R.drawable.beymen_home_placeholder),
                contentScale = contentScale,
            )


            // The out-of-stock branch comes first and does not check imageBottomBadgeVisibility,
            // so this label shows even when other badges are hidden.
            if (isOutOfStock == true) {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                    color = OutOfStockOverlayColor.copy(alpha = 0.8f)
                ) {
                    // The label is a fixed literal, not a string resource, so it does not change
                    // with locale.
                    Medium500Text(
                        text = "TÜKENDİ",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = 1.dp,
                                vertical = 2.5.dp
                            ),
                        color = Color.White,
                        fontSize = badgeFontSize.sp,
                        letterSpacing = .2.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    )

                }
            } else if (topDeliveryInformation?.badgeDisplayName.isNullOrEmpty()
                    .not() && (variantStockNotEnoughText == null || variantStockNotEnoughText.isBlank()) && imageBottomBadgeVisibility
            ) {
                // Reached only when badgeDisplayName is non-empty, the stock-not-enough text is
                // null or blank, and badges are visible. If only visibility is false, control
                // falls to the cargo branch, which checks visibility again and shows nothing.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart),
                    color = DeliveryBadgeColor.copy(alpha = 0.8f)
                ) {
                    // The empty-string fallback only satisfies the nullable type, since the branch
                    // condition already requires a non-empty name.
                    Medium500Text(
                        text = topDeliveryInformation?.badgeDisplayName ?: "",

                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                horizontal = 1.dp,
                                vertical = 2.5.dp
                            ),
                        color = Color.White,
                        fontSize = badgeFontSize.sp,
                        letterSpacing = .2.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.sp
                    )
                }
            } else {

                // Inside apply, available and this.quantity belong to the cargo info. When the
                // cargo info is null, no badge is drawn at all.
                twentyFourCargoInformation?.apply {
                    if (available && (variantStockNotEnoughText.isNullOrBlank())) {
                        // A null quantity counts as 1 item. The stock count falls back to 0, so
                        // missing stock hides the badge for any quantity of 1 or more.
                        val quantityToCheck = quantity?.toInt() ?: 1

                        val stockQuantity = this.quantity ?: 0


                        // Example: quantity "2" with stock 3 passes (2 <= 3), while quantity "4"
                        // with stock 3 shows no badge.
                        if (quantityToCheck <= stockQuantity && imageBottomBadgeVisibility) {
                            // Badge gösterilecek
                            Surface(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.BottomStart),
                                color = DeliveryBadgeColor.copy(alpha = 0.8f)
                            ) {
                                // isFast gives a fixed label. Otherwise the name comes from the
                                // client settings, falling back to the fast_delivery string when
                                // the settings or the name are null.
                                val deliveryText = if (isFast == true) {
                                    "Beymen Fast"
                                } else {
                                    BeymenApplication.getClientPreferences()
                                        .getSettings()?.twentyFourHoursCargoDisplayName
                                        ?: stringResource(R.string.fast_delivery)
                                }

                                // Uses the same text styling as the other two badges, so all three
                                // look alike apart from their text and colour.
                                Medium500Text(
                                    text = deliveryText,
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .padding(
                                            horizontal = 1.dp,
                                            vertical = 2.5.dp
                                        ),
                                    color = Color.White,
                                    fontSize = badgeFontSize.sp,
                                    letterSpacing = .2.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 10.sp
                                )
                            }
                        }
                    }
                }

            }

        }
    }
}
