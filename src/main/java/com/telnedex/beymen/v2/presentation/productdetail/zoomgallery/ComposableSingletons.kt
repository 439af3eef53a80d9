package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.ThumbnailBorderColor

// Shared composable lambdas for the product detail zoom gallery
internal object ComposableSingletons {
    // Placeholder image drawn inside a gallery thumbnail
    val placeholderImage: @Composable () -> Unit = {
        // The image gets no content description, so accessibility services treat it as
        // decorative.
        Image(painterResource(R.drawable.beymen_home_placeholder), null, contentScale = ContentScale.Crop)
    }

    // Bordered thumbnail card holding the placeholder image
    val placeholderThumbnail: @Composable LazyItemScope.(Int) -> Unit = {
        // The card is 46 by 64 with 5-corner rounding and a 1-wide ThumbnailBorderColor border.
        Card(
            modifier = Modifier.width(46.dp).height(64.dp),
            shape = RoundedCornerShape(5.dp),
            border = BorderStroke(1.dp, ThumbnailBorderColor),
            content = placeholderImage
        )
    }
}
