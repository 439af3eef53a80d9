/*
 * Renders a fixed panel that explains the card security code. It stacks a heading, a gray centered
 * description and an empty-card picture from top to bottom, and centers each one horizontally. It
 * takes no parameters and keeps no state, so every call draws the same content from string and
 * drawable resources.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.colorTextGray
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor

@Composable
fun CvvInfoComponent() {
    // The 16dp padding surrounds the whole stack, and CenterHorizontally centers each child within
    // the column's width.
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Medium500Text(
            text = stringResource(id = R.string.text_what_cvv),
            modifier = Modifier
                .offset(y = 0.dp),
            style = TextStyle(
                color = titleColor,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.2.sp
            ),

            )

        // The 8dp gap keeps the heading and the description visually grouped, while the larger
        // 24dp gap below sets the picture apart from the text.
        Spacer(modifier = Modifier.height(8.dp))

        // TextAlign.Center centers each wrapped line. The extra 16dp side padding makes the
        // description wrap narrower than the heading can.
        Regular400Text(
            text = stringResource(id = R.string.text_what_cvv_description),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = colorTextGray,
            fontSize = 14.sp,
            lineHeight = 20.sp,

            )

        Spacer(modifier = Modifier.height(24.dp))


        // The text is what accessibility services announce for the picture. Center alignment
        // places the drawable in the middle of its bounds when they differ from its natural size.
        Image(
            painter = painterResource(id = R.drawable.credit_card_empty),
            contentDescription = "Empty Credit Card",
            alignment = Alignment.Center
        )

    }
}
