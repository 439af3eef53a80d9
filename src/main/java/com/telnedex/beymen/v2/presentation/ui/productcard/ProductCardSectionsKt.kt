/*
 * Builds the Compose pieces of a product card: a swipeable image area with overlays, a
 * single-image variant, and a brand and name text block. EndlessImageSection turns the screen
 * width into pixel sizes, writes them into each image URL and shows the pages in an endless pager
 * driven by a PagerState the caller owns. Badges, colour count, favourite mark and basket icon are
 * stacked in one Box by alignment. The dot indicator reads a separate currentPage argument, so the
 * caller must keep it in step with the pager. ImageSection loads one URL with Coil's AsyncImage,
 * and ProductTitleAndInfoSection draws two text lines whose font family is chosen from the brand
 * name.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.load
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.BadgeType
import com.telnedex.beymen.v2.presentation.homepage.components.dotslider.DotIndicatorItems
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.theme.AdBadgeBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.OnPrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

/**
 * The lambdas are the only outputs. onImagePositioned receives the outer Box's coordinates each
 * time it is laid out, onClick fires from the basket icon, and showBackInStockWhenStockOut decides
 * whether a sold-out item still shows that icon.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun EndlessImageSection(
    images: List<String>?,
    product: ProductListItem,
    currentPage: Int,
    isFromProductDetail: Boolean = false,
    isBig: Boolean = false,
    pagerState: PagerState,
    isFav:Boolean,
    onImagePositioned: (LayoutCoordinates) -> Unit = {},
    showBackInStockWhenStockOut: (Boolean) -> Boolean,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    // Integer arithmetic on the screen width: with a width of 1080, a big card gets 1076 and a
    // half-width card gets (1080 - 4) / 2 = 538.
    val width = if (isBig) (BeymenApplication.screenWidth) - 4 else (BeymenApplication.screenWidth - 4) / 2
    // Height keeps a width-to-height ratio of 0.72 and is truncated, so a width of 538 gives 747.2
    // and then 747.
    val height = (width / 0.72).toInt()

    // The 150dp minimum height gives the overlays room even when images is null and no pager is
    // drawn.
    Box(
        modifier = Modifier
            .heightIn(min = 150.dp)
            .onGloballyPositioned(onImagePositioned)
    ) {
        // A null list skips both the pager and the dots, but the overlays below are still drawn.
        images?.let { imgList ->
            EndlessHorizontalPager(
                pageCount = imgList.size,
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
            ) { index ->
                var resizedImage = imgList[index]
                // The computed width and height are passed as strings to fill the size
                // placeholders in the URL, for example "538" and "747".
                resizedImage = resizedImage.replaceSizePlaceholders(width.toString(), height.toString())
                // The ImageView is created and starts loading through Coil's load extension inside
                // factory. No update block is given, so the load is issued only when the view is
                // created.
                AndroidView(
                    factory = {
                        ImageView(context).apply { load(resizedImage) }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Dots appear only when there are at least two images, since a single picture has
            // nothing to page through.
            if (images.size > 1) {
                Surface(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .align(Alignment.BottomCenter),
                    shape = CircleShape,
                    color = Color.Black.copy(alpha = 0.3f),
                    elevation = 0.dp
                ) {
                    // selectedIndex comes from the caller's currentPage, not from pagerState, so
                    // the caller must map the endless pager's page to an index within images.
                    DotIndicatorItems(
                        modifier = Modifier
                            .padding(
                                horizontal = 4.dp,
                                vertical = 6.dp,
                            ),
                        totalDots = images.size,
                        selectedIndex = currentPage,
                        selectedDotIcon = R.drawable.ic_product_detail_selected_dot,
                        unSelectedDotIcon = R.drawable.ic_product_detail_unselected_dot
                    )
                }
            }
        }
        // The colour hint shows only when colorCount is non-null and positive. A count of 3 reads
        // "+3 Renk".
        product.colorCount?.let {
            if (it > 0) {
                Box(
                    Modifier.align(Alignment.BottomStart)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_colors),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(5.dp)
                                .size(18.dp)
                        )
                        Medium500Text(
                            text = "+"+it+" Renk",
                            style = TextStyle(
                                color = PrimaryColor,
                                fontSize = 9.sp
                            )
                        )
                    }
                }
            }
        }
        Box(
            Modifier.align(Alignment.TopStart)
        ) {
            Column(Modifier.padding(4.dp)) {
                // Only the first top badge is used, and only when its display name is not blank.
                product.topBadges?.firstOrNull()?.badgeDisplayName?.let {
                    if (it.isNotBlank()) {
                        Card(
                            modifier = Modifier,
                            shape = RoundedCornerShape(4.dp),
                            backgroundColor = PrimaryColor,
                            elevation = 0.dp
                        ) {
                            Normal450Text(
                                text = it,
                                modifier = Modifier.padding(4.dp),
                                style = TextStyle(
                                    color = OnPrimaryColor,
                                    fontSize = 9.sp,
                                    lineHeight = 11.sp
                                )
                            )
                        }
                    }
                }
                // This spacer is drawn even when there is no top badge, so the ad and custom
                // badges always start 4dp lower.
                Spacer(Modifier.height(4.dp))
                // A null isAdProduct counts as false. When it is true the card is drawn even if
                // the display text is null, showing an empty string.
                if (product.isAdProduct == true) {
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = AdBadgeBackgroundColor,
                        elevation = 0.dp
                    ) {
                        Normal450Text(
                            text = product.evvinixDisplayText?:"",
                            modifier = Modifier.padding(4.dp),
                            style = TextStyle(
                                color = OnPrimaryColor,
                                fontSize = 9.sp,
                                lineHeight = 11.sp
                            )
                        )
                    }
                }
                // Each custom badge gets its own spacer and card. A null entry still produces a
                // card, with the default colours and empty text.
                product.customBadges?.forEach {
                    Spacer(Modifier.height(4.dp))
                    // The background colour is parsed from the badge's colour string with
                    // Android's parseColor inside runCatching. A null, blank or unparseable string
                    // falls back to PrimaryColor, while a value such as "#FF0000" gives red.
                    Card(
                        modifier = Modifier,
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = it?.backgroundColor?.let { color ->
                            if (color.isNotBlank()) runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrNull() ?: PrimaryColor else PrimaryColor
                        } ?: PrimaryColor,
                        elevation = 0.dp
                    ) {
                        // "<br>" in the name becomes a line break, so a badge can span several
                        // lines. The text colour uses the same parse-or-fallback rule, with
                        // OnPrimaryColor as the default.
                        Normal450Text(
                            text = it?.name?.replace("<br>", "\n")?:"",
                            modifier = Modifier.padding(4.dp),
                            color = it?.textColor?.let { color ->
                                if (color.isNotBlank()) runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrNull() ?: OnPrimaryColor else OnPrimaryColor
                            } ?: OnPrimaryColor,
                            fontSize = 9.sp,
                            lineHeight = 12.sp
                        )
                    }
                }
            }
        }
        // The offset moves the favourite icon 2dp left and 4dp down from the top-end corner.
        Box(
            Modifier
                .offset(x = -2.dp, y = 4.dp)
                .align(Alignment.TopEnd)
        ) {
            // The favourite icon is tinted black for the brand "chanel" in any letter case and
            // white for every other brand.
            if (isFav) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_fav_list),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(9.dp)
                        .size(18.dp),
                    tint = if (product.brandName.equals("chanel", ignoreCase = true)) {
                        Color.Black
                    } else {
                        Color.White
                    }
                )
            }
        }
        // Don't show basket icon on product list if product is SOLD OUT(TUKENDI)
        val showBasketIcon =
            !isFromProductDetail && product.bottomBadge?.BadgeType != BadgeType.TUKENDI.type ||
            product.bottomBadge?.BadgeType == BadgeType.TUKENDI.type && showBackInStockWhenStockOut(product.showBackInStockFeatureWhenStockOut == true)

        // Because && binds tighter than ||, the icon shows on a list screen for any item not
        // marked TUKENDI, including items with no bottom badge. A TUKENDI item shows it on any
        // screen only if the callback returns true. The callback is evaluated only for TUKENDI
        // items, and on the detail screen a non-sold-out item never gets the icon.
        if (showBasketIcon) {
            // Color.Unspecified keeps the drawable's own colours, and the click handler is
            // attached to the icon alone, not to the whole image.
            Icon(
                painter =  painterResource(id = R.drawable.ic_basket),
                contentDescription = "",
                modifier = Modifier
                    .padding(6.dp)
                    .clickable { onClick() }
                    .align(Alignment.BottomEnd),
                tint = Color.Unspecified
            )
        }
    }
}
/**
 * Shows one image at a fixed height, 480dp when big and 280dp otherwise, at full width. FillBounds
 * stretches the image to that box without keeping its aspect ratio.
 */
