/*
 * Composable content that draws the play/pause icon at a fixed 60 dp. The captured isPlaying flag
 * picks both the icon and its description.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R

internal class VideoPlayerItemPlayPauseButtonClosure(
    private val isPlaying: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(
                id = if (isPlaying) {
                    R.drawable.ic_pause
                } else {
                    R.drawable.ic_play
                }
            ),
            contentDescription = if (isPlaying) "Pause" else "Play",
            modifier = Modifier.size(60.dp)
        )
    }
}
