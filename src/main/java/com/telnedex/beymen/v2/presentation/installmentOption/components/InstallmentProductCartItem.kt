/*
 * Renders one cart product as a flat card: a fixed-ratio product image on the left and a price,
 * brand, name, quantity and attributes block on the right, both inside a row with a light gray
 * background. The caller's modifier is applied to the image card, not the outer card. Price and
 * attribute rendering is passed to CheckoutCardPriceAndAttributesField along with the given
 * PriceType.
 */
package com.telnedex.beymen.v2.presentation.installmentOption.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.presentation.checkout.productcard.fields.CheckoutCardPriceAndAttributesField
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType
import java.util.ArrayList

@Composable
fun InstallmentProductCartItem(
    modifier: Modifier = Modifier,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?,
    attributes: ArrayList<AttributeModel>?,
    quantity: String?,
    priceType: PriceType
) {
    // Read here because composition locals are only available in composable scope, and the image
    // loader below needs the context.
    val context = LocalContext.current
    Card(shape = RectangleShape) {
        Column(
            modifier = Modifier.padding(18.dp, 12.dp)
        ) {
            Spacer(modifier = Modifier.size(4.dp))
            // The gray fills the whole row before its children draw, so it shows through the 10dp
            // spacer and any transparent child area.
            Row(
                modifier = Modifier.drawBehind {
                    drawRect(
                        color = Color.LightGray
                    )
                }
            ) {
                // The row width minus the 10dp spacer is split 0.36:0.74, so 220dp gives 72dp here
                // and 148dp to the text field. aspectRatio then sets the height to 72/0.72 =
                // 100dp. The offset moves the card 1dp down after layout without changing the
                // row's size.
                Card(
                    modifier = modifier
                        .aspectRatio(0.72f)
                        .weight(0.36f)
                        .offset(y = 1.dp)
                    , shape = RectangleShape,
                    backgroundColor = Color.White
                ) {

                    // The same placeholder drawable is shown while loading and on failure.
                    // FillBounds stretches the image to the card without keeping its ratio.
                    AsyncImage(
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        model = productImage,
                        contentDescription = "",
                        imageLoader = initPlatformTrustImageLoader(context),
                        placeholder = painterResource(R.drawable.beymen_home_placeholder),
                        error = painterResource(R.drawable.beymen_home_placeholder),
                        contentScale = ContentScale.FillBounds
                    )
                }
                Spacer(modifier = Modifier.size(10.dp))
                CheckoutCardPriceAndAttributesField(
                    modifier = Modifier.weight(0.74f),
                    priceType = priceType,
                    brandName = brandName,
                    displayName = displayName,
                    quantity = quantity,
                    attributes = attributes
                )
            }
        }
    }
}
