/*
 * Renders one tappable product row for the review flow: a stretched product image, then the brand
 * and product name over a status badge, then a right arrow. Every input comes from parameters and
 * no state is held. Taps anywhere on the outer column go to onCardClick. The caller's modifier is
 * chained after the built-in fill, click and white background, so any padding it adds sits inside
 * the clickable, white-filled area. The badge's colors and font weight depend only on whether
 * reviewStatusId equals ReviewStatusType.REVIEWED.id.
 */
package com.telnedex.beymen.v2.presentation.productReview.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productReview.ReviewStatusType
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.BrandNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ProductNameTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ReviewedStatusColor
import com.telnedex.beymen.v2.presentation.ui.theme.UnreviewedStatusBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.UnreviewedStatusTextColor
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

@Composable
fun ProductPreviewSelectionCard(
    modifier: Modifier = Modifier,
    brandName: String,
    productName: String,
    productImageUrl: String,
    reviewStatusId: Int,
    reviewStatusDescription: String,
    onCardClick: () -> Unit,
) {
    // Read during composition because initPlatformTrustImageLoader below needs a Context, and it
    // can only be obtained from a composable scope.
    val context = LocalContext.current
    Column(

        modifier = Modifier
            .fillMaxSize(fraction = 1f)
            .clickable(onClick = {
                onCardClick.invoke()
            })
            .drawBehind {
                drawRect(
                    color = Color.White
                )
            }
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 2dp gap above the row, drawn over the white background of the outer column.
        Spacer(modifier = Modifier.size(2.dp))
        Row(
            modifier = Modifier
                .drawBehind {
                    drawRect(
                        color = Color.White
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Row weights are relative, so 0.18 against the text column's 0.74 gives the image
            // 0.18/0.92, about 19.6%, of the width left after the arrow icon and the two 8dp gaps.
            // The size(77.dp) is fitted into that weighted width, so only its 77dp height holds.
            // The yellow fill shows only where the image or placeholder leaves pixels transparent.
            Card(
                modifier = Modifier
                    .weight(0.18f)
                    .size(77.dp),
                shape = RectangleShape,
                border = null,
                backgroundColor = Color.Yellow
            ) {
                // FillBounds stretches the picture to the card without keeping its aspect ratio.
                // One placeholder drawable covers both the loading state and a failed load. The
                // loader function is called again on every recomposition of this card.
                AsyncImage(
                    model = productImageUrl,
                    contentDescription = "",
                    imageLoader = initPlatformTrustImageLoader(context = context),
                    contentScale = ContentScale.FillBounds,
                    placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
                    error = painterResource(id = R.drawable.beymen_home_placeholder)
                )
            }
            // Takes the remaining weighted share, so long brand or product names wrap within it
            // instead of pushing the arrow off the row.
            Column(
                modifier = Modifier
                    .weight(0.74f)
                    .fillMaxSize(fraction = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Medium500Text(
                    text = brandName,
                    letterSpacing = 0.3.sp,
                    style = TextStyle(
                        color = BrandNameTextColor,
                        fontSize = 13.sp,
                        lineHeight = 16.sp
                    )
                )
                Spacer(modifier = Modifier.size(2.dp))
                Regular400Text(
                    text = productName,
                    style = TextStyle(
                        color = ProductNameTextColor,
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        letterSpacing = 0.3.sp
                    )
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The clip comes before the background, so the rectangular fill is cut to 4dp
                // rounded corners. A reviewed item gets its status color at 10% alpha, a tint of
                // its own text color; any other id gets the separate unreviewed background.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(
                            if (reviewStatusId == ReviewStatusType.REVIEWED.id) ReviewedStatusColor.copy(alpha = 0.1f) else UnreviewedStatusBackgroundColor,
                            RectangleShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                    // This repeats the background test. Any id other than REVIEWED, including ids
                    // that match no known status, falls to the medium-weight unreviewed style. For
                    // example, with reviewStatusId 0 and REVIEWED.id 1, the else branch runs.
                    if (reviewStatusId == ReviewStatusType.REVIEWED.id) {
                        Regular400Text(
                            text = reviewStatusDescription,
                            style = TextStyle(
                                color = ReviewedStatusColor,
                                fontSize = 10.sp,
                                lineHeight = 14.sp
                            ),
                            modifier = Modifier
                                .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                        )
                    } else {
                        Medium500Text(
                            text = reviewStatusDescription,
                            style = TextStyle(
                                color = UnreviewedStatusTextColor,
                                fontSize = 10.sp,
                                lineHeight = 14.sp
                            ),
                            modifier = Modifier
                                .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp)
                        )
                    }

                }
            }
            // Centered vertically, overriding the Row's Top alignment, so the arrow stays
            // mid-height whether or not the names wrap. A null contentDescription keeps it out of
            // accessibility announcements.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right_for_product_review),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }

}
