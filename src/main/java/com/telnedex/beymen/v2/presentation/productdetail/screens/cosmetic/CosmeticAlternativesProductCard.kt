/*
 * Draws one alternative product as a horizontal card: a bordered image on the left that opens that
 * product's detail screen when tapped, and a column on the right with brand, name and price. Null
 * inputs fall back to empty text or the placeholder image. The brand name picks the font families
 * and, when it equals "Chanel" in any letter case, the name color and the price badge color. No
 * state is kept; everything is read from the parameters on each composition.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.cosmetic

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
import com.telnedex.beymen.v2.presentation.basket.mybasket.productcard.BasketProductCardPriceField
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.CeriseRed
import com.telnedex.beymen.v2.presentation.ui.theme.HollywoodCerise
import com.telnedex.beymen.v2.presentation.ui.theme.Overlay
import com.telnedex.beymen.v2.presentation.ui.theme.RaspberryPlum
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.utils.createFontFamily
import com.telnedex.beymen.v2.presentation.utils.initPlatformTrustImageLoader
import com.telnedex.beymen.v2.presentation.utils.manager.PriceType

@Composable
fun CosmeticAlternativesProductCard(
    modifier: Modifier = Modifier,
    priceType: PriceType,
    productId: String?,
    productImage: String?,
    brandName: String?,
    displayName: String?
) {
    val context= LocalContext.current
    // The white background comes before the caller's modifier, so it is the outer layer and also
    // fills any padding the caller adds.
    Column (modifier = Modifier.drawBehind { drawRect(Color.White) }.then(modifier)){
        Spacer(modifier = Modifier.height(4.dp))
        Row(modifier = Modifier.drawBehind { drawRect(Color.White) }){
            // Row weights split the width left after the 10dp spacer in the ratio 0.27 to 0.74; in
            // a 300dp row the image gets about 290 × 0.27 / 1.01 ≈ 77.5dp and the text column
            // about 212.5dp.
            Card(modifier =Modifier.height(118.dp).weight(0.27f).border(width = 1.dp, color = borderColor, shape = RectangleShape)
                .clickable {
                    // Only the image card responds to taps, and productId is passed on even when
                    // it is null.
                    NavigationHelper.openProductDetail(context,productId)
                }, shape = RectangleShape, backgroundColor = Color.Transparent, elevation = 0.dp ) {
                // Loading and failed loads show the same placeholder drawable. FillBounds
                // stretches the image to the 118dp-high box and does not keep its aspect ratio.
                AsyncImage(
                    model= productImage,
                    contentDescription = "",
                    imageLoader = initPlatformTrustImageLoader(context),
                    modifier = Modifier,
                    placeholder = painterResource(id = R.drawable.beymen_home_placeholder),
                    error = painterResource(id = R.drawable.beymen_home_placeholder),
                    contentScale = ContentScale.FillBounds
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column(modifier = Modifier.weight(0.74f)
            ) {
                // A null brandName shows as empty text and is passed as an empty string when
                // building the font family.
                Medium500Text(modifier = Modifier.offset(y = 1.dp),
                    text = brandName ?: "",
                    fontFamily = createFontFamily(500,brandName?:"",700),
                    style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                        color = HollywoodCerise,
                        letterSpacing = 0.2.sp)
                    )
                Spacer(modifier = Modifier.height(4.dp))
                // A null brandName makes the ignore-case equals return false, so the name uses
                // Overlay.
                Normal450Text(text = displayName ?: "",
                    fontFamily = createFontFamily(400,brandName?:"",400),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        color = if (brandName.equals("Chanel", true)) RaspberryPlum else Overlay,
                        letterSpacing = 0.2.sp)
                    )
                Spacer(modifier = Modifier.height(4.dp))
                // toArgb gives an Int and toLong sign-extends it, so Color.Black (0xFF000000)
                // becomes -16777216, not 4278190080. Critical stock is always reported as false on
                // this card.
                BasketProductCardPriceField(
                    priceType = priceType,
                    brandName = brandName,
                    badgeColor = (if (brandName.equals("Chanel", true)) Color.Black else CeriseRed).toArgb().toLong(),
                    isHasCriticalStock = false
                )
                Spacer(modifier = Modifier.height(4.dp))

            }
        }
    }
}
