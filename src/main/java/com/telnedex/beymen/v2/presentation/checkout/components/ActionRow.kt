/*
 * Draws a tappable checkout row with a 26dp icon, a spacer, a description that fills the free
 * width and a trailing arrow, all centred vertically. Taps anywhere on the row, padding included,
 * go to the caller's callback.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

@Composable
fun ActionRow(
    @DrawableRes icon: Int = R.drawable.ic_add_note,
    description: String,
    onClick: (() -> Unit)?
) {

    Row(
        modifier = Modifier
            .clickable {
                onClick?.invoke()
            } // Make the row clickable
            .padding(horizontal = 18.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Add Gift Note Icon",
            modifier = Modifier.size(26.dp)
        )
        Divider(modifier = Modifier
            .width(20.dp)
            .padding(horizontal = 16.dp))
        // weight(1f) gives the text all the width left after the icons and spacer, which pushes
        // the arrow to the row's right edge.
        Normal450Text(
            text = description,
            modifier = Modifier.weight(1f, fill = true),
            color = textColor,
            fontSize = 15.sp
        )

        // With no size modifier, the arrow keeps its drawable's own size.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Add Gift Note Icon"
        )
    }

}