@Composable
fun ImageSection(
    image: String?,
    isFromProductDetail: Boolean = false,
    isBig: Boolean = false,
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier

    ) {
        // AsyncImage uses the loader returned by initPlatformTrustImageLoader for this context
        // rather than Coil's default loader.
        val imageLoader = initPlatformTrustImageLoader(context)
        // The same placeholder drawable is shown while the image loads and when loading fails.
        AsyncImage(
            model = image,
            imageLoader = imageLoader,
            contentDescription = null,
            modifier = Modifier
                .height(if (isBig) 480.dp else 280.dp)
                .fillMaxWidth(),
            placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
            error = painterResource(id = R.drawable.beymen_home_placeholder),
            contentScale = ContentScale.FillBounds
        )
        // The basket icon appears only outside the product detail screen and reports taps through
        // onClick.
        if (!isFromProductDetail) {
            Icon(
                painter =  painterResource(id = R.drawable.icon_to_basket_fav),
                contentDescription = "",
                modifier = Modifier
                    .padding(6.dp)
                    .clickable { onClick() }
                    .align(Alignment.BottomEnd),
                tint = Color.Unspecified
            )
        }
    }

}
/**
 * Null brand or display names become empty strings. The chanel weight arguments replace the
 * default weight override of 700 for each line.
 */
@Composable
fun ProductTitleAndInfoSection(
    brandName: String?,
    displayName: String?,
    chanelWeightBrand: Int? = null,
    chanelWeightDisplay: Int? = null
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        // The brand line is clipped to one line with an ellipsis.
        Text(
            text = brandName.orEmpty(),
            style = TextStyle(
                color = PrimaryColor,
                fontSize = 13.sp,
                fontWeight = FontWeight(500),
                fontFamily = createFontFamily(500, brandName.orEmpty(), weightOverride = chanelWeightBrand ?: 700),
                lineHeight = 16.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // minLines and maxLines are both 2, so the name always takes two lines of height and cards
        // with short names line up with the rest. The font family is still chosen from brandName,
        // not displayName.
        Text(
            text = displayName.orEmpty(),
            style = TextStyle(
                color = SecondaryTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(450),
                fontFamily = createFontFamily(500, brandName.orEmpty(), weightOverride = chanelWeightDisplay ?: 700),
                lineHeight = 14.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2
        )
    }
}
