/*
 * Renders a bar with two tappable address actions, edit and favorite, separated by a thin vertical
 * divider. ActionItem draws one icon-and-label pair and passes taps to its callback.
 * FavoriteToolsComponent places two of them in a full-width row and passes its own callbacks
 * through. The favorite label comes from the caller's isFavorite, so it changes only when the
 * caller supplies a new value.
 */
package com.telnedex.beymen.v2.presentation.accountpage.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * Lays out one action as a row of a 16dp icon, a 4dp gap and a 13sp label, with the whole row
 * clickable. The icon has no content description, so accessibility services rely on the label
 * text.
 */
@Composable
fun ActionItem(
    icon: Int,
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Medium500Text(
            text = text,
            color = PrimaryTextColor,
            fontSize = 13.sp,
            lineHeight = 16.sp
        )
    }
}

@Composable
fun FavoriteToolsComponent(
    padding: PaddingValues,
    isFavorite:Boolean?,
    backgroundColor: Color,
    onEditClick: () -> Unit,
    onFavoriteActionClick: () -> Unit
) {
    var icon by remember { mutableIntStateOf(R.drawable.dot3) }
    // The background is applied before the padding, so the colour also fills the padded margin
    // around the row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the edit action at the start, the favorite action at the end, and
        // equal gaps on both sides of the divider.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            ActionItem(
                icon = R.drawable.ic_edit_address,
                text = "Adresi Düzenle",
                onClick = { onEditClick() }
            )
            // Its 16dp height matches the icon size.
            Divider(
                modifier = Modifier
                    .height(16.dp)
                    .width(1.dp),
                color = DividerColor
            )
            // Comparing with true treats both null and false as not favorite. The click only calls
            // onFavoriteActionClick and never changes isFavorite itself.
            ActionItem(
                icon = R.drawable.pin,
                text = if(isFavorite==true ) "Favoriden Kaldır" else "Adresi Favorile",
                onClick = {
                    icon = if (icon == R.drawable.exit) R.drawable.dot3 else R.drawable.exit; onFavoriteActionClick.invoke()
                }
            )
        }
    }
}
