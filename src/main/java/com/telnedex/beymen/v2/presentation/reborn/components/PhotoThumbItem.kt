/*
 * Draws one fixed-size, square-cornered, bordered thumbnail card inside a lazy list item. The
 * image is loaded with Coil through the platform image loader. A tap reports the item's index to
 * onClick.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.ThumbBorderColor
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

@Composable
internal fun LazyItemScope.PhotoThumbItem(
    items: List<String>,
    index: Int,
    context: Context,
    onClick: (Int) -> Unit,
) {
    // index must lie within items, or this lookup throws.
    val imageUrl = items[index]
    Card(
        modifier = Modifier
            .size(width = 80.dp, height = 102.dp)
            .clickable { onClick(index) },
        shape = RoundedCornerShape(0.dp),
        border = BorderStroke(1.dp, ThumbBorderColor),
        elevation = 0.dp,
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            imageLoader = initPlatformTrustImageLoader(context),
            placeholder = painterResource(R.drawable.beymen_home_placeholder),
            error = painterResource(R.drawable.beymen_home_placeholder),
            contentScale = ContentScale.FillBounds,
        )
    }
}
