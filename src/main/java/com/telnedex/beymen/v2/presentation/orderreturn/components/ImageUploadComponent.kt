/*
 * Draws one photo slot of 72 by 102 dp. With a bitmap, it shows the image cropped into a bordered
 * frame plus a red delete button on the corner. Without one, it shows a white bordered tile whose
 * tap calls onAddClick. Both states have the same size and border, so filled and empty slots match
 * in a row. No state is kept here, and every action goes to the caller's callbacks.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.telnedex.beymen.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSecondary1
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSecondary3
import com.telnedex.beymen.v2.presentation.ui.theme.ColorWhite

/**
 * A plain delete drawable with no click handling of its own; any clicks belong to whatever wraps
 * it.
 */
internal val deleteIconLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_delete_photo),
        contentDescription = null
    )
}

/**
 * The modifier applies to the outer Box, which wraps its content, so the slot's size comes from
 * the inner image or tile.
 */
@Composable
fun ImageUploadWithDeleteButton(
    modifier: Modifier = Modifier,
    imageBitmap: ImageBitmap?,
    onDeleteClick: () -> Unit = {},
    onAddClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.wrapContentSize(),
    ) {
        // ContentScale.Crop fills the 72 by 102 frame and trims any overflow, so images of any
        // aspect ratio keep the slot size.
        if (imageBitmap != null) {
            // Show the uploaded image
            Image(
                bitmap = imageBitmap,
                contentDescription = "Uploaded Image",
                modifier = Modifier
                    .size(72.dp, 102.dp)
                    .border(1.dp, ColorSecondary3, RectangleShape)
                ,
                contentScale = ContentScale.Crop
            )
        } else {
            // Show the add button
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .height(102.dp)
                    .width(72.dp)
                    .border(1.dp, ColorSecondary3, RectangleShape)
                    .background(ColorWhite, RectangleShape)
                    .clickable { onAddClick() }
            ) {
                // The 19 dp spacers above and below frame the plus icon and the two-line label
                // evenly.
                Spacer(modifier = Modifier.height(19.dp))
                Image(
                    painter = painterResource(R.drawable.ic_plus_photo),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Normal450Text(
                    text = "Fotoğraf\nseç / ekle",
                    color = ColorSecondary1,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                )
                Spacer(modifier = Modifier.height(19.dp))
            }
        }


        // Delete button on the top-right corner only overlapping the image
        if (imageBitmap != null) {
            // Placed after the image, so it draws above it in the Box. It is aligned to TopEnd and
            // shifted 15 dp right and 20 dp up, so it sits across the slot's corner. It exists
            // only with a bitmap, so an empty tile offers no delete.
            IconButton(
                onClick = onDeleteClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(15.dp, (-20).dp),
            ) {
                Icon(
                    Icons.Default.Delete,
                    contentDescription = "Delete Icon",
                    tint = Color.Red
                )
            }
        }
    }
}
