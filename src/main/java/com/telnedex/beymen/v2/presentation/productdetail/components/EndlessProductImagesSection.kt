/*
 * Renders the image header of the product detail screen: an endless horizontal pager of remote
 * images loaded with Glide, each zoomable and tappable, with overlay controls stacked on top
 * inside one full-size Box. The caller's PagerState drives both the pager and the dot indicator,
 * so both always show the same page. The model, when present, decides which optional overlays
 * appear: the SensAI entry, the AR try-on link, shop-the-look and the badges. Most actions go back
 * to the caller through callback parameters, while the SensAI entry calls shareProduct and the
 * try-on entry opens a web view directly using the local Context.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailResponseModel
import com.telnedex.beymen.v2.presentation.homepage.components.dotslider.DotIndicatorItems
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.ScrollGesturePropagation
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.rememberZoomState
import com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.zoomable
import com.telnedex.beymen.v2.presentation.ui.components.TopBadge
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.ui.theme.AccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * Round translucent button used for every corner icon; padding comes before clip and clickable, so
 * the 10dp end and 8dp bottom gaps between stacked icons are neither clipped nor tappable, and the
 * ripple stays inside the pill shape.
 */
@Composable
fun BackgroundCircleIcon(
    @DrawableRes icon: Int,
    tint: Color = Color.Unspecified,
    badgeCount: Int? = null,
    onClick: () -> Unit = {}
) {
    Surface(
        shape = RoundedCornerShape(50),
        color = Color.White.copy(alpha = 0.6f),
        modifier = Modifier
            .padding(end = 10.dp, bottom = 8.dp)
            .clip(RoundedCornerShape(50))
            .clickable { onClick() }
    ) {
        Box(
            modifier = Modifier.padding(9.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                tint = tint
            )

            // The badge is drawn only for a positive count: null or 0 shows nothing, 5 shows "5",
            // and 150 is capped to "+99" so the text fits the 14dp circle.
            if (badgeCount != null && badgeCount > 0) {
                val text = if (badgeCount > 99) "+99" else badgeCount.toString()

                // Declared after the Icon so it draws on top, pushed 4dp past the bottom-end
                // corner so it overlaps the button edge.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = 4.dp, y = (4).dp)
                        .background(
                            color = Color.Black,
                            shape = CircleShape
                        )
                        .size(14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Normal450Text(
                        text = text,
                        color = Color.White,
                        fontSize = 7.sp,
                        lineHeight = 1.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Takes the image list and pager state from the caller, so swiping position survives recomposition
 * as long as the caller keeps the same PagerState; model may be null, in which case only the
 * pager, dots and fixed corner buttons are shown.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EndlessProductImagesSection(
    state: PagerState,
    images: ArrayList<String>,
    model: NewProductDetailResponseModel?,
    basketCount: Int? = null,
    onOpenZoomGallery: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onShopToLookClick: () -> Unit = {},
    onAddBasket: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Maps the endless pager's page to an index inside images
    val page = wrapIndex(state.currentPage, images.size)
    // Read once here because shareProduct and NavigationHelper need a Context inside click
    // lambdas, where composition locals cannot be read.
    val context = LocalContext.current
    val similarProducts = model?.productCombineRelations
    // True only for a non-null, non-empty relations list; it decides between the shop-the-look
    // pill and where the SensAI entry is placed.
    val showRelations = !similarProducts.isNullOrEmpty()

    Box(Modifier.fillMaxSize()) {
        EndlessHorizontalPager(
            modifier = Modifier.fillMaxWidth(1f),
            pageCount = images.size,
            state = state,
        ) { position ->
            val imagePath = images[position]
            // Created inside the page content, so zoom state is held per composed page rather than
            // shared across the pager.
            val zoomState = rememberZoomState()
            // Keyed on the callback, so the click handler object is rebuilt only when a different
            // onOpenZoomGallery is passed in.
            val onImageClick = remember(onOpenZoomGallery) {
                EndlessProductImagesSectionEndlessProductImagesSectionClosure6x1x1x1(onOpenZoomGallery)
            }

            GlideImage(
                model = imagePath,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .zoomable(
                        zoomState = zoomState,
                        scrollGesturePropagation = ScrollGesturePropagation.NotZoomed,
                        enabled = true,
                    )
                    .clickable(onClick = onImageClick),
                contentScale = ContentScale.Crop,
                requestBuilderTransform = EndlessProductImagesSectionEndlessProductImagesSectionClosure6x1x2(
                    position,
                    images
                )
            )
        }

        // With a single image there is nothing to indicate, so the dots are hidden.
        if (images.size > 1) {
            Surface(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(alignment = Alignment.BottomCenter),
                shape = CircleShape, color = Color.Black.copy(alpha = 0.3f)
            ) {
                DotIndicatorItems(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                    totalDots = images.size,
                    selectedIndex = page,
                    selectedDotIcon = R.drawable.ic_product_detail_selected_dot,
                    unSelectedDotIcon = R.drawable.ic_product_detail_unselected_dot
                )
            }
        }
        if (model != null) {
            // The SensAI entry appears in one of two places: as this bottom-start pill when there
            // are no relations, or as a bottom-end icon when relations exist. For example,
            // isSensAI with an empty relations list shows only this pill.
            if (model.isSensAI && !showRelations) {
                Surface(
                    shape = CircleShape,
                    color = Color.White.copy(alpha = 0.8f),
                    border = BorderStroke(1.dp, Color.Transparent),
                    modifier = Modifier
                        .padding(start = 10.dp, bottom = 10.dp)
                        .align(alignment = Alignment.BottomStart)
                        .clickable {
                            // Tapping the pill records an analytics event through shareProduct; no
                            // callback parameter is involved.
                            shareProduct(context, model)
                        }
                ) {
                    ComposableSingletons.EndlessProductImagesSectionBlocks.threeDViewRow()
                }
            }
            Column(
                Modifier.align(alignment = Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The try-on pill is shown only when an AR link is present, and its click opens
                // that link in a web view titled with the product's display name.
                model.pulpoArLink?.let {
                    Surface(
                        shape = CircleShape,
                        color = Color.White.copy(alpha = 0.6f),
                        modifier = Modifier
                            .padding(start = 10.dp, bottom = 10.dp)
                            .border(1.dp, Color.Transparent, CircleShape)
                            .clickable {
                                NavigationHelper.openWebViewWithCss(
                                    context, model.displayName, model.pulpoArLink
                                )
                            }
                    ) {
                        ComposableSingletons.EndlessProductImagesSectionBlocks.tryOnRow()
                    }
                }

                // Stacked below the try-on pill in the same column, so when both exist, try-on
                // sits above shop-the-look.
                if (showRelations) {
                    Surface(
                        shape = CircleShape,
                        color = Color.White.copy(alpha = 0.9f),
                        modifier = Modifier
                            .padding(
                                start = 10.dp, bottom = 10.dp
                            )
                            .clickable {
                                onShopToLookClick()
                            }
                    ) {
                        ComposableSingletons.EndlessProductImagesSectionBlocks.shopTheLookTitle()
                    }
                }
            }
        }
        // The fullscreen icon always appears and calls the same callback as tapping an image,
        // giving a second way into the zoom gallery.
        Box(Modifier.align(Alignment.BottomEnd)) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Counterpart of the bottom-start SensAI pill, used only when relations take that
                // bottom-start space.
                if (showRelations && model != null && model.isSensAI) {
                    BackgroundCircleIcon(R.drawable.ic_sensai, onClick = {
                        shareProduct(context, model)
                    })
                }
                BackgroundCircleIcon(R.drawable.ic_open_in_full, onClick = onOpenZoomGallery)
            }
        }
        // Shifted 12dp down so the share and basket buttons line up with the offset back button on
        // the opposite side.
        Box(
            Modifier
                .offset(x = 0.dp, y = 12.dp)
                .align(alignment = Alignment.TopEnd)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BackgroundCircleIcon(R.drawable.ic_share_re, onClick = onShareClick)
                // The basket button is the only icon given a count badge, fed from basketCount.
                BackgroundCircleIcon(
                    R.drawable.ic_basket_product_detail,
                    tint = AccentColor,
                    badgeCount = basketCount,
                    onClick = onAddBasket
                )
            }
        }
        // Holds the back button and, below it, the first top badge followed by every custom badge,
        // in list order.
        Column(
            Modifier.align(Alignment.TopStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconButton(
                onClick = onBackClick, modifier = Modifier.offset(x = 6.dp, y = 8.dp)
            ) {
                ComposableSingletons.EndlessProductImagesSectionBlocks.backIcon()
            }

            // Only the first top badge is displayed; the rest are ignored.
            model?.topBadges?.firstOrNull()?.let {
                TopBadge(
                    modifier = Modifier.padding(start = 10.dp, top = 4.dp),
                    text = it.badgeDisplayName,
                )
            }

            // An empty list skips this block entirely; each badge gets an 8dp spacer above it, and
            // null entries still render a card with empty text and the AccentColor background.
            model?.customBadges?.takeIf { it.isNotEmpty() }?.let { customBadges ->
                customBadges.forEach { badge ->
                    Spacer(modifier = Modifier.height(8.dp))
                    val shape = RoundedCornerShape(4.dp)
                    // A null, blank or malformed color string falls back to AccentColor; a valid
                    // value goes to parseColor as a string such as "#RRGGBB".
                    val backgroundColor = badge?.backgroundColor?.takeIf { it.isNotBlank() }?.let {
                        runCatching { Color(AndroidColor.parseColor(it)) }.getOrNull()
                    } ?: AccentColor
                    Card(
                        modifier = Modifier.padding(start = 10.dp),
                        shape = shape,
                        backgroundColor = backgroundColor,
                        elevation = 0.dp
                    ) {
                        // A name such as "New<br>Season" is split onto two lines by replacing the
                        // tag with a newline.
                        Regular400Text(
                            modifier = Modifier.padding(4.dp),
                            text = badge?.name?.replace("<br>", "\n") ?: "",
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            color = badge?.textColor?.takeIf { it.isNotBlank() }?.let {
                                // Text color follows the same parse-or-fallback rule as the
                                // background, but falls back to PrimaryTextColor.
                                runCatching { Color(AndroidColor.parseColor(it)) }.getOrNull()
                            } ?: PrimaryTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Despite its name, this sends a search-tracking analytics event built from the product data; it
 * does not open a share sheet.
 */
fun shareProduct(
    context: Context,
    data: NewProductDetailResponseModel,
) {
    // The name is used only when both parts exist, joined with no separator: brandName "A" and
    // displayName "B" give "AB". If either part is null, a single space is sent instead.
    val productName = if (data.brandName != null && data.displayName != null) {
        data.brandName + data.displayName
    } else {
        " "
    }
    // The id is extracted from the share URL; a missing URL or an id that cannot be extracted both
    // fall back to a single space, so trackSearch never receives null.
    val productId = if (data.shareUrl != null) {
        FirebaseManager.getProductIdFromUrl(data.shareUrl) ?: " "
    } else {
        " "
    }
    BeymenApplication.analyticsV2.trackSearch(productName, productId)
}
