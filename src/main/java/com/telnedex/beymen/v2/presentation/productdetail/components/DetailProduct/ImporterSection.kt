/*
 * Renders an info block of label and value lines: an optional heading, then one styled text line
 * per item. Each line pairs the item's title with its description, set in two fonts of the same
 * size and colour. The output depends only on the two arguments, and no state is kept between
 * recompositions.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.DetailProduct

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.productdetail.Items
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun ImporterSection(
    title: String?,
    items: List<Items>?
) {
    // The background and 16dp padding frame the whole section, so an empty or null item list still
    // draws a padded block.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(backgroundColor)
        .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        title?.let {
            Medium500Text(
                text = it,
                style = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
            )
        }

        // This spacer is emitted even when the title is null, so the items always start 8dp below
        // the top padding.
        Spacer(modifier = Modifier.height(8.dp))

        // Each item gets its own 4dp spacer first, so the first line sits 12dp below the heading.
        // The index is ignored, and a null list leaves only the heading and spacer.
        items?.forEachIndexed { _, item ->
            Spacer(modifier = Modifier.height(4.dp))

            // The label and value are built into one annotated string, so they wrap together as a
            // single paragraph with an 18sp line height.
            val text = buildAnnotatedString {
                withStyle(style = ParagraphStyle(lineHeight = 18.sp)) {
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_normal))
                        )
                    ) {
                        append(item.title + ": ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = textColor,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                        )
                    ) {
                        // A null description becomes an empty string, so the line then shows only
                        // the label and its colon.
                        append(item.description ?: "")
                    }
                }
            }

            Text(
                text = text
            )
        }
    }
}
