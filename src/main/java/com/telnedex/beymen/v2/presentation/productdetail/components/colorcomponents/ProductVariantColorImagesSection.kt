/*
 * Shows the selected color's label above a horizontally scrolling row of color-variant cards, one
 * per entry in otherColorList, each with a resized thumbnail. Tapping a card that is not the
 * selected one passes its model to onColorClick. The selected card reports its x offset through
 * onSelectedColorPositionProvider, so the caller can scroll the same horizontalScrollState it
 * passes in. A scrollbar is drawn only while that state can scroll.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.utils.CDNImageResizer
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel
import com.telnedex.beymen.v2.presentation.productdetail.components.buildAttributedText
import com.telnedex.beymen.v2.presentation.ui.components.Scrollbar
import com.telnedex.beymen.v2.presentation.ui.theme.UnselectedBorderColor

@OptIn(ExperimentalLayoutApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun ProductVariantColorImagesSection(
    otherColorList: List<ProductDetailOtherColorModel>?,
    selectedProductColor: ProductDetailOtherColorModel?,
    brandName: String? = null,
    horizontalScrollState: ScrollState,
    isSpecialCosmetic: Boolean = false,
    onSelectedColorPositionProvider: (Int) -> Unit,
    onColorClick: (ProductDetailOtherColorModel) -> Unit = {}
) {
    // Shared by all color cards; reset for each card and set when that item has an image URL
    var productImagePath: String? = null

    // The label joins the "Renk: " prefix with the selected color's name and the brand. When
    // selectedProductColor is null, the name passed is null.
    val attributedText: AnnotatedString =
        buildAttributedText(
            20,
            "Renk: ",
            selectedProductColor?.colorName,
            brandName
        )
    Column(

        modifier = Modifier.padding(start = 16.dp, bottom = 12.dp)
    ) {
        // Only the label is hidden for special cosmetics; the 10dp spacer below still takes space.
        if (isSpecialCosmetic.not()) {
            Text(attributedText)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // horizontalScroll measures its content with unbounded width, so the FlowRow keeps every
        // card on one line and scrolls instead of wrapping.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth(1f)
                .horizontalScroll(horizontalScrollState),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null or empty list draws no cards. The index is used only to find the last item.
            otherColorList?.forEachIndexed { index, item ->
                productImagePath = null
                if (item.imageUrl?.isNotEmpty() == true) {
                    // Only items with a non-empty imageUrl set productImagePath, so an item
                    // without one keeps null. Glide then shows the placeholder in the null case.
                    productImagePath = CDNImageResizer.getResizedImageUrl(
                        item.imageUrl,
                        "200",
                        null
                    )
                }
                Card(
                    modifier = Modifier
                        .width(66.dp)
                        .height(92.dp)
                        .clickable(
                            enabled = if (item.productId == selectedProductColor?.productId) false else true,
                            onClick = {
                                onColorClick(item)
                            }
                        )
                        .onGloballyPositioned { coordinates ->
                            if (item.productId == selectedProductColor?.productId) {

                                // The x offset is in pixels within the row and is truncated to
                                // Int. It is sent on each layout pass of the selected card, not
                                // once. For example, the third card sits at 2 × (66 + 10) = 152dp,
                                // which is 304 at density 2.
                                onSelectedColorPositionProvider.invoke(coordinates.positionInParent().x.toInt())

                            }

                        },
                    shape = RoundedCornerShape(3.dp),
                    backgroundColor = Color.White,
                    border = if (item.productId == selectedProductColor?.productId) BorderStroke(
                        1.dp,
                        Color.Black
                    ) else BorderStroke(1.dp, UnselectedBorderColor),
                    elevation = 0.dp
                ) {
                    GlideImage(
                        model = productImagePath,
                        contentDescription = "Other Color Image",
                        modifier = Modifier,
                        contentScale = ContentScale.Crop
                    ) {
                        // Placeholder and error use the same drawable, so a failed load looks the
                        // same as one still loading.
                        it.placeholder(R.drawable.beymen_home_placeholder)
                            .error(R.drawable.beymen_home_placeholder)
                            .load(productImagePath)
                    }
                }
                // This zero-size spacer is still a FlowRow child, so spacedBy adds one more 10dp
                // gap after the last card.
                if (index == otherColorList.size - 1) {
                    Spacer(modifier = Modifier)
                }
            }
        }
        // Reading canScrollForward and canScrollBackward here makes the section recompose when
        // they change. When all cards fit, neither the spacer nor the scrollbar is drawn.
        if (horizontalScrollState.canScrollForward || horizontalScrollState.canScrollBackward) {
            Spacer(modifier = Modifier.height(16.dp))
            // The scrollbar is driven by the same state as the row, so it tracks the row's scroll
            // position.
            Scrollbar(
                modifier = Modifier.padding(end = 16.dp),
                state = horizontalScrollState,
                direction = Orientation.Horizontal
            )
        }

    }
}
