/*
 * Renders a product's safety images as a titled, horizontally scrolling row of thumbnail cards,
 * each of which opens a zoom gallery when tapped. The files first pass through assignIdsToFiles.
 * On each layout pass, each card whose id check passes reports its x offset through
 * onSelectedItemPositionProvider. The caller-owned ScrollState drives the row's scrolling and also
 * decides whether a scrollbar is shown. A tap navigates to ZoomGalleryRoute with the list of
 * non-null file paths and the tapped file's slot in that list.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.Files
import com.telnedex.beymen.v2.data.model.response.productdetail.SafetyImages
import com.telnedex.beymen.v2.data.model.response.productdetail.assignIdsToFiles
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMedia
import com.telnedex.beymen.v2.presentation.productdetail.util.ZoomGalleryMediaType
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.theme.*
import com.telnedex.beymen.v2.presentation.utils.navigation.productdetail.ZoomGalleryRoute

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProductSecurityImagesSection(
    images: SafetyImages?,
    navController: NavHostController,
    horizontalScrollState: ScrollState,
    onSelectedItemPositionProvider: (Int) -> Unit,
) {
    // The result is null when images or files is null, in which case the card loop below draws
    // nothing.
    val imagesSafety = images?.files?.assignIdsToFiles()
    // The whole section, heading included, is skipped when images is null, files is null or files
    // is empty; a null list counts as size 0 through the elvis operator.
    if ((images?.files?.size ?: 0) > 0) {
        Column(
            Modifier
                .background(backgroundColor, shape = RectangleShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The title is optional, and no heading text is drawn when it is null.
            images?.title?.let {
                Medium500Text(
                    text = it,
                    style = TextStyle(color = textColor, fontSize = 14.sp, lineHeight = 22.sp)
                )
            }
            images?.description?.let {
                // The spacer sits inside the let, so the 8dp gap appears only when a description
                // exists; the description is clipped to two lines.
                Spacer(modifier = Modifier.height(8.dp))
                Regular400Text(
                    text = it,
                    color = textColor,
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                    maxLines = 2
                )
            }

            Spacer(modifier = Modifier.height(8.dp))
            // The horizontalScroll modifier lets the row grow wider than the screen, and the
            // ScrollState passed in by the caller keeps the scroll position.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(horizontalScrollState),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The list is rebuilt on every composition of the row and filled while the cards
                // compose, so a later click sees every non-null path.
                val imagesList = ArrayList<String>()
                // index counts every file, while galleryIndex counts only files with a path; for
                // paths [a, null, c] the third card has index 2 but galleryIndex 1, which matches
                // c's slot in imagesList.
                imagesSafety?.forEachIndexed { index, product ->
                    val galleryIndex = imagesList.size
                    product.filePath?.let {
                        imagesList.add(it)
                    }
                    Card(
                        modifier = Modifier
                            .width(66.dp)
                            .height(92.dp)
                            .onGloballyPositioned {
                                // The id of the processed file is compared with the raw files
                                // entry at the same index. Only on a match is the card's x offset
                                // within the row reported, truncated from a float pixel value by
                                // toInt.
                                if (product.id == images?.files?.get(index)?.id)
                                    onSelectedItemPositionProvider(it.positionInParent().x.toInt())
                            },
                        shape = RoundedCornerShape(3.dp),
                        backgroundColor = Color.White,
                        border = BorderStroke(1.dp, borderColor),
                        elevation = 0.dp
                    ) {
                        // The placeholder drawable is shown while the image loads and also
                        // replaces it if loading fails.
                        GlideImage(
                            model = product.filePath,
                            "Other Color Image",
                            modifier = Modifier.clickable {
                                // galleryIndex is this file's position in imagesList, which skips
                                // files whose filePath is null.
                                navController.navigate(
                                    route = ZoomGalleryRoute(
                                        index = galleryIndex,
                                        startingZoomGalleryMediaList = imagesList.map { url ->
                                            ZoomGalleryMedia(
                                                itemType = ZoomGalleryMediaType.IMAGE.value,
                                                imageUrl = url
                                            )
                                        }
                                    )
                                )
                            },
                            contentScale = ContentScale.Crop,
                            requestBuilderTransform = {
                                it.error(R.drawable.beymen_home_placeholder)
                                    .placeholder(R.drawable.beymen_home_placeholder)
                            }
                        )
                    }
                }
            }
            // These flags are true only when the content is wider than the viewport in that
            // direction, so the scrollbar and its 16dp gap appear only when the row overflows.
            if (horizontalScrollState.canScrollForward || horizontalScrollState.canScrollBackward) {
                Spacer(modifier = Modifier.height(16.dp))
                Scrollbar(
                    modifier = Modifier.padding(end = 16.dp),
                    state = horizontalScrollState,
                    direction = Orientation.Horizontal,
                )
            }
        }
    }
}
