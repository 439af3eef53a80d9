/*
 * Renders a product-detail section for cosmetic colour alternatives: a heading with the number of
 * other colours, then a bordered, tappable card that shows the selected colour's swatch and name
 * with a right arrow. The section builds the card and hands the swatch-and-name row to the
 * colour-name composable, passing it the selected model and that model's own URL. A tap on the
 * card only invokes the supplied callback.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.borderColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * The opt-in is required because GlideImage is part of Glide's experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CosmeticAlternativeColorName(
    modifier: Modifier = Modifier,
    productColorModel: ProductDetailOtherColorModel?,
    colorUrl: String?,
    betweenElementSpace: Dp = 10.dp,
    textStyle: TextStyle = TextStyle(color = textColor, fontSize = 14.sp)
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The swatch appears only for a non-empty colorUrl, but the image loads
        // productColorModel?.colorUrl. The section passes the selected model's own colorUrl, so
        // both refer to the same value.
        if(!colorUrl.isNullOrEmpty()) {
            // The Surface clips the image to a 20dp circle with a 1dp outline. FillBounds
            // stretches the image to fill that circle without keeping its aspect ratio.
            Surface(modifier= Modifier.size(20.dp), shape = CircleShape, border= BorderStroke(1.dp, borderColor)) {
                GlideImage(model = productColorModel?.colorUrl,
                    contentDescription = "Other Color Image",
                    contentScale = ContentScale.FillBounds,
                    requestBuilderTransform = {
                        it.load(productColorModel?.colorUrl)
                    },
                )
            }
        }
        // The spacer is added even when no swatch is shown, so the name is always indented by
        // betweenElementSpace (10dp by default).
        Spacer(modifier = Modifier.width(betweenElementSpace))
        // A null model or null name becomes an empty string, so the text element is always
        // composed.
        var colorName = ""
        if(productColorModel?.colorName != null){
            colorName = productColorModel.colorName ?: ""
        }
        Medium500Text(
            text = colorName,
            style = textStyle,
        )
    }
}

@Composable
fun CosmeticAlternativeProductSection(
    title: String,
    otherColorListSize: Int?,
    selectedProductColor: ProductDetailOtherColorModel?,
    onOpenColorsSheet:()-> Unit = {}
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is interpolated as is. For example, "Shades" with 12 gives "Shades (12) " with
        // a trailing space, and a null count prints as "Shades (null) ".
        Medium500Text(
            "$title (${otherColorListSize}) ",

            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                lineHeight = 20.sp
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Because clickable is on the Card's modifier, the whole card, including the arrow, is the
        // tap target.
        Card(
            modifier = Modifier.clickable {
                onOpenColorsSheet()
            },
            shape = RectangleShape,
            border = BorderStroke(1.dp, borderColor),
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CosmeticAlternativeColorName(
                    productColorModel = selectedProductColor,
                    colorUrl = selectedProductColor?.colorUrl
                )
                // The weighted spacer takes all the remaining row width, which pushes the arrow to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_arrow),
                    contentDescription = "",
                )
            }

        }
        // This spacer keeps 16dp between the card and whatever follows the section.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
