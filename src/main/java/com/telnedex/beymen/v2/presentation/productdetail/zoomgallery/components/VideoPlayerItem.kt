/*
 * Plays one gallery video in a PlayerView with custom overlay controls. The player comes from
 * exoPlayerManager. An effect keyed on the player and videoUrl loads, prepares and starts the
 * media and registers a listener, and a polling loop copies the position into playbackPosition.
 * The remembered states showControls, isPlayingState, isMuted, duration and playbackPosition drive
 * the preview image, the play/pause button and the sliding bar with VolumeControl and
 * SeekBarWithDuration. With no manager or no player, nothing is loaded and the view gets no
 * player.
 */
package com.telnedex.beymen.v2.presentation.productdetail.zoomgallery.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.v2.analytics.ExoPlayerManager
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * A video page of the zoom gallery: the shared player of [exoPlayerManager] plays [videoUrl]; a tap
 * shows or hides the play/pause, volume and seek controls. [previewImage] is shown until playback
 * starts.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun VideoPlayerItem(
    exoPlayerManager: ExoPlayerManager?,
    previewImage: String?,
    videoUrl: String,
    modifier: Modifier = Modifier
) {
    // Controls start visible and the player starts unmuted.
    val showControls = remember { mutableStateOf(true) }
    val isPlayingState = remember { mutableStateOf(false) }
    val isMuted = remember { mutableStateOf(false) }
    // duration starts at 1 ms, so the seek fraction has a non-zero divisor from the start.
    val duration = remember { mutableLongStateOf(1L) }
    val playbackPosition = remember { mutableLongStateOf(0L) }
    // getPlayer() is called again on each recomposition; a different player restarts both effects
    // keyed on it.
    val player = exoPlayerManager?.getPlayer()

    // Leaving the page releases the shared player.
    DisposableEffect(Unit) { VideoPlayerItemVideoPlayerItemInvokeInlinedOnDisposeClosure1x1(exoPlayerManager) }

    if (player != null && exoPlayerManager != null) {
        // This effect runs again whenever player or videoUrl changes, setting, preparing and
        // playing the media. The value of its last line is the effect's dispose result, which runs
        // before the next run or when the item leaves composition.
        DisposableEffect(player, videoUrl) {
            player.setMediaItem(MediaItem.fromUri(videoUrl))
            player.prepare()
            player.play()
            val listener = VideoPlayerItemVideoPlayerItemListenerClosure7x1(duration, isPlayingState, player, exoPlayerManager)
            player.addListener(listener)
            VideoPlayerItemVideoPlayerItemInvokeInlinedOnDisposeClosure7x2(player, listener)
        }
        // The seek bar follows the playback position twice a second.
        LaunchedEffect(player) {
            // The loop ends only through cancellation, at the next delay after the player changes
            // or the item leaves composition.
            while (true) {
                playbackPosition.longValue = player.currentPosition
                delay(500)
            }
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = VideoPlayerItemVideoPlayerItemClosure5x1x1(showControls)) }
    ) {
        // useController = false hides the built-in controls so only the overlay below is used;
        // update rebinds the view on each recomposition, to null as well.
        AndroidView(
            factory = { PlayerView(it).apply { useController = false } },
            update = { it.player = player },
            modifier = Modifier.fillMaxSize()
        )
        // Drawn after the PlayerView, so it covers the video. It shows only while not playing, at
        // position 0 and with a non-empty preview, so once the position passes 0 a pause no longer
        // brings it back.
        if (!isPlaying(isPlayingState) && playbackPosition.longValue == 0L && !previewImage.isNullOrEmpty()) {
            GlideImage(model = previewImage, contentDescription = "", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        // The play/pause button appears and disappears at once, while the bar below slides in and
        // out.
        if (showControls.value) {
            PlayPauseButton(
                modifier = Modifier.align(Alignment.Center),
                onClick = VideoPlayerItemVideoPlayerItemClosure6x3x1(isPlayingState, showControls, exoPlayerManager),
                isPlaying = isPlaying(isPlayingState)
            )
        }
        AnimatedVisibility(
            visible = showControls.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = VideoPlayerItemVideoPlayerItemClosure6x5),
            exit = slideOutVertically(targetOffsetY = VideoPlayerItemVideoPlayerItemClosure6x6)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Muting sets the player's volume to 0 and unmuting sets it to 1; isMuted is
                // remembered only inside this item.
                VolumeControl(
                    modifier = Modifier.align(Alignment.End),
                    onMuteToggle = {
                        isMuted.value = !isMuted.value
                        player?.volume = if (isMuted.value) 0f else 1f
                    },
                    isMuted = isMuted.value
                )
                SeekBarWithDuration(
                    currentPosition = playbackPosition.longValue,
                    duration = duration.longValue,
                    onSeek = VideoPlayerItemVideoPlayerItemClosure6x7x1(duration, playbackPosition, exoPlayerManager),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

fun isPlaying(isPlayingState: MutableState<Boolean>): Boolean = isPlayingState.value

@Composable
fun PlayPauseButton(modifier: Modifier = Modifier, onClick: () -> Unit, isPlaying: Boolean) {
    IconButton(onClick = onClick, modifier = modifier, content = { VideoPlayerItemPlayPauseButtonClosure(isPlaying).invoke() })
}

@Composable
fun VolumeControl(modifier: Modifier = Modifier, onMuteToggle: () -> Unit, isMuted: Boolean) {
    IconButton(onClick = onMuteToggle, modifier = modifier, content = { VideoPlayerItemVolumeControlClosure(isMuted).invoke() })
}

/**
 * A seek bar over the video with the elapsed and total time; [onSeek] gets the chosen fraction.
 */
@Composable
fun SeekBarWithDuration(currentPosition: Long, duration: Long, onSeek: (Float) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.background(Color.Black.copy(alpha = 0.3f)).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The slider shows the position over the duration, clamped to 0..1: 30 000 ms of 120 000
        // ms gives 0.25. The duration is raised to at least 1 before dividing, and onSeek receives
        // the slider's fraction unchanged.
        Slider(
            value = (currentPosition.toFloat() / duration.coerceAtLeast(1L)).coerceIn(0f, 1f),
            onValueChange = onSeek,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = "${formatDuration(currentPosition)} / ${formatDuration(duration)}",
            color = Color.White,
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}

private fun formatDuration(millis: Long): String {
    // Whole seconds, truncated, are split into minutes and seconds with no hour field: 3 725 000
    // ms gives 3725 s and "62:05". Locale.ROOT keeps the digits ASCII whatever the device
    // language.
    val seconds = millis / 1000
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
