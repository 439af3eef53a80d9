/*
 * Shows one banner image as a clickable card with rounded corners, sized from a width and an
 * aspect ratio, and loads the image through Glide.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.horizontalbanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R

/**
 * The card's height comes from width divided by ratio: itemWidth 300 with ratio 1.5 gives 200dp.
 * Compose's aspectRatio rejects a ratio of zero or less.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun HorizontalBannerItem(
    image: String,
    itemWidth: Float,
    ratio: Float,
    onClick: () -> Unit
) {
    // The Int passed to RoundedCornerShape is a percentage, so each corner's radius is 16% of the
    // card's shorter side.
    Card(
        modifier = Modifier
            .width(itemWidth.dp)
            .aspectRatio(ratio)
            .clickable { onClick() },
        shape = RoundedCornerShape(16)
    ) {
        // FillBounds stretches the image to the card's full size and ignores its own proportions.
        // The same drawable is shown while loading and when loading fails.
        GlideImage(
            model = image,
            modifier = Modifier.width(itemWidth.dp),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            requestBuilderTransform = {
                it
                    .placeholder(R.drawable.beymen_home_placeholder)
                    .error(R.drawable.beymen_home_placeholder)
                    .load(image)
            }
        )
    }
}
