/*
 * Shows a clickable banner image loaded from a URL and reports an impression once at least half of
 * the banner's area lies inside the window's root view. Layout callbacks store the banner's
 * coordinates in state and re-run the visibility check. When both a scroll state and an impression
 * callback are given, every scroll position change also re-runs that check. A sent flag fires the
 * callback once per visible stretch and clears when the visible share drops below half, so
 * scrolling away and back reports again.
 */
package com.telnedex.beymen.v2.presentation.basket.components

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

@Composable
fun ClickableBannerComponent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    scrollState: ScrollState? = null,
    onClick: () -> Unit = {},
    onImpression: (() -> Unit)? = null
) {
    // The cast throws if the composition's context is not an Activity; the Activity is needed for
    // the image loader setup below.
    val context = LocalContext.current as Activity
    val view = LocalView.current


    // Holding the latest callback in state lets the check call it without restarting the scroll
    // effect when the lambda changes.
    val onImpressionState = rememberUpdatedState(onImpression)
    // Keyed on imageUrl, so a new image starts unsent and can report its own impression.
    val impressionSentState = remember(imageUrl) { mutableStateOf(false) }
    val layoutCoordinatesState = remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Function to update impression check: fires once the visible share of the banner reaches half
    val updateImpression = {
        val onImpressionValue = onImpressionState.value
        val layoutCoords = layoutCoordinatesState.value
        if (onImpressionValue != null && layoutCoords != null) {
            val viewWidth = view.width
            val viewHeight = view.height
            // The share is clipped area over full area; for example, equal widths with bounds from
            // -200 to 400 in a 1000-high view give 400/600 ≈ 0.67, which fires.
            val viewportBounds = if (layoutCoords.isAttached && viewWidth > 0 && viewHeight > 0) {
                val rootBounds = layoutCoords.boundsInWindow()
                val mRight = rootBounds.right
                val mLeft = rootBounds.left
                val mBottom = rootBounds.bottom
                val mTop = rootBounds.top
                val area = (mRight - mLeft) * (mBottom - mTop)
                // A zero or negative area counts as invisible, which avoids dividing by zero.
                if (area <= 0f) 0f else {
                    val screenLeft = maxOf(rootBounds.left, 0f)
                    val screenTop = maxOf(rootBounds.top, 0f)
                    val screenRight = minOf(rootBounds.right, viewWidth.toFloat())
                    val screenBottom = minOf(rootBounds.bottom, viewHeight.toFloat())
                    val width = (screenRight - screenLeft).coerceAtLeast(0f)
                    val height = (screenBottom - screenTop).coerceAtLeast(0f)
                    width * height / area
                }
            } else 0f

            if (viewportBounds >= 0.5f) {
                if (!impressionSentState.value) {
                    impressionSentState.value = true
                    onImpressionValue()
                }
            } else {
                // Clearing the flag lets the banner report again after it leaves and re-enters the
                // view.
                impressionSentState.value = false
            }
        }
    }

    if (scrollState != null && onImpression != null) {
        // Restarts when the stored coordinates change; snapshotFlow emits the current scroll value
        // first, so the check also runs immediately.
        LaunchedEffect(scrollState, layoutCoordinatesState.value, imageUrl) {
            snapshotFlow { scrollState.value }
                .collect { updateImpression() }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                layoutCoordinatesState.value = coordinates
                updateImpression()
            }
    ) {
        // With no URL the empty column is still laid out, but its zero area never reaches the
        // threshold.
        if (imageUrl == null) return@Column

        val mOnClick = remember(onClick) { onClick }

        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            imageLoader = initPlatformTrustImageLoader(context),
            modifier = Modifier
                .fillMaxWidth()
                .sizeIn(maxWidth = BANNER_WIDTH.dp, maxHeight = BANNER_HEIGHT.dp)
                .clickable(
                    onClick = mOnClick
                ),
            placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
            error = painterResource(id = R.drawable.beymen_home_placeholder),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Upper size bounds in dp for the image; narrower screens keep fillMaxWidth.
 */
private const val BANNER_HEIGHT = 600f
private const val BANNER_WIDTH = 1125f
