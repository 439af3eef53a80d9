/*
 * Shows an ad banner in a lazy grid item, sized to the loaded image's proportions. It sends the
 * view model an event when at least half of the banner lies inside the host view, and another on
 * each tap. The map holds a flag per banner key, so the visible event goes out once per stretch of
 * visibility.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import coil.request.ImageRequest

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productlistv2.components.ImageAspectRatioListener
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.v2.analytics.EvvinixEvent

import kotlin.math.max
import kotlin.math.min

internal class ProductListScreenProductListScreenClosure11x8x4x1x1x2(
    private val adId: String?,
    private val imageUrl: String?,
    private val visibilityThresholdState: SnapshotStateMap<String, Boolean>,
    private val view: View,
    private val viewModel: ProductListViewModel,
    private val evvinixSessionId: String?,
    private val link: String?,
    private val context: Context,
) : @Composable (LazyGridItemScope) -> Unit {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun invoke(itemScope: LazyGridItemScope) {
        // Keys look like "banner:ad42". A null adId gives "banner:null", but such banners never
        // set a flag because tracking needs a non-blank adId.
        val key = "banner:$adId"

        // Clearing the flag when the item leaves composition lets a banner that is scrolled away
        // and back report again.
        DisposableEffect(key) {
            onDispose {
                visibilityThresholdState.remove(key)
            }
        }
        // Null until an image loads, and reset whenever imageUrl changes.
        val aspectRatio = remember(imageUrl) { mutableStateOf<Float?>(null) }
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .listener(onSuccess = { _, result ->
                val intrinsicWidth = result.drawable.intrinsicWidth
                val intrinsicHeight = result.drawable.intrinsicHeight
                if (intrinsicHeight > 0) {
                    // Width over height: 1200 by 600 pixels gives 2.0. The height check above
                    // avoids dividing by zero.
                    val ratio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                    aspectRatio.value = ratio
                }
            })
            .build()
        // Until a ratio is known, the banner keeps the sliderHeight minimum so it has an area to
        // measure.
        val modifier = Modifier
            .fillMaxWidth()
            .then(
                aspectRatio.value?.let { Modifier.aspectRatio(it) }
                    ?: Modifier.defaultMinSize(
                        minHeight = dimensionResource(R.dimen.sliderHeight)
                    )
            )
            .onGloballyPositioned { coordinates ->
                if (!adId.isNullOrBlank() && view.width > 0 && view.height > 0) {
                    val listenerBounds = coordinates.boundsInWindow()
                    // The host view is taken as a rectangle from 0,0 to its size and compared with
                    // the banner's bounds in window coordinates.
                    val viewBounds = Rect(
                        0f, 0f, view.width.toFloat(), view.height.toFloat()
                    )

                    val listenerArea = listenerBounds.width * listenerBounds.height

                    // Only track banners that have a visible area of their own
                    if (!(listenerArea <= 0f)) {
                        val intersectionRectLeft =
                            max(listenerBounds.left, viewBounds.left)
                        val intersectionRectTop = max(listenerBounds.top, viewBounds.top)
                        val intersectionRectRight =
                            min(listenerBounds.right, viewBounds.right)
                        val intersectionRectBottom =
                            min(listenerBounds.bottom, viewBounds.bottom)

                        // Clamping makes a banner fully outside the view count as zero overlap,
                        // not a negative area.
                        val intersectionWidth = (intersectionRectRight - intersectionRectLeft)
                            .coerceAtLeast(0f)
                        val intersectionHeight = (intersectionRectBottom - intersectionRectTop)
                            .coerceAtLeast(0f)
                        val intersectionArea = intersectionWidth * intersectionHeight

                        // A 1000 by 400 banner (400000) with 250 rows inside the view overlaps
                        // 250000, a share of 0.625, so it is visible. With 150 rows the share is
                        // 0.375, so it is not.
                        val isVisible = (intersectionArea / listenerArea) >= 0.5f

                        if (isVisible) {
                            // The flag stops repeated layout passes from resending the event while
                            // the banner stays visible.
                            if (visibilityThresholdState[key] != true) {
                                viewModel.sendEvvinixEvent(
                                    EvvinixEvent(
                                        eventType = 1,
                                        sessionId = evvinixSessionId,
                                        adId = adId
                                    )
                                )
                                visibilityThresholdState[key] = true
                            }
                        } else {
                            // Falling below half clears the flag, so the next time the banner
                            // reaches half it reports again.
                            visibilityThresholdState.remove(key)
                        }
                    }
                }
            }
        // The Glide transform loads imageUrl itself, and its listener also writes the ratio once
        // Glide reports the image size.
        GlideImage(
            model = request,
            contentDescription = null,
            modifier = modifier.clickable {
                viewModel.sendEvvinixEvent(
                    EvvinixEvent(
                        eventType = 0,
                        sessionId = evvinixSessionId,
                        adId = adId
                    )
                )
                // Every tap sends the event. A null or blank link stops there; otherwise the
                // parsed link goes to DeepLinkManager with the context as a HomeActivity.
                if (!link.isNullOrBlank()) {
                    DeepLinkManager.handleDeepLink(
                        Uri.parse(link),
                        context as HomeActivity,
                        UniversalDeepLinkTypes.DeepLink
                    )
                }
            },
            contentScale = ContentScale.FillWidth,
            requestBuilderTransform = {
                it.load(imageUrl).listener(ImageAspectRatioListener { ratio -> aspectRatio.value = ratio })
            }
        )
    }

}
