/*
 * Draws a bordered card that offers payment with a saved card: a logo, a prompt line and a
 * full-width outlined button. The only input is the click callback, which goes straight to the
 * button, so the component keeps no state of its own. Strings, drawables and fonts come from app
 * resources. The theme colours set the screen, card and border look.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.CardBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.CardBorderColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor

/**
 * The caller decides what using the saved card means, because the click reaches the button without
 * any wrapping.
 */
@Composable
fun MasterPassPayComponent(
    onUseSavedCardClick: () -> Unit
) {
    // The outer column fills the width and paints the screen background. Padding covers start, top
    // and end only, so no bottom gap follows the card.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = ScreenBackgroundColor,
                shape = RectangleShape
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With zero elevation no shadow is drawn, which leaves the 1dp border as the card's only
        // outline.
        Card(
            shape = RectangleShape,
            border = BorderStroke(
                width = 1.dp,
                color = CardBorderColor
            ),
            elevation = 0.dp
        ) {
            // The inner column paints the card background and pads 16dp on every side, so all
            // content sits 16dp inside the border.
            Column(
                modifier = Modifier
                    .background(
                        color = CardBackgroundColor,
                        shape = RectangleShape
                    )
                    .padding(
                        16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The logo is held in a fixed 124 by 25 dp box whatever the drawable's own size,
                // and the image is scaled to fit that box.
                Image(
                    painter = painterResource(R.drawable.masterpass_register_card),
                    contentDescription = "",
                    modifier = Modifier
                        .width(124.dp)
                        .height(25.dp)
                )
                // This 16dp gap matches the one before the button, so the logo, text and button
                // are evenly spaced.
                Spacer(modifier = Modifier.height(16.dp))
                // The -1dp offset moves only where the text is drawn, one dp to the left. Its
                // measured size and the layout around it stay the same.
                Medium500Text(
                    text = stringResource(id = R.string.text_use_mp_card),
                    modifier = Modifier.offset(x = (-1).dp),
                    color = PrimaryTextColor,
                    fontSize = 15.sp,
                    letterSpacing = 0.2.sp
                )
                // The second 16dp gap separates the prompt text from the button below it.
                Spacer(modifier = Modifier.height(16.dp))

                // The button is 53dp tall and fills the inner column's width. Its text uses the
                // demibold font at weight 600, 16sp size and 20sp line height.
                BorderedBeymenButton(
                    modifier = Modifier
                        .height(53.dp)
                        .fillMaxWidth(1f),
                    text = stringResource(R.string.text_btn_use_mp_card),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        lineHeight = 20.sp
                    ),
                    onClick = onUseSavedCardClick
                )
            }
        }
    }
}
