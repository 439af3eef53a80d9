/*
 * Draws one product card of fixed size: a remote image on top, then a title and info text, then a
 * row with an optional discount badge and the price texts. The badge's percentage comes from the
 * numeric oldPrice and price, but the prices on screen come from the separate oldPriceText and
 * priceText strings, so callers must keep the two pairs in agreement. A null title or info becomes
 * empty text, while a null price text leaves out that line entirely. Tapping anywhere on the card
 * calls onClick.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.segmentifybanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.PercentageBadge
import com.telnedex.beymen.v2.presentation.ui.theme.brandLogoRes

/**
 * The image is loaded from the image string as a model, and onClick defaults to doing nothing, so
 * a card without a handler still takes taps but ignores them.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DornetraBannerItem(
    modifier: Modifier = Modifier,
    image: String,
    title: String?,
    info: String?,
    oldPrice: Double?,
    oldPriceText: String?,
    price: Double?,
    priceText: String?,
    onClick: () -> Unit = {}
) {
    // Discount percentage shown in the badge, only when both prices are known
    val percentage = if (oldPrice != null && price != null) {
        ((oldPrice - price) / oldPrice).times(100).toInt()
    } else {
        // For example, oldPrice 200.0 and price 150.0 give (50 / 200) * 100 = 25. The result is
        // truncated by toInt, so 200.0 and 151.0 give 24.5, which becomes 24.
        null
    }

    // The card is always 220 by 400 dp whatever its content holds, and clickable is on the card
    // itself, so taps on the image, the text or the empty space all reach onClick.
    Card(
        modifier = modifier
            .width(220.dp)
            .height(400.dp)
            .clickable { onClick() },
        shape = RectangleShape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both the placeholder and the error image are brandLogoRes, so the brand logo shows
            // while the image loads and stays if loading fails. FillBounds stretches the picture
            // to fill the 280 dp box without keeping its aspect ratio.
            GlideImage(
                model = image,
                contentDescription = "",
                modifier = Modifier
                    .height(280.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = {
                    it.placeholder(brandLogoRes).error(brandLogoRes)
                        .load(image)
                }
            )
            // Title and info are spaced 2 dp apart, closer than the 8 dp the outer column puts
            // between the image, this text block and the price row.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // The title is cut to one line with an ellipsis, which keeps the card's height
                // fixed for long names.
                Text(
                    text = title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 13.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFF111111),
                    )
                )

                // The info text may use two lines before it is ellipsized.
                Text(
                    text = info ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 14.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontWeight = FontWeight(450),
                        color = Color(0xFF6E6E6E),
                    )
                )
            }
            // fillMaxSize makes the row take all the height left under the text inside the 400 dp
            // card, so CenterVertically places the badge and prices in the middle of that leftover
            // space.
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 8.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {

                if (percentage != null) {
                    // A percentage of 25 is shown as "-%25".
                    PercentageBadge(text = "-%$percentage", badgeColor = Color(0xFFE90808))
                }

                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    // The struck-through old price depends only on oldPriceText, so it can appear
                    // even when the badge is hidden because a numeric price is null.
                    oldPriceText?.let {
                        Text(
                            text = it,
                            color = Color(0xFF6D6D6D),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(
                                Font(R.font.ttnorms_medium)
                            ),
                            lineHeight = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(textDecoration = TextDecoration.LineThrough)
                        )
                    }
                    // The current price is drawn larger and bolder than the old price, at 13 sp
                    // with weight 600.
                    priceText?.let {
                        Text(
                            text = it,
                            color = Color(0xFF111111),
                            fontSize = 13.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(
                                Font(R.font.ttnorms_medium)
                            ),
                            lineHeight = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
