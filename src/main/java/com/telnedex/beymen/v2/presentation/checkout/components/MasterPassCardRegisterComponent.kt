/*
 * Shows a bordered checkout card that holds a tappable terms text above a fixed-size brand image.
 * When the terms text is laid out, its layout is stored in remembered state. The tap handler uses
 * that layout to turn a tap point into a character offset, then checks for a tagged annotation at
 * that offset before opening the terms in a web view. Taps that land before the first layout, or
 * away from the annotated span, do nothing.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.checkout.payment.components.buildTermsOfUseText
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor

/**
 * Takes no parameters, so the preview can render it as is; the text, link and title all come from
 * fixed sources.
 */
@Preview
@Composable
fun MasterPassCardRegisterComponent(){

    val context = LocalContext.current
    // Null until the first layout pass; remember keeps it across recompositions so the tap handler
    // always reads the latest layout.
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // Insets the card 16dp on each side and 24dp at the top, with no bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp, top = 24.dp, end = 16.dp
        )
    ) {
        Card(
            border = BorderStroke(width = 1.dp,color = CardBorderColor),
            shape = RectangleShape,
            elevation = 0.dp
        ) {
            // Stacks the text and the image 16dp apart, inside 16dp of padding on every side.
            Column(
                modifier = Modifier
                    .background(color = CardBackgroundColor, shape = RectangleShape)
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
                Arrangement.spacedBy(16.dp),
            ) {
                val annotatedString = buildTermsOfUseText()

                // Keying pointerInput on Unit installs the gesture detector once, so recomposition
                // does not restart it.
                BasicText(modifier = Modifier
                    .pointerInput(Unit) {
                        // Opens the Masterpass terms when the annotated terms text is tapped
                        detectTapGestures(onTap = {tapOffset ->

                            layoutResult?.let {
                                // Maps the tap's pixel position to the nearest character offset in
                                // the laid-out text.
                                val position = it.getOffsetForPosition(tapOffset)

                                // Passing the same start and end returns only annotations with
                                // this tag whose range covers the tapped offset; only the first
                                // match is used.
                                annotatedString.getStringAnnotations(
                                    start = position,
                                    end = position,
                                    tag = "Kullan\u0131m \u015fartlar\u0131n\u0131"
                                ).firstOrNull()?.let {
                                    // The web view's title comes from a localized string resource.
                                    NavigationHelper.openComposeWebView(
                                        context,
                                        "https://www.masterpassturkiye.com/TermsAndConditions.aspx",
                                        context.getString(
                                            R.string.text_working_conditions
                                        )
                                    )
                                }
                            }
                        })
                    },
                    text = annotatedString,
                    onTextLayout = {textLayoutResult->
                        layoutResult = textLayoutResult
                    }
                )
                // Drawn at a fixed 122 by 21 dp and centred within that box.
                Image(painter = painterResource(id = R.drawable.masterpass_register_card),
                    contentDescription = "MasterPass Icon",
                    modifier = Modifier
                        .size(width = 122.dp, height = 21.dp),
                    alignment = Alignment.Center
                )
            }
        }
    }
}
