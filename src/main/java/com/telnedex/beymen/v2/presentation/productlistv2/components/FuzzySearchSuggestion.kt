/*
 * Shows a full-width, centered suggestion box on the surface background: a message line above an
 * accent-colored link line. Both lines are built from HTML into styled text with the medium font
 * family. Only the link line responds to taps, and it calls the caller's callback. The message
 * line is not interactive.
 */
package com.telnedex.beymen.v2.presentation.productlistv2.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.theme.AccentTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SurfaceBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.htmlToAnnotatedString

@Composable
fun FuzzySearchSuggestion(
    fullText: String,
    linkText: String,
    onSearchLinkClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing here is remembered, so this font family and both parsed strings are rebuilt on every
    // recomposition.
    val fontFamily = FontFamily(Font(R.font.ttnorms_medium))
    val fullAnnotatedString = htmlToAnnotatedString(fullText, fontFamily)
    val linkAnnotatedString = htmlToAnnotatedString(linkText, fontFamily)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = SurfaceBackgroundColor, shape = RectangleShape)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The regular face set here is only the base style. Any font a span in the annotated
        // string sets overrides it for that range.
        Text(
            text = fullAnnotatedString,
            color = PrimaryTextColor,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
            lineHeight = 22.sp,
            textAlign = TextAlign.Center
        )

        // The clickable modifier covers only this Text's own bounds, not the full-width column, so
        // just the link text is tappable.
        Text(
            text = linkAnnotatedString,
            color = AccentTextColor,
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.clickable { onSearchLinkClick() }
        )
    }
}
