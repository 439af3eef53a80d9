/*
 * Renders one thumbnail as a fixed 46×64 dp card whose border color marks selection. A
 * Glide-loaded image from imageUrl fills the card, with a play icon laid over it for videos. Taps
 * are only reported through onClick. The caller owns isSelected and must recompose with the new
 * value for the border to change.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.Edwing
import com.telnedex.beymen.v2.presentation.ui.theme.Pea

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SelectableImageItem(
    imageUrl: String,
    isSelected: Boolean,
    isVideo: Boolean = false,
    onClick: () -> Unit
) {
    // The border is 1 dp in both states and only its color switches. RoundedCornerShape(5) is a
    // percent of the shorter side, so 5% of 46 dp gives corners of about 2.3 dp.
    Card(
        modifier = Modifier
            .width(46.dp)
            .height(64.dp)
            .clickable { onClick() },
        border = BorderStroke(1.dp, color = if (isSelected) Pea else Edwing),
        shape = RoundedCornerShape(5)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            GlideImage(
                model = imageUrl,
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.FillBounds
            ) {
                // The same placeholder drawable shows while loading and on error.
                it.placeholder(R.drawable.beymen_home_placeholder).error(R.drawable.beymen_home_placeholder)
                    .load(imageUrl)
            }
            // Box centers its children, so the 20 dp play icon sits in the middle, drawn on top of
            // the image.
            if (isVideo) {
                Image(
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}
