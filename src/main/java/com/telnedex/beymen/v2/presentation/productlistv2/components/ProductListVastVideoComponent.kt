/*
 * Shows a looping video with an ads configuration inside a product list, with a poster image until
 * playback actually starts and an optional mute toggle. One ExoPlayer and one ImaAdsLoader are
 * remembered per composition and shared by every effect and view below. Playback is started either
 * once on entry or by list visibility, depending on autoPlay and whether a LazyListState is given.
 * A lifecycle-bound effect ties the player to the host lifecycle. A second effect, run only when
 * width, height and a video URL are all present, loads the media, attaches the ads loader and
 * reports isPlaying changes, and that state picks between the PlayerView and the poster.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo.PlayerLifecycleObserver
import com.telnedex.beymen.v2.presentation.ui.theme.IconTintColor
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage

/**
 * The model's properties are read through the with(model) receiver. videoKey must match the key of
 * this item in the lazy list for visibility tracking to find it.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductListVastVideoComponent(
    modifier: Modifier = Modifier,
    model: DynamicVastVideoModel,
    videoKey:String = "dynamic_vast_video",
    lazyListState: LazyListState? = null,
    onClick: (() -> Unit)? = null
) {
    with(model){
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so recomposition reuses the same loader and player; creating new ones on
        // every recomposition would leak players that the dispose effect never releases.
        val adsLoader = remember { ImaAdsLoader.Builder(context).build() }
        val exoPlayer = remember { ExoPlayer.Builder(context).build() }
        // Starts muted when the model marks the video as silent and unmuted otherwise. After that,
        // only the icon button changes it.
        var isSoundOn by remember { mutableStateOf(!isSilentVideo) }
        // Stays false until the player listener reports playback, so the poster is shown first and
        // again whenever playback stops.
        var isVideoPlaying by remember { mutableStateOf(false) }

        // Null when there is no video URL. In that case the playback effect and all visible
        // content are skipped, but the player is still created and later released.
        val mediaItem = videoUrl?.let {
            MediaItem.Builder()
                .setUri(it.toUri())
                .setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder("&env=vp&output=vast".toUri())
                        .build()
                )
                .build()
        }

        // Visibility control applies only when autoplay is off and a list state exists. Visible
        // plays and hidden pauses. Every other combination falls through to a single play call on
        // entry.
        if (!autoPlay && lazyListState != null) {
            lazyListState.lazyContentVisibleInPage(key = videoKey) { isVisible ->
                if (isVisible) {
                    exoPlayer.play()
                } else {
                    exoPlayer.pause()
                }
            }
        } else {
            // Keyed on Unit, so this runs once per entry into composition and not on
            // recomposition.
            LaunchedEffect(Unit) {
                exoPlayer.play()
            }
        }

        // This effect is keyed on the remembered player, so the lifecycle observer is attached
        // once per player and is removed when the composable leaves. The player and the ads loader
        // are released here too, whether or not any media was set.
        DisposableEffect(exoPlayer) {
            val observer = PlayerLifecycleObserver(exoPlayer, 2)
            lifecycleOwner.lifecycle.addObserver(observer)

            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                adsLoader.release()
                exoPlayer.release()
            }
        }

        if (height != null && width != null && mediaItem != null) {

            // Keyed on the same player, so the media is set and prepared once rather than on each
            // recomposition.
            DisposableEffect(exoPlayer) {
                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        isVideoPlaying = isPlaying
                    }
                }
                exoPlayer.apply {
                    setMediaItem(mediaItem)
                    // The ads loader is bound to the player after the media item is set and before
                    // prepare, so the item's ads configuration is handled when preparation begins.
                    adsLoader.setPlayer(this)
                }
                exoPlayer.prepare()
                // Also set here when visibility control is active, so the player can start once
                // prepared even before any visibility callback runs.
                exoPlayer.playWhenReady = true
                exoPlayer.volume = if (isSoundOn) 1f else 0f
                // Repeats the single item indefinitely.
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                exoPlayer.addListener(listener)
                onDispose {
                    // Detaches the loader from the player before the lifecycle effect releases
                    // both of them.
                    adsLoader.setPlayer(null)
                    // Both the loader and the player are remembered for this composition; they are
                    // released by the lifecycle effect above when the composable leaves.
                    exoPlayer.removeListener(listener)
                }
            }
            // For example, width 1080 and height 1920 give 0.5625. Both the video and the poster
            // use this ratio, so swapping one for the other keeps the same size.
            val ratio = width!!.toFloat() / height!!.toFloat()
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .then(onClick?.let { Modifier.clickable { it() } } ?: Modifier),
                contentAlignment = Alignment.Center
            ) {
                if (isVideoPlaying) {
                    // The factory runs once per time this branch enters composition. It builds a
                    // controller-less view that fills the sized box and stretches the frame to it.
                    AndroidView(factory = {
                        PlayerView(context).apply {
                            hideController()
                            useController = false
                            player = exoPlayer
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    }, modifier = Modifier
                        .then(
                            Modifier.fillMaxWidth().aspectRatio(ratio)
                    )
                    )
                } else {
                    Surface(
                        modifier = Modifier
                            .then(
                                Modifier.fillMaxWidth().aspectRatio(ratio)
                            )
                    ) {
                        // The poster fills the same ratio with FillBounds, which matches the
                        // video's fill resize mode.
                        GlideImage(
                            model = posterUrl,
                            contentDescription = "",
                            modifier = Modifier.fillMaxWidth().aspectRatio(ratio),
                            contentScale = ContentScale.FillBounds,
                            requestBuilderTransform = ProductListVastVideoComponentProductListVastVideoComponentClosure6x2x1x1(posterUrl)
                        )
                    }
                }
                // Compared with true, so both null and false hide the button.
                if (isShowSoundIcon == true) {
                    IconButton(
                        modifier = Modifier.align(Alignment.TopStart),
                        onClick = {
                            isSoundOn = !isSoundOn
                            exoPlayer.volume = if (isSoundOn) 1f else 0f
                        }) {
                        Icon(
                            imageVector = if (isSoundOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                            contentDescription = "",
                            tint = IconTintColor
                        )
                    }
                }

            }
        }
    }

}
