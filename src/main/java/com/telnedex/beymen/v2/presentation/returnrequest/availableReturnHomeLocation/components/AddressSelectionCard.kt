/*
 * Draws a full-width card with a thin grey border and rounded corners. The card shows a title
 * above a smaller subtitle, with a black right-arrow icon after them. A click anywhere on the card
 * surface calls onClick. The caller's modifier is applied first, so padding the caller passes sits
 * outside the card. Elevation is zero, so the card is set apart only by its border, not by a
 * shadow.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.black
import com.telnedex.beymen.v2.presentation.ui.theme.grey_3
import com.telnedex.beymen.v2.presentation.ui.theme.white

@Composable
fun AddressSelectionCard(
    title: String,
    subTitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The 16dp horizontal padding comes before clickable, so the side
    // margins are neither drawn as card nor clickable. Only the card area inside them responds to
    // taps.
    Card(
        modifier = Modifier
            .then(modifier)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(
                onClick = { onClick() }
            ),
        shape = RoundedCornerShape(5.dp),
        backgroundColor = white,
        border = BorderStroke(width = 1.dp, color = grey_3),
        elevation = 0.dp,
    ) {
        // The 16dp padding keeps the text and icon away from the border. Vertical centering keeps
        // the arrow level with the middle of the two text lines.
        Row(
            modifier = Modifier
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Medium500Text(
                    modifier = Modifier,
                    text = title,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )

                // Leaves a 1dp gap between the title and the subtitle.
                Spacer(modifier = Modifier.height(1.dp))

                Regular400Text(
                    modifier = Modifier,
                    text = subTitle,
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )
            }

            // The null contentDescription marks the arrow as decorative for accessibility
            // services. The tint makes it black whatever colours the drawable has.
            Icon(
                modifier = Modifier
                    .size(20.dp),
                painter = painterResource(id = R.drawable.ic_right_available_location),
                tint = black,
                contentDescription = null
            )
        }

    }
}
