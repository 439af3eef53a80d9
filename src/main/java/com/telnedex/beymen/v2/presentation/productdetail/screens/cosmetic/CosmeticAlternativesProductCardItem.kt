/*
 * Renders one tappable card for a product option, made of an optional round color swatch, the
 * option name with an optional low-stock label, and a price on the right. The caller owns the
 * selection state: the card only shows isSelected as its border color and reports taps through
 * onItemClick. Null name or price texts are drawn as empty text.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.DefaultBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.LowStockColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductCardItem(
    colorUrl: String?,
    optionDisplayName: String?,
    aboutToRunOutOfStock: Boolean?,
    isSelected: Boolean,
    actualPriceText: String?,
    onItemClick: () -> Unit
) {
    // Background and minimum height are applied before the horizontal padding, so the white fills
    // the full width while the card and its clickable area sit 16dp inside it; taps on that outer
    // margin do not fire onItemClick.
    val modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape).defaultMinSize(minHeight = 66.dp)
        .padding(horizontal = 16.dp).clickable(onClick = onItemClick)
    // The border is 1dp in both states and only its color shows selection, so toggling isSelected
    // does not change the card's size.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, if (isSelected) PrimaryTextColor else DefaultBorderColor)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color swatch is only shown when an image url exists
            if (!colorUrl.isNullOrEmpty()) {
                Surface(modifier = Modifier.size(20.dp), shape = CircleShape, border = BorderStroke(1.dp, DefaultBorderColor)) {
                    // FillBounds stretches the image to the 20dp square without keeping its aspect
                    // ratio, and the surface's CircleShape clips it to a circle.
                    GlideImage(model = colorUrl, contentDescription = "Other Color Image", contentScale = ContentScale.FillBounds)
                }
            }
            // weight(1f, true) lets this column take all the width left after the swatch and the
            // price, which pushes the price column to the right edge of the row.
            Column(modifier = Modifier.weight(1f, true).fillMaxWidth()) {
                Medium500Text(text = optionDisplayName ?: "", color = PrimaryTextColor, fontSize = 14.sp, lineHeight = 20.sp)
                Spacer(modifier = Modifier.padding(top = 2.dp))
                // The flag is nullable, and comparing with true makes null act like false, so the
                // label appears only for an explicit true.
                if (aboutToRunOutOfStock == true) {
                    Normal450Text(text = "Tükenmek Üzere", color = LowStockColor, fontSize = 12.sp, lineHeight = 20.sp)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // A null price becomes empty text, but its column stays in the row.
                DemiBold600Text(text = actualPriceText ?: "", style = TextStyle(color = PrimaryTextColor, fontSize = 14.sp))
            }
        }
    }
}
