/*
 * Draws a section header: a title on the left and, only when isFromProductDetail is true, a
 * tappable underlined label with an arrow icon on the right, then a divider. SpaceBetween pushes
 * the two groups to opposite edges, and both are centred vertically. The click handler defaults to
 * an empty lambda, so a caller that turns on the label without passing a handler gets a label that
 * does nothing when tapped.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Divider
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.titleColor
import com.telnedex.beymen.v2.presentation.ui.theme.navigationColor

@Composable
fun TitleAndNavigationText(title: String,
                           navigationText: String,
                           isFromProductDetail: Boolean = false,
                           onNavigationTextClick: () -> Unit = {}) {

    Row(modifier = Modifier
        .padding(horizontal = 20.dp, vertical = 16.dp)
        .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {

        Medium500Text(text = title,
            modifier = Modifier.padding(top = 6.dp, bottom = 6.dp),
            style = TextStyle(
                color = titleColor,
                fontSize = 16.sp,
                letterSpacing = 0.3.em,
                lineHeight = 24.sp))

        // When this is false, navigationText is never shown and onNavigationTextClick can never
        // fire, whatever the caller passes.
        if (isFromProductDetail) {
            // The clickable modifier sits on the inner Row, so a tap on the label, the 4.dp spacer
            // or the arrow all run the same callback.
            Row(modifier = Modifier.clickable {
                onNavigationTextClick()
            }, horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {

                Medium500Text(
                    text = navigationText,
                    style = TextStyle(color = navigationColor,
                        letterSpacing = 0.3.em,
                        fontSize = 14.sp, textDecoration = TextDecoration.Underline)
                )

                Spacer(modifier = Modifier.size(4.dp))

                // The null contentDescription marks the arrow as decorative for accessibility;
                // screen readers rely on the label text beside it.
                Image(
                    modifier = Modifier,
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_left_arrow),
                    contentDescription = null
                )
            }
        }
    }
    // Divider is emitted after the Row, outside its padding, so where it lands depends on the
    // parent layout that holds both.
    Divider()
}
