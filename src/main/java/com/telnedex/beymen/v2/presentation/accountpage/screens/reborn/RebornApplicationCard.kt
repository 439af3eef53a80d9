/*
 * Draws one tappable summary card for an application: a thumbnail on the left, text details in the
 * middle and a right arrow at the end. The status code picks an entry from ApplicationStatus, and
 * that entry sets both the tint and the icon of the status line, falling back to ApricotX and the
 * info icon when nothing matches. Optional fields such as the date and sub-status add their rows
 * only when they are non-null, so the column shrinks to fit.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ApricotX
import com.telnedex.beymen.v2.presentation.ui.theme.DateTextColor

@Composable
fun RebornApplicationCard(
    imageUrl: String?,
    applicationNumber: String?,
    date: String?,
    statusCode: String?,
    primaryStatus: String?,
    subStatus: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Unknown status codes fall back to a neutral color and the info icon.
    val status = ApplicationStatus.values().firstOrNull { it.code == statusCode }
    // The status text and the status icon share this one color, so both change together when the
    // status changes.
    val statusColor = if (status != null) status.color else ApricotX
    val statusIcon = status?.icon ?: Icons.Filled.Info

    // The click handler is on the whole card, so a tap anywhere on it, including the image and the
    // arrow, calls onClick.
    Card(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        shape = RoundedCornerShape(2.dp),
        backgroundColor = Color.White,
        elevation = 4.dp
    ) {
        Row(modifier = modifier.fillMaxWidth().padding(16.dp)) {
            // The 64dp thumbnail shows the placeholder drawable while loading and again if the
            // load fails, and Fit scales the image to fit inside the square without cropping.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                placeholder = painterResource(R.drawable.beymen_home_placeholder),
                error = painterResource(R.drawable.beymen_home_placeholder),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(12.dp))
            // A weight of 1f gives this column all the width left over after the image, the spacer
            // and the arrow, which keeps the arrow at the right edge whatever the text length.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A null applicationNumber is interpolated as the literal text "null".
                Medium500Text("Ba\u015fvuru No: $applicationNumber")
                // With no date the row is skipped completely, so no empty gap is left in the 4dp
                // spacing.
                date?.let {
                    Regular400Text(it, color = DateTextColor)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = statusIcon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = statusColor
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Calling toString on a null primaryStatus gives the text "null" instead of
                    // skipping the line.
                    Medium500Text(primaryStatus.toString(), color = statusColor)
                }
                // The sub-status always uses ApricotX, whatever the status color is.
                subStatus?.let {
                    Normal450Text(it, color = ApricotX)
                }
            }
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
