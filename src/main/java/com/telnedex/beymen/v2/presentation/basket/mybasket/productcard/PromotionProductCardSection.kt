/*
 * Draws one free promotional item in the basket as a horizontal row: a cropped product image on
 * the left and, on the right, the brand, the display name, a quantity line and a hard-coded price
 * label. Tapping the image opens the product detail screen for the item's productID. The
 * composable holds no state and reads only the given CartItemModel. The context from LocalContext
 * is captured once per composition so the click handler can use it to navigate.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.CartItemModel
import com.telnedex.beymen.v2.presentation.ui.components.DemiBold600Text
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textPrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.textSecondaryColor
import com.telnedex.beymen.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PromotionProductCardSection(
    promotionProduct: CartItemModel
) {
    val context = LocalContext.current
    Row(modifier = Modifier
            .drawBehind { drawRect(Color.White) }
    ) {
        // Only the image card is clickable, not the whole row. Its height is fixed at 185dp, and
        // the 0.35 weight pairs with the column's 0.65. Weights share out the width left after the
        // 8dp spacer: a 368dp row leaves 360dp, giving 126dp to the image and 234dp to the text.
        Card(
            modifier = Modifier
                .height(185.dp)
                .weight(0.35f)
                .clickable {
                    NavigationHelper.openProductDetail(
                        context,
                        promotionProduct.productID
                    )
                },
            shape = RectangleShape,
            backgroundColor = Color.Unspecified,
            elevation = 0.dp
        ) {

            GlideImage(
                contentScale = ContentScale.Crop,
                modifier = Modifier,
                contentDescription = "",
                model = promotionProduct.cartItemPictureUrl
            ) {
                // The same placeholder drawable is used while loading and on load failure, and the
                // request loads the same URL that is passed as the model.
                it
                    .placeholder(R.drawable.beymen_home_placeholder)
                    .error(R.drawable.beymen_home_placeholder)
                    .load(promotionProduct.cartItemPictureUrl)
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(modifier = Modifier.weight(0.65f)) {
            // A null brand or display name is shown as empty text, so the row keeps its layout
            // instead of being skipped.
            Medium500Text(
                text = promotionProduct.brandName ?: "",
                style = TextStyle(
                    color = textPrimaryColor,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Regular400Text(
                text = promotionProduct.displayName ?: "",
                style = TextStyle(
                    color = textSecondaryColor,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The quantity text is a fixed literal and does not come from promotionProduct.
                Text(
                    text = buildAttributeText(12.sp, textSecondaryColor, "Adet :", "1 Adet")
                )

                // The price label is hard-coded rather than read from the cart item.
                DemiBold600Text(
                    text = "ÜCRETSİZ",
                )
            }
            // Gives trailing space under the label inside the text column.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
