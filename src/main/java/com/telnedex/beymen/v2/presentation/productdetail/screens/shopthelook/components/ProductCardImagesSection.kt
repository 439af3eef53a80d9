/*
 * Builds the image area of a shop-the-look product card as one Box with an endless horizontal
 * image pager drawn first and optional overlays stacked above it. A single remembered pager state
 * drives both the pager and the dot indicator, whose index is recomputed from the pager's current
 * page and the image count on each recomposition. Each overlay appears only under its own
 * condition: the badge when topBadge is non-null, the heart when isFavorite is true, the basket
 * button when stock is positive and the dots when there are at least two images.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.extensions.replaceSizePlaceholders
import com.telnedex.beymen.v2.data.model.response.productdetail.TopBadgeModel
import com.telnedex.beymen.v2.presentation.homepage.components.dotslider.DotIndicatorItems
import com.telnedex.beymen.v2.presentation.ui.components.TopBadge
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import com.telnedex.beymen.v2.presentation.ui.theme.topBadgeColor
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader
import androidx.compose.ui.platform.LocalContext

/**
 * All parameters except images have defaults, so a caller passing only images gets the pager alone
 * and no overlays; onAddToBasketClick can only fire through the basket button, which exists only
 * for positive stock.
 */
@Composable
fun ProductCardImageSection(
    images: List<String>,
    topBadge: TopBadgeModel? = null,
    isFavorite: Boolean = false,
    stock: Int? = null,
    onAddToBasketClick: () -> Unit = {},
) {
    // LocalContext is a composition local, so it is read here in composable scope and then handed
    // to the image loader setup for every page.
    val context = LocalContext.current
    // Remembering the state keeps the swiped position across recompositions instead of resetting
    // the pager each time the card recomposes.
    val state = rememberEndlessPagerState()
    // Recomputed on every recomposition from state.currentPage and images.size, so the selected
    // dot follows the pager.
    val currentPage = wrapIndex(state.currentPage, images.size)

    // Box draws its children in declaration order, so every overlay below sits on top of the pager
    // images.
    Box {
        // Image pager - 0.72 ratio
        EndlessHorizontalPager(
            state = state,
            pageCount = images.size,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            AsyncImage(
                model = images[page].replaceSizePlaceholders("900", "1254"),
                contentDescription = "",
                imageLoader = initPlatformTrustImageLoader(context),
                modifier = Modifier
                    .aspectRatio(0.72f)
                    .fillMaxWidth(),
                placeholder = painterResource(id = R.drawable.beymen_productdetail_placeholder),
                error = painterResource(id = R.drawable.beymen_productdetail_placeholder),
                contentScale = ContentScale.FillBounds,
            )
        }

        // Top badge - top left
        topBadge?.let {
            // The badge is anchored to the top-left corner with 5dp padding and uses a fixed 9sp
            // font, showing badgeDisplayName from the model.
            TopBadge(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(5.dp),
                text = it.badgeDisplayName,
                textStyle = TextStyle(fontSize = 9.sp, lineHeight = 10.sp),
                color = topBadgeColor,
            )
        }

        // Favorite icon - top right
        if (isFavorite) {
            // The white backing sits 9dp in from the top and right edges; it only displays the
            // favourite state and has no click handler here.
            Surface(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 9.dp, end = 9.dp),
                color = Color.White,
            ) {
                // The rounded favourite icon is tinted red and padded 6dp inside its white
                // backing.
                Icon(
                    Icons.Rounded.Favorite,
                    contentDescription = "",
                    tint = Color.Red,
                    modifier = Modifier.padding(6.dp),
                )
            }
        }

        // Add to basket - bottom right
        if (stock != null && stock > 0) {
            // Padding comes before clip and clickable, so the 9dp gap lies outside the tappable
            // circle, and clip precedes clickable so the press indication stays within the circle.
            // Stock null or 0 hides the button; stock 1 shows it.
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 9.dp, bottom = 9.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onAddToBasketClick),
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.6f),
            ) {
                // A 16dp icon plus 7dp padding on each side gives a 30dp circular button (16 + 2 ×
                // 7).
                Icon(
                    painter = painterResource(id = R.drawable.ic_add_basket_icon),
                    contentDescription = "",
                    tint = Color.White,
                    modifier = Modifier
                        .padding(7.dp)
                        .size(16.dp),
                )
            }
        }

        // Page dot indicator - bottom
        if (images.size > 1) {
            // With a single image no indicator is drawn. With three images, three dots appear in a
            // semi-transparent black pill 8dp above the bottom edge.
            Surface(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.BottomCenter),
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.3f),
            ) {
                // selectedIndex takes the wrapped page rather than the raw pager page.
                DotIndicatorItems(
                    totalDots = images.size,
                    selectedIndex = currentPage,
                    selectedDotIcon = R.drawable.mini_selected_dot,
                    unSelectedDotIcon = R.drawable.mini_unselected_dot,
                    modifier = Modifier.padding(vertical = 3.dp),
                )
            }
        }
    }
}
