/*
 * Draws a 56 dp bar over caller content: the icon at the start, the annotated title in the centre
 * and, only when editText is non-null, a tappable text at the end. It holds no state; every tap
 * goes straight to one of the caller's lambdas.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * A screen header on [gradientColor]: the left icon, the title (for example a name with a count)
 * and, when [editText] is given, a text button at the end; then [content].
 */
@Composable
fun ContentScreenHeader(
    title: AnnotatedString,
    iconLeft: Int,
    iconLeftClick: () -> Unit,
    editText: String? = null,
    gradientColor: Color = Color.White,
    onEdit: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Column {
        Box(Modifier.fillMaxWidth().height(56.dp).background(gradientColor)) {
            IconButton(onClick = iconLeftClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painterResource(iconLeft), null, tint = PrimaryTextColor)
            }
            // The title is an AnnotatedString, so span styles set by the caller, such as a count
            // in another weight, are kept.
            Text(title, Modifier.align(Alignment.Center), color = PrimaryTextColor)
            editText?.let {
                // clickable comes before padding in the chain, so the 16 dp padding counts as part
                // of the tap area.
                Regular400Text(
                    it, Modifier.align(Alignment.CenterEnd).clickable(onClick = onEdit).padding(16.dp),
                    PrimaryTextColor, 12.sp
                )
            }
        }
        // content gets no scope and is placed directly below the bar.
        content()
    }
}
