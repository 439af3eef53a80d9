/*
 * Renders a full-width white card that shows a caller-supplied message above two equal-width
 * buttons side by side: a filled sign-up button on the left and a bordered login button on the
 * right. The component holds no state. Each button only forwards its click to the matching
 * callback, so whatever follows a tap is handled by the caller. The caller's modifier is applied
 * to the outer card before the card's own sizing, background and padding.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BorderedBeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun SignupOrLoginComponent(
    modifier: Modifier = Modifier,
    text: String,
    onSignupClick: () -> Unit,
    onLoginClick: () -> Unit
) {
    // spacedBy puts a fixed 19dp gap between the message and the button row, and adds nothing
    // above the first child or below the last. The 18dp top padding and 16dp bottom padding supply
    // the outer margins.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                shape = RectangleShape,
                color = Color.White
            )
            .padding(start = 16.dp, end = 16.dp, top = 18.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(19.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Normal450Text(
            text = text,
            color = textColor,
            fontSize = 13.5.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        // The two buttons split the row evenly because of how their widths are resolved.
        // fillMaxWidth(0.5f) gives the first button half the row, and the Row then offers the
        // second button only the width left over, so its plain fillMaxWidth takes the other half.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // Padding comes after the width here, so it is taken out of each half rather than
            // added to it. In a 328dp row each button gets 164dp and draws 156dp, and the two 8dp
            // paddings form a 16dp gap between the buttons.
            BeymenButton(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth(0.5f)
                    .padding(end = 8.dp),
                text = "ÜYE OL",
                textStyle = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    lineHeight = 16.sp,
                ),
                enabled = true,
                onClick = onSignupClick

            )
            // Uses the same 45dp height and text style as the sign-up button so the two line up.
            // Only the bordered style, the label source and the callback differ.
            BorderedBeymenButton(
                modifier = Modifier
                    .height(45.dp)
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                text = stringResource(id = R.string.login),
                textStyle = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                    lineHeight = 16.sp,
                ),
                enabled = true,
                onClick = onLoginClick

            )
        }
    }
}
