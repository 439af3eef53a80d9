/*
 * Renders a sponsored ad block in a product list. The block shows either a 16:9 video built from
 * the video model or a tappable banner image, followed by an optional product card labelled
 * "Sponsorlu". One ad id is taken from the video model first and the banner second, and it is
 * shared by every tap handler and by the impression check. The impression check runs on the outer
 * column's layout passes. It calls onImpression once per remembered ad id when at least half of
 * the column lies inside the host view. Taps report onClick with the id, then open a product
 * detail screen or pass a parsed link to the deep-link manager.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.v2.data.model.response.bannerAd.MixBannerItem
import com.telnedex.beymen.v2.presentation.checkout.productcard.CheckoutProductCard
import com.telnedex.beymen.v2.presentation.ui.theme.BannerAdBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.formatCurrency
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import kotlin.math.max
import kotlin.math.min

/**
 * Every parameter has a default. With both banner and video model null, the ad id is null, so no
 * impression or click id is ever reported, and the image branch still builds requests from a null
 * URL.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EvvinixBannerAdComponent(
    context: Context = LocalContext.current,
    banner: MixBannerItem? = null,
    evvinixGridVideoModel: DynamicVastVideoModel? = null,
    onImpression: (String) -> Unit = {},
    onClick: (String) -> Unit = {}
) {
    // The video model's id wins. If a video model has a null adId, the banner's adId is used
    // instead.
    val effectiveAdId = evvinixGridVideoModel?.adId ?: banner?.banner?.adId
    // Keyed on the ad id, so a different ad placed in the same slot starts with the flag cleared
    // and can report its own impression. The flag itself stops repeated reports on later layout
    // passes.
    var impressionSent by remember(effectiveAdId) { mutableStateOf(false) }
    val view = LocalView.current
    val builder = Modifier
        .fillMaxWidth()
        .background(color = BannerAdBackgroundColor)
        .padding(16.dp)
        .onGloballyPositioned { coordinates ->
            // Bileşenin en az yarısı görünür olduğunda gösterim bir kez bildirilir
            if (!impressionSent && effectiveAdId != null) {
                // The host view's size serves as the viewport: the column's window bounds are
                // clipped to the rectangle from (0,0) to this size. While the view still has zero
                // size, the check is skipped until a later pass.
                val viewVisibleWidth = view.width.toFloat()
                val viewVisibleHeight = view.height.toFloat()
                if (viewVisibleWidth > 0f && viewVisibleHeight > 0f) {
                    val bounds = coordinates.boundsInWindow()
                    val componentTop = bounds.top
                    val componentBottom = bounds.bottom
                    val componentLeft = bounds.left
                    val componentRight = bounds.right
                    // This is the full area of the column's bounds. A zero area is skipped, so the
                    // ratio below never divides by zero.
                    val totalComponentArea = (componentRight - componentLeft) * (componentBottom - componentTop)
                    if (totalComponentArea > 0f) {
                        // Each edge is clipped to the viewport. The max(0, ...) on width and
                        // height turns a column lying fully outside the view into zero visible
                        // area rather than a negative one.
                        val visibleTop = max(componentTop, 0f)
                        val visibleBottom = min(componentBottom, viewVisibleHeight)
                        val visibleLeft = max(componentLeft, 0f)
                        val visibleRight = min(componentRight, viewVisibleWidth)
                        val visibleWidth = max(0f, visibleRight - visibleLeft)
                        val visibleHeight = max(0f, visibleBottom - visibleTop)
                        val visibleArea = visibleWidth * visibleHeight
                        // Example: the view is 1080x2000 and the full-width bounds run from top
                        // 1800 to bottom 2400. That gives 200 of 600 rows visible, a ratio of
                        // 0.33, so nothing is reported. Once scrolled to top 1600, 400 of 600 rows
                        // are visible, a ratio of 0.67, and the impression fires.
                        val visibilityRatio = visibleArea / totalComponentArea
                        if (visibilityRatio >= 0.5f) {
                            // The flag is set here so that later layout passes skip the whole
                            // check for this ad id.
                            impressionSent = true
                            onImpression(effectiveAdId)
                        }
                    }
                }
            }
        }
    Column(
        modifier = builder,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A video model takes the whole media slot. The banner image is drawn only when no video
        // model is given, even if banner data exists.
        if (evvinixGridVideoModel != null) {
            // videoKey falls back to the banner product's id when displayOrder is null. With both
            // null, the interpolated key ends in "null".
            ProductListVastVideoComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                model = evvinixGridVideoModel,
                videoKey = "evvinix_banner_ad_${evvinixGridVideoModel.displayOrder ?: banner?.product?.id}",
                onClick = {
                    val id = effectiveAdId
                    if (id != null) onClick(id)
                    val link = (evvinixGridVideoModel.link ?: banner?.banner?.link)
                    if (!link.isNullOrBlank()) {
                        // This is reached only for a non-blank link, with the video link preferred
                        // over the banner link. The click id has already been reported, so a tap
                        // without a link only reports the click.
                        val uri = Uri.parse(link)
                        DeepLinkManager.handleDeepLink(
                            uri,
                            context as HomeActivity,
                            UniversalDeepLinkTypes.DeepLink
                        )
                    }
                }
            )
        } else {
            // The ratio stays null until an image reports its size. While it is null, the image
            // gets no aspect-ratio modifier and is sized by FillWidth alone. It is keyed on the
            // URL, so a new image does not inherit the old ratio.
            var imageAspectRatio by remember(banner?.banner?.imageUrl) { mutableStateOf<Float?>(null) }
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(banner?.banner?.imageUrl)
                .listener { _, result ->
                    val drawable = result.drawable
                    val intrinsicWidth = drawable.intrinsicWidth
                    val intrinsicHeight = drawable.intrinsicHeight
                    // The ratio is width over height of the drawable, so a 1200x400 image gives
                    // 3.0. A non-positive height leaves the previous value in place.
                    if (intrinsicHeight > 0) {
                        imageAspectRatio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                    }
                }
                .build()

            // Glide loads the same URL in requestBuilderTransform, where ImageAspectRatioListener
            // writes the ratio it reports into the same state as the listener above.
            GlideImage(
                model = imageRequest,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        imageAspectRatio?.let { ratio ->
                            Modifier.aspectRatio(ratio)
                        } ?: Modifier
                    )
                    .clickable {
                        // This follows the same order as the video tap: report the id first, then
                        // deep-link only when the banner link is non-blank.
                        val id = effectiveAdId
                        if (id != null) onClick(id)
                        val link = banner?.banner?.link
                        if (!link.isNullOrBlank()) {
                            val uri = Uri.parse(banner?.banner?.link)
                            DeepLinkManager.handleDeepLink(
                                uri,
                                context as HomeActivity,
                                UniversalDeepLinkTypes.DeepLink
                            )
                        }
                    },
                contentScale = ContentScale.FillWidth,
                requestBuilderTransform = { requestBuilder ->
                    requestBuilder.load(banner?.banner?.imageUrl)
                        .listener(ImageAspectRatioListener { ratio -> imageAspectRatio = ratio })
                }
            )
        }

        // Ürün gösterimi
        val vastProduct = evvinixGridVideoModel?.product
        val mixBannerProduct = banner?.product

        // The video product is used only alongside a video model. If a video model carries no
        // product, the banner's product card is shown instead. With neither product, no card is
        // drawn.
        if (evvinixGridVideoModel != null && vastProduct != null) {
            // A null SKU becomes an empty productId. The price is converted to Double and
            // formatted, and a null price shows an empty string.
            CheckoutProductCard(
                modifier = Modifier
                    .padding(
                        start = 18.dp,
                        top = 12.dp,
                        end = 18.dp,
                        bottom = 12.dp
                    )
                    .clickable {
                        val id = effectiveAdId
                        if (id != null) onClick(id)
                        // The SKU wins: when present, the product detail screen opens by SKU and
                        // the links are ignored. Without a SKU, pdpUrl (or else the video link) is
                        // deep-linked if it is non-blank.
                        val link = vastProduct.pdpUrl ?: evvinixGridVideoModel.link
                        vastProduct.sku?.let { NavigationHelper.openProductDetail(context, it) } ?: run {
                            if (!link.isNullOrBlank()) {
                                val uri = Uri.parse(link)
                                DeepLinkManager.handleDeepLink(
                                    uri,
                                    context as HomeActivity,
                                    UniversalDeepLinkTypes.DeepLink
                                )
                            }
                        }
                    },
                productId = vastProduct.sku ?: "",
                productImage = vastProduct.imageUrl,
                brandName = vastProduct.brand,
                displayName = vastProduct.name,
                attributes = null,
                quantity = null,
                priceType = PriceType.OnePrice(vastProduct.price?.toDouble()?.formatCurrency() ?: ""),
                isGift = false,
                deliveryDate = null,
                variantStockNotEnoughText = null,
                twentyFourCargoInformation = null,
                imageBottomBadgeVisibility = false,
                productBadgeName = "Sponsorlu"
            )
        } else if (mixBannerProduct != null) {
            // The banner product's price is formatted when present, and a null price passes null
            // to OnePrice.
            CheckoutProductCard(
                modifier = Modifier
                    .padding(
                        start = 18.dp,
                        top = 12.dp,
                        end = 18.dp,
                        bottom = 12.dp
                    )
                    .clickable {
                        val id = effectiveAdId
                        if (id != null) onClick(id)
                        // The numeric id is converted to Long and then to text before opening the
                        // product detail screen. A null id only reports the click.
                        mixBannerProduct.id?.let { NavigationHelper.openProductDetail(context, it.toLong().toString()) }
                    },
                productId = mixBannerProduct.id.toString(),
                productImage = mixBannerProduct.imageUrl,
                brandName = mixBannerProduct.brandName,
                displayName = mixBannerProduct.displayName,
                attributes = null,
                quantity = null,
                priceType = PriceType.OnePrice(mixBannerProduct.price?.formatCurrency()),
                isGift = false,
                deliveryDate = null,
                variantStockNotEnoughText = null,
                twentyFourCargoInformation = null,
                imageBottomBadgeVisibility = false,
                productBadgeName = "Sponsorlu"
            )
        }
    }
}
