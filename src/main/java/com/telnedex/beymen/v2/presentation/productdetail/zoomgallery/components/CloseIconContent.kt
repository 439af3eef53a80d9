package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R

/**
 * Content of the close icon of the zoom gallery.
 *
 * The icon sits on a circle with a shadow. The circle is drawn behind the icon with a radius of the
 * larger side of the drawing area, and the icon is padded inside it.
 */
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_zoom),
        contentDescription = null,
        modifier = Modifier
            .shadow(elevation = 10.dp, shape = CircleShape)
            .drawBehind {
                // Because drawing comes before padding, size covers the padded bounds; a 36x36
                // area gives radius 36, twice the half-width. Shadow clips to CircleShape since
                // its elevation is above zero, so the oversized circle only fills the clipped disc
                // white.
                drawCircle(color = Color.White, radius = size.maxDimension)
            }
            .padding(6.dp)
    )
}
