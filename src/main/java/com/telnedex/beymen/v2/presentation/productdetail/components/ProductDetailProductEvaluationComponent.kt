/*
 * Shows a short evaluation note for a product as a flat, bordered card. The card holds a small
 * icon, loaded by Coil from a URL, beside text parsed from HTML. Nothing is drawn at all when the
 * text is null, empty or whitespace, whatever imageUrl holds.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor
import com.telnedex.beymen.v2.presentation.utils.htmlToAnnotatedString

@Composable
fun ProductDetailProductEvaluationComponent(
    modifier: Modifier = Modifier,
    text: String? = null,
    imageUrl: String? = null
) {
    // The isNullOrBlank contract smart-casts text to String inside this block, which lets
    // htmlToAnnotatedString be called on it. A blank text hides the whole card, icon included.
    if (!text.isNullOrBlank()) {
        text.let {
            Card(
                modifier
                    .fillMaxWidth(),
                border = BorderStroke(1.dp, color = CardBorderColor),
                backgroundColor = CardBackgroundColor,
                shape = RoundedCornerShape(5.dp),
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon sits in a fixed 20 by 15 dp box with no content description, so
                    // accessibility services treat it as decorative and the text alone carries the
                    // meaning.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .width(20.dp)
                            .height(15.dp)
                    )
                    // The HTML in text becomes an AnnotatedString, shown at 13 sp in TextColor, 8
                    // dp from the icon, inside 16 dp of card padding.
                    Text(
                        text = text.htmlToAnnotatedString(),
                        color = TextColor,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
}
