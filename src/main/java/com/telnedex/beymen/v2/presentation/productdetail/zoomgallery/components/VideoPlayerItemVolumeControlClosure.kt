/*
 * Composable content that draws the volume icon at 60 dp, loaded as a vector resource. The
 * captured isMuted flag picks both the icon and its description.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R

internal class VideoPlayerItemVolumeControlClosure(
    private val isMuted: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val modifier = Modifier.size(60.dp)

        // When muted, it shows the volume-off icon with "Unmute", naming the action that undoes
        // the current state. When unmuted, it shows volume-up with "Mute".
        val drawableId = if (isMuted) R.drawable.ic_video_volume_off else R.drawable.ic_video_volume_up
        val icon = ImageVector.vectorResource(id = drawableId)

        Image(
            imageVector = icon,
            contentDescription = if (isMuted) "Unmute" else "Mute",
            modifier = modifier
        )
    }
}
