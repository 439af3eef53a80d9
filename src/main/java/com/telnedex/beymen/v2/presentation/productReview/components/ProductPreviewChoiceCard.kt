/*
 * Shows a product from a review detail as a white card, with the product image on the left and the
 * brand, name, color and size stacked on the right. Each text field is read from the item and
 * dropped when it is null, or for color and size also when blank. The spacers around these fields
 * stay in place either way. The image is fetched through the shared platform image loader, with a
 * placeholder drawable shown in its place.
 */
package com.telnedex.beymen.v2.presentation.productReview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.telnedex.beymen.v2.data.model.response.productReview.ProductReviewDetailResponseModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildAttributeText
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.Black25
import com.telnedex.beymen.v2.presentation.ui.theme.BrandTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ProductNameTextColor
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

@Composable
fun ProductPreviewChoiceCard(
    modifier: Modifier = Modifier,
    item: ProductReviewDetailResponseModel,
) {
    // The context is needed only to build the image loader passed to AsyncImage below.
    val context = LocalContext.current
    // White is drawn behind the column before the caller's modifier is chained on with then, so
    // any padding the caller passes is still filled white rather than showing the parent's
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind({
                drawRect(
                    color = Color.White,
                )
            })
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(
            modifier = Modifier
                .height(2.dp)
        )
        // The image card and text column use weights .18 and .74, which sum to .92. The Row splits
        // the width left after the 8dp gap in proportion to these, so the image gets 18/92 of it,
        // about a fifth, not exactly 18%.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .drawBehind({
                    drawRect(Color.White)
                })
        ) {
            //product image
            Card(
                modifier = Modifier
                    .weight(.18f)
                    .height(90.dp),
                shape = RectangleShape,
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            ) {
                // FillBounds stretches the image to fill the card's box, about a fifth of the row
                // wide by 90dp high, without keeping its aspect ratio. The same placeholder
                // drawable is shown while loading and when loading fails.
                AsyncImage(
                    model = item.productImage,
                    contentDescription = "",
                    imageLoader = initPlatformTrustImageLoader(context),
                    modifier = Modifier,
                    contentScale = ContentScale.FillBounds,
                    placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
                    error = painterResource(id = R.drawable.beymen_home_placeholder)
                )
            }

            Column(
                modifier = Modifier
                    .weight(.74f)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Brand and name are optional, and a null value drops its text. The 2dp spacer
                // after brand is always emitted, so a missing brand still leaves that gap above
                // the name.
                item.brand?.let {
                    Medium500Text(
                        text = it,
                        letterSpacing = .3.sp,
                        style = TextStyle(
                            color = BrandTextColor,
                            fontSize = 13.sp,
                            lineHeight = 16.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(2.dp))
                item.productName?.let {
                    Regular400Text(
                        text = it,
                        style = TextStyle(
                            color = ProductNameTextColor,
                            fontSize = 12.sp,
                            letterSpacing = .3.sp,
                            lineHeight = 15.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // isNullOrBlank hides the color for null, empty or whitespace-only values.
                    // When it is shown, the "Renk :" label and value go to buildAttributeText with
                    // 13sp and Black25.
                    if (!item.color.isNullOrBlank()) {
                        Text(
                            modifier = Modifier,
                            text = buildAttributeText(13.sp, Black25, "Renk :", item.color),
                            letterSpacing = 0.sp,
                            lineHeight = 16.sp
                        )
                    }
                    // This 16dp spacer is unconditional. For example, with color blank and size
                    // "M", the row still starts with 16dp of empty space before the size text.
                    Spacer(modifier = Modifier.size(16.dp))
                    if (!item.size.isNullOrBlank()) {
                        Text(
                            modifier = Modifier,
                            text = buildAttributeText(13.sp, Black25, "Beden :", item.size),
                            letterSpacing = 0.sp,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
    }
}
