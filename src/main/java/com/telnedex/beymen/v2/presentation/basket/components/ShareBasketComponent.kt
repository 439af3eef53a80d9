/*
 * Renders a full-width, 56 dp tall white bar showing a share icon beside a localized label, and
 * calls onClick when the bar is tapped.
 */
package com.telnedex.beymen.v2.presentation.basket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun ShareBasketComponent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, with size, background and click handling added after it,
    // so the whole 56 dp bar is the touch target; spacedBy centers the icon and label as a group
    // with a 6 dp gap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White, RectangleShape)
            .clickable { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
    ) {
        // contentDescription is null, so accessibility services skip the icon and the label alone
        // describes the action.
        Icon(painter = painterResource(id = R.drawable.ic_share_re), contentDescription = null)
        Normal450Text(
            text = stringResource(id = R.string.share_basket_second),
            fontSize = 14.sp,
            color = PrimaryTextColor,
            lineHeight = 16.sp
        )
    }
}
