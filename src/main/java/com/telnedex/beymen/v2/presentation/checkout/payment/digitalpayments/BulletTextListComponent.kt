/*
 * Renders a grey, padded, full-width panel with a title and its entries joined into one bulleted
 * string, then a divider. Null entries are dropped, and a null title or list gives empty text.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.digitalpayments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.ui.theme.ColorLightGrey

@Composable
fun BulletTextListComponent(title: String?, textList: List<String?>?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ColorLightGrey, shape = RectangleShape
            )
            .padding(16.dp)
    ) {

        Medium500Text(
            text = title.orEmpty(),
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 15.sp,
            lineHeight = 24.sp,
            color = ColorBlack
        )

        // Each non-null entry becomes the prefix glyph, two tabs and the entry, with a blank line
        // between entries. For ["a", null, "b"] the filtered list is ["a", "b"] and lastIndex is
        // 1, so only "a" gets the trailing "\n\n".
        val bulletedText = buildAnnotatedString {
            textList?.filterNotNull()?.forEachIndexed { index, text ->
                withStyle(
                    style = ParagraphStyle()
                ) {
                    append("\u2981")
                    append("\t\t")
                    append(text)
                    // index counts filtered entries, so it must be compared with the filtered
                    // lastIndex. A raw list ending in null would otherwise add a trailing break.
                    if (index != textList.filterNotNull().lastIndex) {
                        append("\n\n")
                    }
                }
            }
        }
        Regular400Text(
            text = bulletedText.text,
            fontSize = 13.sp,
            lineHeight = 20.sp,
            color = ColorBlack
        )
    }

    // This is placed after the Column, so the divider sits outside the grey background and the 16
    // dp padding.
    Divider()
}
