/*
 * Draws a white, full-width card with a section title above one clickable row. The row shows an
 * icon, a vertical divider, the navigation text and a right arrow. Only the row, not the title,
 * calls onClick when tapped.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.VerticalDivider
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.components.SectionTitle
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

/**
 * description is optional and goes to SectionTitle as its information. navigateDescription is the
 * row's text, and icon is a drawable resource id.
 */
@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String?= null,
    navigateDescription: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied before fillMaxWidth and the white background, so any
    // padding given there sits outside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(title = title, information = description)

        // clickable comes before padding, so the whole padded area reacts to taps: 18dp on each
        // side and 16dp above and below.
        Row(
            modifier = Modifier
                .clickable { onClick() }
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no content description, screen readers skip the leading icon.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .size(26.dp)
            )
            VerticalDivider(modifier = Modifier.width(20.dp).padding(horizontal = 16.dp))
            // weight(1f) gives the text the width left over after the images, which keeps the
            // arrow at the end of the row.
            Normal450Text(
                text = navigateDescription,
                modifier = Modifier.weight(1f),
                fontSize = 15.sp,
                color = PrimaryTextColor
            )
            // The arrow keeps a "Navigate" description, which gives the row a spoken label for
            // accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Navigate"
            )
        }
    }
}
