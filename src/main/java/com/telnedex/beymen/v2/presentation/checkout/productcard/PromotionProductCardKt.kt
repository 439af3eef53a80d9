/*
 * Renders a free promotional item in checkout as a white card, with all content taken from one
 * CartItemModel and no state of its own. On the left, a tappable product image opens the product
 * detail screen. On the right are the brand, the name, any attributes, the quantity, a fixed
 * "ÜCRETSİZ" label and a gift-icon "Promosyon Ürün" tag. A tinted campaign banner is added below
 * only when the item has a non-empty campaign description. The white fill is drawn before the
 * caller's modifier is chained, so it covers any padding the caller adds.
 */
package com.telnedex.beymen.v2.presentation.checkout.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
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
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.buildAttributeText
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.black5c
import com.telnedex.beymen.v2.presentation.ui.theme.color33
import com.telnedex.beymen.v2.presentation.ui.theme.color66
import com.telnedex.beymen.v2.presentation.ui.theme.red_main_lowAlpha
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader

@Composable
fun PromotionProductCard(
    modifier: Modifier = Modifier,
    promotionProduct: CartItemModel,
) {
    // Read once here in composable scope, because the click lambda and the image loader below both
    // need a Context and a composition local can't be read inside the non-composable clickable
    // lambda.
    val context = LocalContext.current
    Column(
        modifier = Modifier.drawBehind {
            drawRect(Color.White)
        }.then(modifier)
    ) {
        Spacer(modifier = Modifier.height(2.dp))
        Row(
            modifier = Modifier
                .drawBehind {
                    drawRect(Color.White)
                }
        ) {
            // Row weights are relative. With 0.27 and 0.74 (sum 1.01), the image gets 0.27/1.01,
            // about 27%, of the width left after the 10.dp spacer, and the text column gets the
            // rest.
            Card(
                modifier = Modifier
                    .height(138.dp)
                    .weight(0.27f)
                    .clickable {
                        // Navigation uses only productID; tapping the text column does nothing.
                        NavigationHelper.openProductDetail(context, promotionProduct.productID)
                    },
                shape = RectangleShape,
                backgroundColor = Color.White
            ) {
                // FillBounds stretches the picture to the card's fixed 138.dp height regardless of
                // its aspect ratio. The same placeholder drawable is shown while loading and when
                // loading fails.
                AsyncImage(
                    model = promotionProduct.cartItemPictureUrl,
                    modifier = Modifier,
                    contentDescription = "",
                    imageLoader = initPlatformTrustImageLoader(context),
                    contentScale = ContentScale.FillBounds,
                    placeholder = painterResource(R.drawable.beymen_home_placeholder),
                    error = painterResource(R.drawable.beymen_home_placeholder)
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier.weight(0.74f)
            ) {
                // A null brand or display name falls back to an empty string instead of leaving
                // the slot out.
                DemiBold600Text(
                    text = promotionProduct.brandName ?: "",
                    letterSpacing = 0.3.sp,
                    style = TextStyle(
                        color = color33,
                        fontSize = 14.sp,
                        lineHeight = 16.sp
                    )
                )
                Spacer(modifier = Modifier.height(3.dp))
                Regular400Text(
                    text = promotionProduct.displayName ?: "",
                    style = TextStyle(
                        color = color66,
                        fontSize = 13.sp,
                        letterSpacing = 0.3.sp,
                        lineHeight = 15.sp
                    )
                )
                // The attribute row and its 10.dp gap appear only when the list is neither null
                // nor empty, so an item without attributes moves straight to the 4.dp gap before
                // the quantity.
                if (!promotionProduct.attributes.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // The -1.dp offset nudges the row left without changing its measured size;
                    // each attribute pair is separated by 17.dp in a single non-wrapping row.
                    Row(
                        modifier = Modifier
                            .offset(x = (-1).dp),
                        horizontalArrangement = Arrangement.spacedBy(17.dp)
                    ) {
                        promotionProduct.attributes?.forEach {
                            // Each label gets a " :" suffix, so an attribute with displayName
                            // "Beden" is shown as "Beden :" followed by its valueText.
                            Text(
                                buildAttributeText(
                                    13.sp,
                                    black5c,
                                    "${it.displayName} :",
                                    it.valueText
                                ), letterSpacing = 0.sp,
                                lineHeight = 16.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // Quantity uses the same label-value styling as the attributes, under the fixed
                // label "Adet :".
                Text(
                    buildAttributeText(
                        13.sp,
                        black5c,
                        "Adet :", promotionProduct.quantity
                    ), letterSpacing = 0.sp,
                    lineHeight = 16.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The price slot always shows this fixed text; no price field of the model is
                // read.
                DemiBold600Text(
                    text = "ÜCRETSİZ",
                    fontSize = 15.sp,
                    letterSpacing = 0.3.sp,
                    lineHeight = 15.sp
                )
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painterResource(R.drawable.ic_gift_new),
                        contentDescription = ""
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Regular400Text(
                        text = "Promosyon Ürün",
                        fontSize = 11.sp,
                        modifier = Modifier.offset(y = 1.3.dp),
                        lineHeight = 16.5.sp
                    )
                }
            }
        }
        // The comparison with true treats a null description like an empty one, so no banner or
        // 8.dp gap is added in either case.
        if (promotionProduct.campaignDescription?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(red_main_lowAlpha, RectangleShape)
                    .padding(8.dp)
            ) {
                // The elvis inside the template keeps the literal text "null" from ever appearing,
                // though the check above already excludes null here.
                Regular400Text(
                    text = "${promotionProduct.campaignDescription ?: ""}",
                    color = color33,
                    fontSize = 13.sp
                )
            }
        }
    }
}
