/*
 * Shows a full-screen, black-backed photo gallery that swipes horizontally through the given image
 * URLs, loading each page with Glide. A round close button is drawn over the top-end corner and
 * calls onDismiss. The caller owns pagerState, so it holds the current page and the page count.
 */
package com.telnedex.beymen.v2.presentation.reborn.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.CloseButtonBackgroundColor

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
internal fun ImageGalleryContent(
    photos: List<String>,
    pagerState: PagerState,
    onDismiss: () -> Unit
) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Each page index is used directly as an index into photos, so the pager state's page
        // count must not exceed photos.size, or indexing throws.
        HorizontalPager(state = pagerState) { page ->
            GlideImage(model = photos[page], contentDescription = null, modifier = Modifier.fillMaxSize())
        }
        // This box comes after the pager inside the outer Box, so it is drawn on top of the
        // images. Padding comes before size, which leaves a 12dp inset from the corner around a
        // 36dp circle.
        Box(
            Modifier.padding(12.dp).size(36.dp).clip(CircleShape)
                .background(CloseButtonBackgroundColor).align(Alignment.TopEnd).clickable { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            Normal450Text(text = "✕", color = Color.White, fontSize = 16.sp)
        }
    }
}
