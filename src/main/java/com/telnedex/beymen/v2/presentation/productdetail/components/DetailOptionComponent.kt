/*
 * Draws one tappable option row for a product detail screen: an icon, a title, up to two small
 * optional texts and a trailing arrow, with a divider beneath. The whole column, divider included,
 * is the click target and forwards each tap to onClick with no arguments. Callers decide which
 * optional texts appear by passing a string or null.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor

/**
 * image must be a drawable resource id for painterResource; oneCardText and loyaltyCardText
 * default to null, and a null text is simply not drawn.
 */
@Composable
fun DetailOptionComponent(
    @DrawableRes image: Int,
    text: String,
    oneCardText: String? = null,
    loyaltyCardText: String? = null,
    onClick: () -> Unit,
) {
    // clickable sits on the Column, so taps on the row's 17dp padding and on the divider also call
    // onClick.
    Column(
        modifier = Modifier.clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the drawable's own colors instead of tinting it, drawn at
            // 24dp.
            Icon(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.width(10.dp))

            Medium500Text(
                text = text,
                style = TextStyle(color = textColor, fontSize = 14.sp, letterSpacing = 0.5.sp),
            )

            // loyaltyCardText is placed right after the title and before the flexible spacer, so
            // it stays at the left with the title.
            loyaltyCardText?.let {
                Regular400Text(
                    text = loyaltyCardText,
                    style =  TextStyle(
                        fontSize = 11.sp
                    )
                )
            }

            // The weighted spacer takes all remaining width, pushing oneCardText and the arrow to
            // the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // oneCardText sits just left of the arrow at 11sp; when it is null, the arrow alone
            // sits at the end.
            oneCardText?.let {
                Text(
                    text = oneCardText,
                    style =  TextStyle(
                        fontSize = 11.sp
                    )
                )
            }

            // No size or tint is set, so the arrow keeps its vector's intrinsic size and colors.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier,
            )
        }

        // The divider sits outside the padded Row, so it has no 17dp inset and spans the Column's
        // width.
        Divider()
    }
}
