/*
 * Builds the badge's inner row: a 12dp pin icon, a 4dp gap and a 10sp "Favori Adresim" label, all
 * padded 4dp on every side and centred vertically.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.favoriteTextColor

val favoriteBadgeLambda: @Composable () -> Unit = {
    Row(modifier = Modifier.padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start)  {
        // No tint is given here, unlike the other icon lambdas. Material's `Icon` therefore tints
        // the pin with the current content colour instead of keeping the drawable's colours.
        Icon(
            painter = painterResource(R.drawable.fillpin),
            contentDescription = null,
            modifier = Modifier.size(12.dp))
        Spacer(Modifier.width(4.dp))
        // The line height is 20sp, larger than both the 10sp font and the 12dp icon, so the text
        // line sets the row's height.
        Medium500Text("Favori Adresim",
            fontSize = 10.sp,
            lineHeight = 20.sp,
            color = favoriteTextColor,
            modifier = Modifier)
    }
}
