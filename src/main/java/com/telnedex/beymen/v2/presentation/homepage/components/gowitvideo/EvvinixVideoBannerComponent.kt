/*
 * Renders a home-page video banner from the first media file in the item's VAST response, and only
 * when that file's URL, width and height are all present. A remembered ExoPlayer, with an IMA ads
 * loader attached, loops the video muted by default. A Glide poster stands in until the
 * isVideoPlaying state turns true. Lazy-list visibility for videoKey plays or pauses the player,
 * and the host lifecycle is bound through PlayerLifecycleObserver. For ad banners an impression
 * event is sent when isAdBanner changes, and a click event is sent before onClick.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.gowitvideo

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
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
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.data.model.response.bannerAd.EventType
import com.telnedex.beymen.v2.data.model.response.homepage.HomePageResponseModel
import com.telnedex.beymen.v2.data.repository.HomePageActions
import com.telnedex.beymen.v2.presentation.ui.theme.IconTint
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth
import com.telnedex.beymen.v2.presentation.utils.lazyContentVisibleInPage

/**
 * sendEvvinixEvent is optional; without it no impression or click events are sent, but clicks
 * still reach onClick.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EvvinixVideoBannerComponent(
    item: HomePageResponseModel,
    videoKey: String,
    lazyListState: LazyListState,
    sendEvvinixEvent: ((event: EvvinixEvent) -> Unit)? = null,
    onClick: (action: HomePageActions) -> Unit,
) {
    // All three lookups take the same path: first ad, first creative, first media file. Any
    // missing link yields null. For example, an empty ad list makes videoUrl null, and the check
    // before the Box then draws nothing.
    val videoUrl = item.vastResponse?.ad?.firstOrNull()?.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.url
    val mediaHeight =item.vastResponse?.ad?.firstOrNull()?.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.height
    val mediaWidth = item.vastResponse?.ad?.firstOrNull()?.inLine?.creatives?.creatives?.firstOrNull()?.linear?.mediaFiles?.mediaFiles?.firstOrNull()?.width

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one loader and one player across recompositions, so playback state survives
    // redraws.
    val adsLoader = remember { ImaAdsLoader.Builder(context).build() }
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Sound starts off; the player volume is always derived from this state, as 1F or 0F.
    val isSoundOn = remember { mutableStateOf(false) }
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.fractionOfScreenWidth(1f)

    val isVideoPlaying = remember { mutableStateOf(false) }
    val adTagURL = "&env=vp&output=vast"
    // The item is rebuilt on every recomposition, but the player only receives it inside the setup
    // effect keyed on the remembered exoPlayer.
    val mediaItem = MediaItem
        .Builder()
        .setUri(videoUrl?.let { Uri.parse(it) })
        .setAdsConfiguration(
            MediaItem.AdsConfiguration.Builder(
                Uri.parse(adTagURL)
            )
                .build()
        )
        .build()
    // The Boolean the callback receives decides between play and pause, so scrolling the banner in
    // and out drives playback.
    lazyListState.lazyContentVisibleInPage(key = videoKey) { currentPlayedId ->
        if (currentPlayedId) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
        }
    }

    // The effect is keyed on isAdBanner, so the impression goes out when the banner enters
    // composition or the flag changes, not on every recomposition.
    LaunchedEffect(key1 = item.isAdBanner) {
        if (item.isAdBanner == true && sendEvvinixEvent != null) {
            sendEvvinixEvent(EvvinixEvent(
                eventType = EventType.IMPRESSION.value,
                sessionId = BeymenApplication.getClientPreferences()
                    .getString("sessionId"),
                adId = item.adId
            ))
        }
    }

    // The listener is added once per player and removed when this composable leaves.
    DisposableEffect(exoPlayer) {
    val playerListener = object :
        Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            exoPlayer.isPlaying
            exoPlayer.isPlaying
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            exoPlayer.isPlaying
        }
    }
    exoPlayer.addListener(playerListener)
    onDispose { exoPlayer.removeListener(playerListener) }
    }

    // DisposableEffect must end with a DisposableEffectResult, which the call on the last line
    // provides.
    DisposableEffect(exoPlayer) {
        val observer = PlayerLifecycleObserver(exoPlayer, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        EvvinixVideoBannerComponentEvvinixVideoBannerComponentInvokeInlinedOnDisposeClosure4x1(lifecycleOwner, observer)
    }

    // If any of the three media values is missing, the component emits nothing, not even the
    // trailing spacer.
    if (mediaHeight != null && mediaWidth != null && videoUrl != null) {
        DisposableEffect(exoPlayer) {
            // This listener receives isVideoPlaying, the state that picks between poster and
            // player below.
            val mediaItemListener = EvvinixVideoBannerComponentEvvinixVideoBannerComponentListenerClosure5x1(isVideoPlaying)
            exoPlayer.setMediaItem(mediaItem)
            // The ads loader gets the player after the media item is set and before prepare, so
            // the ad-enabled item is prepared with the loader already attached.
            adsLoader.setPlayer(exoPlayer)
            exoPlayer.prepare()
            // playWhenReady starts playback as soon as buffering allows; REPEAT_MODE_ONE loops the
            // single item.
            exoPlayer.playWhenReady = true
            exoPlayer.volume = if (isSoundOn.value) 1F else 0F
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
            exoPlayer.addListener(mediaItemListener)

            EvvinixVideoBannerComponentEvvinixVideoBannerComponentInvokeInlinedOnDisposeClosure5x1(adsLoader, exoPlayer, mediaItemListener)
        }

        // For example, a 1920×1080 file gives a ratio of about 1.78, so a 360dp-wide box is about
        // 202dp tall.
        val ratio = (mediaWidth.toFloat() / mediaHeight.toFloat())

        // The whole padded box is clickable, so taps on the video or the poster count.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
                .clickable {
                    // The click event is sent before onClick, and only for ad banners.
                    if (item.isAdBanner == true && sendEvvinixEvent != null) {
                        sendEvvinixEvent(EvvinixEvent(
                            eventType = EventType.CLICK.value,
                            sessionId = BeymenApplication.getClientPreferences()
                                .getString("sessionId"),
                            adId = item.adId
                        ))
                    }
                    onClick(HomePageActions.ClickImage(item))
                }
        ) {

            // Both branches share this modifier, so swapping poster for video keeps the same size.
            val modifierVideo =
                Modifier
                    .width(screenWidth.dp)
                    .aspectRatio(ratio)

            if (isVideoPlaying.value) {
                AndroidView(
                    factory = {
                        PlayerView(context).apply {
                            this.onResume()
                            useController = false
                            player = exoPlayer
                            // RESIZE_MODE_FILL stretches the video to the view. The view's ratio
                            // already comes from the media width and height, so the picture keeps
                            // its proportions.
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    },
                    modifier = modifierVideo
                )
            } else {
                Surface(
                    modifier = modifierVideo
                ) {
                    // The poster is cropped to the same width and ratio as the video.
                    GlideImage(
                        model = item.posterUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .width(screenWidth.dp)
                            .aspectRatio(ratio),
                        contentScale = ContentScale.Crop,
                        requestBuilderTransform = EvvinixVideoBannerComponentEvvinixVideoBannerComponentClosure7x2x1(item)
                    )
                }
            }
            // Only an explicit false shows the sound toggle; a null isSilentVideo falls to the
            // muted branch.
            if (item.isSilentVideo == false) {
                IconButton(
                    onClick = {
                        isSoundOn.value = isSoundOn.value.not()
                        exoPlayer.volume = if (isSoundOn.value) 1F else 0F
                    },
                    modifier = Modifier.align(Alignment.BottomEnd)
                ) {
                    Icon(
                        imageVector = if (isSoundOn.value) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                        contentDescription = "",
                        tint = IconTint
                    )
                }
            } else {
                // This assignment runs on every recomposition of this branch, so silent videos
                // stay at volume 0.
                exoPlayer.volume = 0F
            }

        }

        // The spacer sits after the box and is added only when the video is drawn.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
