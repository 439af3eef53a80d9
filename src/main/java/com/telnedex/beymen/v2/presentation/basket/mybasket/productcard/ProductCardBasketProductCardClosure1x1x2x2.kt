/*
 * Composes the product card's image block: a Glide image stretched to its bounds, with an optional
 * delivery badge laid over its bottom edge. ProductImageRequestTransform shapes the image request.
 * Whether the badge appears depends on both the delivery information and the stock warning text
 * captured at construction.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.TopDeliveryInformation
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.themeTextColor

/**
 * Product card block: image + optional fast delivery badge.
 */
internal class ProductCardBasketProductCardClosure1x1x2x2(
    private val productImage: String,
    private val variantStockNotEnoughText: String?,
    private val topDeliveryInformation: TopDeliveryInformation?,
) : @Composable () -> Unit {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun invoke() {
        // Box stacks its children in call order, so the badge Surface declared after the image is
        // drawn on top of it.
        Box(modifier = Modifier) {
            // FillBounds scales the image to the Box size without keeping its aspect ratio.
            GlideImage(
                model = productImage,
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.FillBounds,
                requestBuilderTransform = ProductImageRequestTransform(
                    productImage = productImage,
                ),
            )
            // The badge is hidden while a stock warning is shown
            if (!topDeliveryInformation?.badgeDisplayName.isNullOrEmpty() && variantStockNotEnoughText.isNullOrBlank()) {
                // A full-width 21dp bar at the bottom of the Box, tinted with the theme text
                // colour at 80% opacity. For example, it shows when badgeDisplayName is "X" and
                // the warning is null or whitespace, and stays hidden when the warning has any
                // visible text.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(21.dp)
                        .align(Alignment.BottomCenter),
                    color = themeTextColor.copy(alpha = 0.80f),
                ) {
                    // A white 10sp label centred in the bar and nudged up 1dp.
                    Medium500Text(
                        text = topDeliveryInformation?.badgeDisplayName
                            ?: stringResource(R.string.fast_delivery),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(y = (-1).dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
