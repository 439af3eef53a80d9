/*
 * Shows a white basket section with a sideways-scrolling strip of product thumbnails from the
 * basket history list, followed by a full-width button. Tapping a thumbnail opens that product's
 * detail page through NavigationHelper. The button moves to a separate screen through the
 * NavHostController. The section holds no state of its own, so each recomposition shows the list
 * the caller passes in.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish
import androidx.compose.ui.layout.ContentScale

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PreviouslyAddedItemsSection(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    basketHistoryItems: ArrayList<BasketHistoryItem>
) {
    // Captured here because LocalContext can only be read during composition, while the click
    // lambdas that use it run later.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .drawBehind {
                // Fills the whole Column area with white before the children draw, so the section
                // has a solid background.
                drawRect(
                    color = Color.White
                )
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty endContent lambda leaves the title with nothing on its trailing side.
        SectionTitle(
            title = stringResource(R.string.cart_history_title),
            endContent = {}
        )
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(1.dp))
            // The 17dp start padding matches the button's horizontal padding below, so the first
            // thumbnail lines up with the button's left edge.
            LazyRow(
                modifier = Modifier.padding(start = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Makes one card per history item; an empty list gives an empty row, but the title
                // and button still show. Each card is 76dp wide with 8dp gaps, so four cards take
                // 4×76 + 3×8 = 328dp after the 17dp inset.
                items(basketHistoryItems) { item ->
                    Card(
                        modifier = Modifier
                            .width(76.dp)
                            .height(106.dp)
                            .clickable {
                                // Uses the context captured during composition and passes the
                                // item's productId as a string.
                                NavigationHelper.openProductDetail(
                                    context,
                                    item.productId.toString()
                                )
                            },
                        shape = RoundedCornerShape(3.dp),
                        backgroundColor = Color.Unspecified,
                        border = BorderStroke(1.dp, CardBorderColor),
                        elevation = 0.dp,
                    ) {
                        // FillBounds stretches the image to the 76×106dp card without keeping its
                        // aspect ratio. The same placeholder drawable shows while the image loads
                        // and if loading fails.
                        GlideImage(
                            modifier = Modifier,
                            model = item.image,
                            contentDescription = "",
                            contentScale = ContentScale.FillBounds,
                            requestBuilderTransform = {
                                it.placeholder(R.drawable.beymen_home_placeholder)
                                    .error(R.drawable.beymen_home_placeholder)
                                    .load(item.image)
                            })
                    }
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            // The label is turned to upper case with toUpperCaseTurkish before display. The route
            // string in onClick must match a destination registered in navController's graph, or
            // navigate will fail.
            BorderedBeymenButton(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                text = stringResource(id = R.string.text_show_products).toUpperCaseTurkish(),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    letterSpacing = 1.3.sp
                ),
                fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                onClick = {
                    navController.navigate("previously_added_items_screen")
                }
            )
        }
    }
}
