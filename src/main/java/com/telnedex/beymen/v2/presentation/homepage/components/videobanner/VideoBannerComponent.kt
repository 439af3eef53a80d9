/*
 * Renders a home-page video banner that plays a looping, initially muted clip while it is playing
 * and shows a poster image otherwise. One remembered ExoPlayer is shared by every part. A
 * list-visibility callback plays or pauses it and reports start and stop analytics, a lifecycle
 * observer is tied to the screen's lifecycle, and the player is released when the component leaves
 * composition. When the item has a width, a height and a video URI, a second effect loads the
 * media and copies the player's playing flag into state, which picks between the video view and
 * the poster. Titled items are framed by ColorfulBannerComponent and untitled ones sit in a padded
 * clickable Box; both send impression and click analytics before forwarding a ClickImage action.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.videobanner

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.homepage.components.colorfulbanner.ColorfulBannerComponent
import com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo.PlayerLifecycleObserver
import com.telnedex.beymen.v2.presentation.ui.theme.ColorfulWhite
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage

@OptIn(UnstableApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun VideoBannerComponent(
    videoItem: HomePageResponseModel,
    videoUrl: Uri?,
    videoBannerBgColor: Long,
    videoKey: String,
    lazyListState: LazyListState,
    index: Int,
    onClick: (HomePageActions) -> Unit
) {
    // The stop event reads this variable, and the branch below may reassign it in the same
    // composition. The lambda captures the variable itself, not its value, so a call made after
    // that assignment sees the new label.
    var videoCategory = "Home Page - Video Banner"
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered, so one player survives recompositions; it is released only in the onDispose
    // below.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Sound starts off: the media effect applies volume 0 from this flag.
    val isSoundOn = remember { mutableStateOf(false) }
    // Used below as a dp width for both the video view and the poster, so the two occupy the same
    // box.
    val screenWidth = LocalConfiguration.current.fractionOfScreenWidth(1f)
    val isVideoPlaying = remember { mutableStateOf(false) }
    // The callback's Boolean picks the branch: true starts playback and sends view and start
    // events, false pauses and sends a stop event.
    lazyListState.lazyContentVisibleInPage(key = videoKey) {
        if (it) {
            // Positions are reported one-based, so index 0 is sent as "1".
            BeymenApplication.analyticsV2.trackEvent(
                "view_promotion",
                videoItem.link,
                videoItem.title + "|Video",
                "Home Page - Video",
                (index + 1).toString()
            )
            exoPlayer.play()
            BeymenApplication.analyticsV2.trackEvent("banner_video_start", videoItem.link, videoItem.title, "Home Page - Video Banner |${index + 1}", null)
        } else {
            exoPlayer.pause()
            // currentPosition is in milliseconds, and integer division truncates it to whole
            // seconds; for example, 12,750 ms is sent as "12".
            BeymenApplication.analyticsV2.trackEvent("banner_video_stop", videoItem.link, videoItem.title, videoCategory + " |${index + 1}", (exoPlayer.currentPosition / 1000).toString())
        }
    }
    // Keyed on the remembered player, so this runs once per entry into composition rather than on
    // each recomposition.
    DisposableEffect(exoPlayer) {
        val lifecycleObserver = PlayerLifecycleObserver(exoPlayer, 1)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
            // The observer is removed before release, so the lifecycle no longer delivers events
            // to this player after it is released.
            exoPlayer.release()
        }
    }
    // If width, height or URI is null, nothing is drawn and no media item is set, though the
    // player and the visibility callback above still exist.
    if (videoItem.height != null && videoItem.width != null && videoUrl != null) {
        DisposableEffect(exoPlayer) {
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // This flag drives the swap between the poster and the PlayerView, so the
                    // poster stays up until frames are actually playing and returns whenever
                    // playback pauses.
                    isVideoPlaying.value = isPlaying
                }
            }

            val mediaItem = MediaItem.Builder()
                .setUri(videoUrl)
                .build()
            exoPlayer.setMediaItem(mediaItem)
            // The order matters: set the media, prepare it, then set playWhenReady, so playback
            // starts by itself once buffering completes.
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.volume = if (isSoundOn.value) 1f else 0f
            // The single item loops, so the banner never reaches an ended state.
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

            exoPlayer.addListener(listener)
            onDispose {
                exoPlayer.removeListener(listener)
            }
        }
        // Converting to Float first keeps the division fractional; for example, 1080 by 1920 gives
        // 0.5625, where Int division would give 0. The null check above makes the !! safe here.
        val ratio = (videoItem.width!!.toFloat() / videoItem.height!!)
        if (videoItem.title != null) {
            videoCategory = "Home Page - Video Banner"
            // The titled layout hands the media to ColorfulBannerComponent, which also owns the
            // click handling for the whole banner.
            ColorfulBannerComponent(
                modifier = Modifier.padding(bottom = 40.dp),
                bannerItem = videoItem,
                bannerBgColor = Color(videoBannerBgColor),
                contentMedia = {
                    Box(
                        modifier = Modifier.wrapContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Sent once when this box enters composition, not on each recomposition.
                        LaunchedEffect(videoItem.title) {
                            // A changed title restarts this effect and sends another impression.
                            videoItem.title?.let { DornetraManagerV2.sendBannerImpression(index, it) }
                        }

                        // Reading isVideoPlaying here subscribes this block to it, so each change
                        // from the player listener recomposes the swap.
                        if (isVideoPlaying.value) {
                            AndroidView(
                                factory = {
                                    PlayerView(context).apply {
                                        hideController()
                                        // With the controller disabled, the view shows no playback
                                        // controls; play and pause come only from the visibility
                                        // callback and lifecycle.
                                        useController = false
                                        player = exoPlayer
                                        // FILL stretches the video to the box, whose proportions
                                        // already come from ratio, so small differences from the
                                        // stream's real size distort rather than letterbox.
                                        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                                        layoutParams = FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    }
                                },
                                modifier = Modifier
                                    .width(screenWidth.dp)
                                    .aspectRatio(ratio)
                            )
                        } else {
                            Surface(
                                modifier = Modifier
                                    .width(screenWidth.dp)
                                    .aspectRatio(ratio)
                            ) {
                                // The poster gets the same width and ratio as the video view, so
                                // the swap does not shift the layout.
                                GlideImage(
                                    model = videoItem.posterUrl,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(screenWidth.dp)
                                        .aspectRatio(ratio),
                                    contentScale = ContentScale.FillBounds
                                ) {
                                    it.load(videoItem.posterUrl)
                                }
                            }
                        }
                        // Only an explicit false shows the toggle; both true and null fall through
                        // to forced silence.
                        if (videoItem.isSilentVideo == false) {
                            // SOUND ON/OFF
                            IconButton(
                                onClick = {
                                    isSoundOn.value = !isSoundOn.value
                                    exoPlayer.volume = if (isSoundOn.value) 1f else 0f
                                },
                                modifier = Modifier.align(Alignment.BottomEnd)
                            ) {
                                Icon(
                                    imageVector = if (isSoundOn.value) {
                                        Icons.Filled.VolumeUp
                                    } else {
                                        Icons.Filled.VolumeOff
                                    },
                                    contentDescription = "",
                                    tint = ColorfulWhite
                                )
                            }
                        } else {
                            // This runs during composition, so every recomposition of a silent
                            // item sets volume back to 0.
                            exoPlayer.volume = 0f
                        }
                    }
                }, onClick = {
                    videoItem.title?.let { DornetraManagerV2.sendBannerClick(index, it) }
                    BeymenApplication.analyticsV2.trackEvent(
                        "select_promotion",
                        videoItem.link,
                        videoItem.title + "|Video",
                        "Home Page - Video ",
                        (index + 1).toString()
                    )
                    onClick(HomePageActions.ClickImage(videoItem))
                }
            )
        } else {
            // The untitled layout gives this Box its own click handler and 16dp padding instead of
            // the colorful frame.
            videoCategory = "Home Page - Video"
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(16.dp)
                    .clickable {
                        videoItem.title?.let {
                            DornetraManagerV2.sendBannerClick(
                                index,
                                it
                            )
                        }
                        BeymenApplication.analyticsV2.trackEvent(
                            "select_promotion",
                            videoItem.link,
                            videoItem.title + "|Video",
                            "Home Page - Video ",
                            (index + 1).toString()
                        )
                        // Analytics are sent before the action is forwarded, matching the order in
                        // the titled branch.
                        onClick(HomePageActions.ClickImage(videoItem))
                    },
                contentAlignment = Alignment.Center
            ) {
                // Like the titled branch, sent once rather than on each recomposition.
                LaunchedEffect(videoItem.title) {
                    videoItem.title?.let { DornetraManagerV2.sendBannerImpression(index, it) }
                }

                // Same poster-or-video swap as the titled branch, driven by the same player state.
                if (isVideoPlaying.value) {
                    AndroidView(
                        factory = {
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
                        },
                        modifier = Modifier
                            .width(screenWidth.dp)
                            .aspectRatio(ratio)
                    )
                } else {
                    Surface(
                        modifier = Modifier
                            .width(screenWidth.dp)
                            .aspectRatio(ratio)
                    ) {
                        GlideImage(
                            model = videoItem.posterUrl,
                            contentDescription = "",
                            modifier = Modifier
                                .width(screenWidth.dp)
                                .aspectRatio(ratio),
                            contentScale = ContentScale.FillBounds
                        ) {
                            it.load(videoItem.posterUrl)
                        }
                    }
                }
                // As above, null counts as silent here, and only false shows the sound toggle.
                if (videoItem.isSilentVideo == false) {
                    // SOUND ON/OFF
                    IconButton(
                        onClick = {
                            isSoundOn.value = !isSoundOn.value
                            exoPlayer.volume = if (isSoundOn.value) 1f else 0f
                        },
                        modifier = Modifier.align(Alignment.BottomEnd)
                    ) {
                        Icon(
                            imageVector = if (isSoundOn.value) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                            contentDescription = "",
                            tint = ColorfulWhite
                        )
                    }
                } else {
                    // Forced again on each recomposition, so nothing else can unmute a silent
                    // item.
                    exoPlayer.volume = 0f
                }
            }
        }
    }
}
