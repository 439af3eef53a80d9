/*
 * Renders a product-condition section: a title row with a navigation link, then a canvas with a
 * grey horizontal track, one circular marker per attribute option and that option's text below it.
 * Options are placed in list order at even spacing from the left end to the right end of the
 * track. The option whose isSelected is true gets a larger marker and a medium-weight label in a
 * different colour. The navigation link's click goes straight to the caller's callback.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailPreOwnedAttributeOption
import com.telnedex.beymen.v2.presentation.ui.theme.Black_1B1D24
import com.telnedex.beymen.v2.presentation.ui.theme.Grey_E7EBEF
import com.telnedex.beymen.v2.presentation.ui.theme.ProductGuarantee_3D4C5E
import com.telnedex.beymen.v2.presentation.utils.fractionOfScreenWidth

/**
 * An empty list draws only the track. A single option sits at the left end, because index 0 never
 * reaches the division by size minus one.
 */
@Composable
fun ProductRebornSection(
    rebornAttributeList: List<ProductDetailPreOwnedAttributeOption>,
    onNavigationTextClick: () -> Unit = {}
) {
    // The result is used directly as the canvas width in dp, and the 20dp horizontal padding is
    // applied outside that width.
    val screenWidth = LocalConfiguration.current.fractionOfScreenWidth(1f)
    // One measurer serves both the width measurement and drawText. It is remembered so that it is
    // kept across recompositions.
    val textMeasurer = rememberTextMeasurer()
    val rebornAttributeListSize = rebornAttributeList.size

    Column(modifier = Modifier.background(color = Color.White).fillMaxWidth()) {
        TitleAndNavigationText(
            title = "Ürün Durumu",
            navigationText = "Daha Fazla Bilgi",
            isFromProductDetail = true,
            onNavigationTextClick = onNavigationTextClick
        )

        Spacer(modifier = Modifier.height(30.dp))

        Canvas(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .width(width = screenWidth.dp)
                .height(height = 70.dp)
        ) {
            // The track is drawn before the markers so they paint over it. At y = 0, half of the
            // 4px stroke falls above the canvas top.
            drawLine(
                start = Offset(x = 0f, y = 0f),
                end = Offset(x = size.width, y = 0f),
                color = Grey_E7EBEF,
                strokeWidth = 4f
            )

            // Markers are spread evenly along the line; labels sit below them, centred except at the ends
            rebornAttributeList.forEachIndexed { index, rebornAttribute ->
                val textToMeasure = rebornAttribute.valueText.orEmpty()
                // The width is measured with TextStyle.Default, not with the style the label is
                // drawn in, and is used only to centre labels under their markers.
                val textWidth = textMeasurer.measure(
                    text = textToMeasure,
                    style = TextStyle.Default,
                ).size.width
                // A null isSelected counts as unselected.
                val isAttributeValueSelected = rebornAttribute.isSelected == true

                val textStyle = if (isAttributeValueSelected) {
                    TextStyle(
                        color = ProductGuarantee_3D4C5E,
                        fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                } else {
                    TextStyle(
                        color = Black_1B1D24,
                        fontFamily = FontFamily(Font(R.font.ttnorms_normal)),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
                // Example: a 300px-wide track with four options puts markers at 0, 100, 200 and
                // 300px.
                val gapXValue = when (index) {
                    0 -> {
                        0f
                    }

                    else -> {
                        size.width.div(rebornAttributeListSize.minus(1)).times(index)
                    }
                }

                // With the same 300px track and a 60px label, the first label starts at -4dp, the
                // label at index 1 starts at 70px and the last starts at 270px plus 2dp. With one
                // option, index 0 matches first, so the first-label rule wins over the last-label
                // rule.
                val textGapX = when (index) {
                    0 -> {
                        0f - 4.dp.toPx()
                    }

                    rebornAttributeList.lastIndex -> {
                        size.width.div(rebornAttributeListSize.minus(1))
                            .times(index) - (textWidth / 2f) + 2.dp.toPx()
                    }

                    else -> {
                        size.width.div(rebornAttributeListSize.minus(1)).times(index) - (textWidth / 2)
                    }
                }

                // Markers share the track colour, so only the radius shows the selection: 8dp
                // versus 4dp.
                drawCircle(
                    color = Grey_E7EBEF,
                    center = Offset(x = gapXValue, y = 0f),
                    radius = if (isAttributeValueSelected) {
                        8.dp.toPx()
                    } else {
                        4.dp.toPx()
                    }
                )

                // Labels start 16dp below the line, clear of the largest 8dp marker. Each stays on one line (the
                // last one starts near the canvas's end, and the space left there would wrap it letter by letter).
                drawText(
                    textMeasurer = textMeasurer,
                    text = rebornAttribute.valueText.orEmpty(),
                    style = textStyle,
                    overflow = TextOverflow.Visible,
                    softWrap = false,

                    topLeft = Offset(
                        x = textGapX,
                        y = 16.dp.toPx()
                    )
                )
            }
        }
    }
}
