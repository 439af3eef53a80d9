/*
 * Draws one grid cell for a DefaultImageModel chosen by index. The cell is a fixed 122 dp column
 * with the image loaded by Coil's AsyncImage on top and the model's name centred below it. The
 * grid invokes this inside its LazyGridItemScope once for each index.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telnedex.beymen.model.responses.preowned.DefaultImageModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.CaptionTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ImageBorderColor

class ProductPhotosSectionProductPhotoSectionInvokeInlinedItemsDefaultClosure1x1x1x5(
    private val items: List<DefaultImageModel>
) {

    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // items[index] throws if the grid passes an index outside items, so the grid's item count
        // must match the size of this list.
        val image = items[index]
        // 102 dp of image plus 4 dp of spacing leaves 16 dp of the 122 dp cell for the name. That
        // fits one 16 sp line when the font scale is 1.
        Column(
            modifier = Modifier.size(122.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop scales the picture to cover the 80 by 102 dp box and trims the overflow, so the
            // border frames a filled box.
            AsyncImage(
                model = image.image,
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 80.dp,
                        height = 102.dp
                    )
                    .border(1.dp, ImageBorderColor, RectangleShape),
                contentScale = ContentScale.Crop
            )

            // A null name becomes an empty string, so the text call still receives a value.
            Medium500Text(
                text = image.name.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                color = CaptionTextColor,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        }

    }
}
