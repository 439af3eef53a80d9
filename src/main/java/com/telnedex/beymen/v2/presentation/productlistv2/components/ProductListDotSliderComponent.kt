/*
 * Shows content items as an endlessly swiping image slider, with a dot indicator at the bottom
 * when there is more than one item. One pager state drives both the pages and the selected dot. A
 * coroutine watches the same state and reports ad banners as they come into view. Each page loads
 * its image with Glide, shows a placeholder until it loads, and resizes to the image's aspect
 * ratio once that ratio is reported. Tapping a page hands the matching item to the caller.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.v2.presentation.homepage.components.dotslider.DotIndicatorItems
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.EndlessHorizontalPager
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.rememberEndlessPagerState
import com.telnedex.beymen.v2.presentation.ui.endlesspager.endlesshorizontalpager.wrapIndex
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The opt-in is needed because GlideImage is marked experimental; onItemVisible fires only for
 * items that are ad banners with a non-empty adId.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductListDotSliderComponent(
    modifier: Modifier = Modifier,
    itemList: List<ContentItemModel>,
    onClick: (ContentItemModel) -> Unit,
    onItemVisible: (ContentItemModel) -> Unit
) {
    val destinationState = rememberEndlessPagerState()
    // Recomputed on each recomposition from the pager's current page and passed to the dots, so
    // the selected dot is derived rather than stored separately.
    val currentDestinationIndex = wrapIndex(
        destinationState.currentPage,
        itemList.size
    )

    // Slider index'i her değiştiğinde çalış
    LaunchedEffect(destinationState) {
        // The effect is keyed only on destinationState, so this flow keeps the list captured when
        // it launched. With distinctUntilChanged, swiping 0 → 1 → 0 reports item 0, then item 1,
        // then item 0 again, and the first emission covers the page shown at start.
        snapshotFlow {
            wrapIndex(
                page = destinationState.currentPage,
                size = itemList.size
            )
        }
            .distinctUntilChanged() // Aynı indeks tekrar gelirse tetikleme
            .collect { index ->
                if (itemList.isNotEmpty()) {
                    // The isNotEmpty check just above keeps this lookup from running on an empty
                    // list.
                    val contentItem = itemList[index]
                    // adId boş değil ve adId uzunluğu 0 olmamalı
                    if (contentItem
                            .adId
                            ?.isNotEmpty() == true &&
                        // reklamsa reklamı gönder
                        contentItem
                            .isAdBanner == true
                    ) {
                        // slider elemanının viewerlığını bildir
                        onItemVisible(contentItem)
                    }
                }
            }
    }
    // The caller's modifier sizes this outer box only; each image below starts from a fresh
    // Modifier.
    Box(
        modifier = modifier.fillMaxSize(
            fraction = 1f
        )
    ) {
        // The ratio state inside each page is remembered per index and starts as null, so a page
        // fills the slider until its image reports a ratio.
        EndlessHorizontalPager(
            itemList.size,
            modifier = Modifier
                .fillMaxSize(
                    fraction = 1f
                ),
            content = { index ->
                val intrinsicImageSize = remember(index) { mutableStateOf<Float?>(null) }
                val context = LocalContext.current
                val request = ImageRequest.Builder(context)
                    .data(itemList[index].imageUrl)
                    .listener(
                        listener = object : ImageRequest.Listener {
                            // The listener belongs to the Coil request, which GlideImage never
                            // runs; the Glide listener below sets the aspect ratio.
                            override fun onSuccess(
                                request: ImageRequest,
                                result: SuccessResult
                            ) {
                                val width = result.drawable.intrinsicWidth
                                val height = result.drawable.intrinsicHeight
                                // Drawables without an intrinsic size report -1 here, and a zero
                                // height would divide by zero, so only a positive height yields a
                                // ratio; for example, 1200 by 600 gives 2.0.
                                if (height > 0) {
                                    val aspectRatio =
                                        width.toFloat() / height.toFloat()
                                    intrinsicImageSize.value =
                                        aspectRatio
                                }
                            }
                        }
                    )
                    .build()
                GlideImage(
                    model = request,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(
                        fraction = 1f
                    )
                        .then(
                            if (intrinsicImageSize.value != null) {
                                // Once a ratio is stored, the image is sized to that
                                // width-to-height ratio; the non-null check just above is what the
                                // !! relies on.
                                Modifier.aspectRatio(
                                    ratio = intrinsicImageSize.value!!
                                )
                            } else {
                                // Before any ratio arrives, or if none ever does, the image keeps
                                // only the full-size fill.
                                Modifier
                            }
                        )
                        .clickable {
                            // The page's own index picks the item handed to the caller.
                            onClick(itemList[index])
                        },
                    contentScale = ContentScale.FillWidth,
                    requestBuilderTransform = {
                        it.placeholder(R.drawable.beymen_home_placeholder)
                            .error(R.drawable.beymen_home_placeholder)
                            .load(itemList[index].imageUrl)
                            .listener(ImageAspectRatioListener { ratio -> intrinsicImageSize.value = ratio })
                    }
                )
            },
            state = destinationState
        )

        // A single item or an empty list shows no dots, since there is nothing to page between.
        if (itemList.size > 1) {
            Surface(
                modifier = Modifier.padding(
                    bottom = 8.dp
                )
                    .align(
                        alignment = Alignment.BottomCenter
                    ),
                shape = CircleShape,
                color = Color.White
            ) {
                // Draws one dot per item, with currentDestinationIndex marking the page in view.
                DotIndicatorItems(
                    modifier = Modifier.padding(
                        horizontal = 4.dp,
                        vertical = 6.dp
                    ),
                    totalDots = itemList.size,
                    selectedIndex = currentDestinationIndex,
                    selectedDotIcon = R.drawable.selected_dot,
                    unSelectedDotIcon = R.drawable.unselected_dot
                )
            }
        }
    }
}
