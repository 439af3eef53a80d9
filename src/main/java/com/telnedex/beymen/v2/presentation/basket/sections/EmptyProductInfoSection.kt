/*
 * Renders an empty-state block: a white icon over a filled circle, a centered upper-cased title,
 * and an optional description below it. The Column centers its children both ways inside the full
 * width, and each text adds 16 dp of its own horizontal padding on top of the column's 16 dp.
 */
package com.telnedex.beymen.v2.presentation.basket.sections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

@Composable
fun EmptyProductInfoSection(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int,
    description: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The white tint keeps the icon readable on top of the circle drawn behind it.
        Icon(
            painter = painterResource(icon),
            contentDescription = "Basket Icon",
            modifier = Modifier
                .drawBehind {
                    // EmptyIconBackground is a DrawScope extension lambda, so calling it here
                    // draws its circle at the icon's center, before the icon itself. The radius is
                    // 80 px, not dp, so it changes with screen density.
                    EmptyIconBackground()
                },

            tint = Color.White
        )

        Spacer(modifier = Modifier.size(32.dp))

        Medium500Text(
            text = stringResource(id = text).toUpperCaseTurkish(),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = PrimaryColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        // A null description emits neither the 12 dp spacer nor the text, so no stray gap is left
        // under the title.
        description?.let {
            Spacer(modifier = Modifier.size(12.dp))
            Regular400Text(
                text = it,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = SecondaryTextColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }
    }
}
