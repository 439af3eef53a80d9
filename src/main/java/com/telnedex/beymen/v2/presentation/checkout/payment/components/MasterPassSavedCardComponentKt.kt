/*
 * Draws a full-width tappable row offering to save a card with MasterPass: a bordered flat card
 * holding an icon, two fixed text lines and a right arrow. It holds no state, and a tap inside its
 * padded area is passed to the caller's onClick.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundWhite
import com.telnedex.beymen.v2.presentation.ui.theme.Greyscale60
import com.telnedex.beymen.v2.presentation.ui.theme.Greyscale800
import com.telnedex.beymen.v2.presentation.ui.theme.Orange

@Composable
fun MasterPassSavedCardComponent(
    onClick : () -> Unit
){
    // Modifier order matters here. The white background comes before padding, so it fills the 16dp
    // start, end and top margins. Clickable comes after padding, so taps on those margins do
    // nothing. There is no bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundWhite, RectangleShape)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .clickable {
                onClick()
            }
    ){
        // Zero elevation with a 1dp Greyscale60 border gives a flat outlined box instead of a
        // shadowed card.
        Card(
            shape = RectangleShape,
            border = BorderStroke(
                1.dp,
                Greyscale60
            ),
            elevation = 0.dp
        ){
            Row (
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(16.dp)
            ){
                // ContentScale.Fit scales the drawable to fit inside the 48 by 32dp box while
                // keeping its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.ic_master_pass_save_card_icon),
                    contentDescription = "MasterPass Save Card Icon",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .width(48.dp)
                        .height(32.dp)
                )

                // weight(1f) gives this column all the width left after the two images, which
                // pushes the arrow to the row's end.
                Column (
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp)
                ){
                    // Both labels are literal strings rather than string resources; the second is
                    // underlined and orange as a link-style call to action.
                    Text(
                        text = "MasterPass",
                        color = Greyscale800,
                        fontSize = 12.sp
                    )
                    Text(
                        text = "Kredi Kartı Kaydet",
                        textDecoration = TextDecoration.Underline,
                        fontSize = 12.sp,
                        color = Orange
                    )
                }

                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.size(24.dp),
                )
            }
        }
    }
}
