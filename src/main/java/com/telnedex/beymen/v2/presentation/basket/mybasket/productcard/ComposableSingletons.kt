/*
 * Draws a sold-out label row as one composable lambda kept on an object, so every caller reuses
 * the same lambda instance. The row holds the label text, a flexible spacer and a small arrow
 * icon, and both visible parts take the same SoldOutColor.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket.productcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.SoldOutColor

object ComposableSingletons {
    // "Sold out" label row with a trailing arrow icon
    val productCardLambda: @Composable () -> Unit = {
        val textColor = SoldOutColor
        Row(
            modifier = Modifier
                .padding(9.dp)
                .fillMaxWidth(0.52f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The offset moves the drawn text 1dp right and 1dp up without changing the space it
            // takes in the row.
            Medium500Text(
                "Tükendi",
                style = TextStyle(
                    color = textColor,
                    fontSize = 14.sp,
                    letterSpacing = 0.3.sp
                ),
                modifier = Modifier.offset(1.dp, (-1).dp),
            )
            // With fill set to true, the spacer takes all width left inside the row, which is 52%
            // of the available width, so the icon ends up at the row's right edge.
            Spacer(Modifier.weight(1f, true))
            // The icon is drawn at 14dp and shifted 3dp left.
            Icon(
                painter = painterResource(R.drawable.ic_bottom_arrow),
                contentDescription = "",
                modifier = Modifier.size(14.dp).offset((-3).dp, 0.dp),
                tint = textColor
            )
        }
    }
}
