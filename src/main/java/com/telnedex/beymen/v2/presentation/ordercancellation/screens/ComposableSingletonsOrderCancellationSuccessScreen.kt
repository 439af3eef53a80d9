/*
 * Defines one shared lazy-list item lambda that draws the header of the cancellation success
 * screen. The header is a full-width column on the theme background. Its children are centred
 * horizontally and stacked from the top: a 60 dp check image, the success title and a smaller
 * refund notice. Spacers of 18 dp and 8 dp separate them. Both texts are read from string
 * resources during composition, so they follow the app's current locale.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * The lambda is a val in an object, so it is created once and the same instance is handed out
 * every time the item is composed.
 */
internal object ComposableSingletonsOrderCancellationSuccessScreenKt {

    // Success header: check icon, title and refund notice
    val lambda_orderCancellationSuccess_content: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RectangleShape)
                .padding(16.dp, 18.dp, 16.dp, 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_blue_check),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )
            Spacer(Modifier.height(18.dp))
            // The title is 15 sp on a 20 sp line height, larger than the 13 sp notice below it, so
            // the two read as heading and body.
            Medium500Text(
                text = stringResource(R.string.easy_return_easy_return_success),
                color = textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(8.dp))
            // The refund notice is centred like the title, and its 18 sp line height keeps wrapped
            // lines evenly spaced.
            Regular400Text(
                text = stringResource(R.string.text_refund_amount_transferred),
                color = textColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp
            )
        }
    }
}
