/*
 * Renders one banner tile as a clickable, square-cornered card with a remote image above a title
 * line and an info line. The image takes the full itemWidth, and its height follows ratio, so
 * these two values set the tile's size. A null title or info shows as empty text. A placeholder
 * drawable stands in for the image while it loads and when loading fails.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.BannerInfoColor
import com.telnedex.beymen.v2.presentation.ui.theme.BannerTitleColor

/**
 * The ratio is width divided by height, so an itemWidth of 160.dp with ratio 0.8f gives a 200.dp
 * tall image.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CategorizedBannerItem(
    image: String?,
    title: String?,
    info: String?,
    ratio: Float,
    itemWidth: Dp,
    onClick: () -> Unit,
) {
    // The width and click handler are set on the card, so a tap anywhere on the image or text
    // calls onClick.
    Card(
        modifier = Modifier
            .width(itemWidth)
            .clickable(onClick = onClick),
        shape = RectangleShape
    ) {
        // The 6.dp spacing goes between every pair of children, including the spacer below.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // FillBounds stretches the image to the exact width and ratio without cropping, so the
            // image may be distorted if its own proportions differ from ratio.
            GlideImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .width(itemWidth)
                    .aspectRatio(ratio),
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = {
                    it.placeholder(R.drawable.beymen_home_placeholder)
                        .error(R.drawable.beymen_home_placeholder).load(image)
                }
            )
            // This spacer has no size, but it is still a child of the spaced column, so the gap
            // between image and title is 6.dp + 0 + 6.dp = 12.dp instead of 6.dp.
            Spacer(modifier = Modifier)
            // The title and info use the same font file and differ only in size, weight, spacing
            // and color.
            Text(
                text = title ?: "",
                color = BannerTitleColor,
                fontSize = 15.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                letterSpacing = 0.5.sp,
            )
            // Info is smaller and lighter than the title.
            Text(
                text = info ?: "",
                color = BannerInfoColor,
                fontSize = 13.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                letterSpacing = 0.3.sp,
            )
        }

    }
}
