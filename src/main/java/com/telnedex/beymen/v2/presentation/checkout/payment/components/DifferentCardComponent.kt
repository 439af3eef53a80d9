/*
 * Draws a full-width, tappable block that offers paying with a different card, and passes each tap
 * to the caller's onClick. A light gray rectangular backdrop with 16dp padding frames a flat,
 * outlined card that holds one centered line of text. It keeps no state, so the caller decides
 * what a tap does.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.colorLightestGray
import com.telnedex.beymen.v2.presentation.ui.theme.lineGray
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor

@Composable
fun DifferentCardComponent(onClick: () -> Unit) {
    // Modifier order matters here. The background comes before the padding, so the gray also fills
    // the 16dp margin. The clickable comes after the padding, so only the area inside that margin,
    // the bordered card, reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = colorLightestGray,
                shape = RectangleShape
            )
            .padding(16.dp)
            .clickable { onClick() },
        content = {
            Card(
                shape = RectangleShape,
                elevation = 0.dp,
                border = BorderStroke(1.dp, lineGray),
                content = {
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The direct parameters and the style both carry titleColor and 17sp, so
                        // the text looks the same whichever one Medium500Text applies. fillMaxSize
                        // stretches the text across the card's padded width, so TextAlign.Center
                        // centers the words across the whole card.
                        Medium500Text(
                            text = stringResource(id = R.string.text_diff_card),

                            modifier = Modifier
                                .fillMaxSize(),

                            textAlign = TextAlign.Center,
                            color = titleColor,
                            fontSize = 17.sp,
                            style = TextStyle(
                                color = titleColor,
                                fontSize = 17.sp,
                                lineHeight = 24.sp,
                                letterSpacing = 0.145.sp
                            )
                        )


                    }
                }
            )
        }
    )
}
