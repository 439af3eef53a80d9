package com.telnedex.beymen.v2.presentation.ui.composeviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

/** An icon and its text in one row; a tap on the row runs [onclick] (by default nothing). */
@Composable
fun clickableIconAndText(
    icon_id: Int,
    text: String,
    onclick: () -> Unit = RebateGiftCardSectionClickableIconAndTextClosure
) {
    Row(Modifier.clickable(onClick = onclick), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon_id), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.Unspecified)
        Spacer(Modifier.width(6.dp))
        Regular400Text(text, fontSize = 13.sp)
    }
}
