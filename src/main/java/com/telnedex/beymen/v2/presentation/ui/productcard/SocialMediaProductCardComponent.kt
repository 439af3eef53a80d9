/*
 * Renders a clickable social media card that shows a single image loaded by Glide from the given
 * model string. The card is a fixed 220 dp wide and takes its height from the caller, and the
 * image sits inside two nested columns.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SocialMediaPostCardComponent(
    image: String,
    cardHeight: Float,
    onClick: () -> Unit = {}
) {
    // cardHeight is read as dp, so passing 300f gives a 220 by 300 dp card, and the whole card
    // area forwards taps to onClick.
    Card(
        modifier = Modifier
            .size(width = 220.dp, height = cardHeight.dp)
            .clickable { onClick() },
        shape = RectangleShape,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(4.dp)
            ) {
                // The image sits inside padding on both the column and the image, so it is inset 8
                // dp from each card edge. FillBounds stretches it to that area without keeping its
                // aspect ratio.
                GlideImage(
                    model = image,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(4.dp),
                    contentScale = ContentScale.FillBounds
                )
                // Adds 4 dp of space below the image inside the padded column.
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}
