/*
 * Lays out a product's colour variants as a horizontally scrolling row of 66x92dp image cards. The
 * card whose productId equals the given productId gets a black border, and every other card gets a
 * NoirateSuitColor border. The caller owns the ScrollState and receives the selected card's
 * horizontal position through onSelectedColorPositionProvider. Each tap passes that card's
 * ColorOption to onColorClick. A scrollbar appears below the row only when its content is wider
 * than the visible area.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.sections

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productsummary.ColorOption
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.theme.NoirateSuitColor
import com.telnedex.beymen.v2.presentation.utils.applyImageSizePlaceholders

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OtherColorsImagesSection(
    productId: Int?,
    otherColorList: List<ColorOption>?,
    horizontalScrollState: ScrollState,
    onSelectedColorPositionProvider: (Int) -> Unit,
    onColorClick: (ColorOption) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(horizontalScrollState),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null list and an empty list both render no cards, leaving an empty row.
        otherColorList?.forEach {
            // The raw imageUrl goes through applyImageSizePlaceholders before it is handed to the
            // image loader.
            val imageUrl = it.imageUrl.applyImageSizePlaceholders()
            Card(
                shape = RoundedCornerShape(3.dp),
                modifier = Modifier
                    .width(66.dp)
                    .height(92.dp)
                    .clickable { onColorClick(it) }
                    .onGloballyPositioned { coordinates ->
                        // Report the horizontal position of the selected color's card
                        if (it.productId == productId) {
                            // This runs on every layout pass of the selected card, so the callback
                            // can fire repeatedly. The value is in pixels within the row's
                            // content. For example, the third card sits at 2 × (66dp + 10dp) =
                            // 152dp, which reports 304 at a density of 2.0.
                            onSelectedColorPositionProvider(coordinates.positionInParent().x.toInt())
                        }
                    },
                backgroundColor = Color.White,
                border = if (it.productId == productId) {
                    // Both border branches are 1dp wide, so selecting a card changes only its
                    // border colour and never its size.
                    BorderStroke(width = 1.dp, color = Color.Black)
                } else {
                    BorderStroke(width = 1.dp, color = NoirateSuitColor)
                },
                elevation = 0.dp
            ) {
                // FillBounds stretches the image to the card's 66x92dp box regardless of its
                // aspect ratio. The same placeholder drawable is shown while loading and when
                // loading fails.
                AsyncImage(
                    modifier = Modifier,
                    model = imageUrl,
                    contentScale = ContentScale.FillBounds,
                    contentDescription = "",
                    placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
                    error = painterResource(id = R.drawable.beymen_home_placeholder)
                )
            }
        }
    }
    // When the content fits, both scroll checks are false, so neither the spacer nor the scrollbar
    // is laid out.
    if (horizontalScrollState.canScrollForward || horizontalScrollState.canScrollBackward) {
        Spacer(modifier = Modifier.height(16.dp))
        Scrollbar(
            state = horizontalScrollState,
            direction = Orientation.Horizontal
        )
    }
}
