/*
 * Holds a fixed block of UI: a bold title with a row under it that pairs a description with a
 * tinted arrow. All of its text comes from string resources.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ArrowTintColor

/**
 * Stored as a composable lambda in a top-level value, so callers pass it along or invoke it from
 * composition without giving any arguments.
 */
val rebornDetailContent: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(16.dp)) {
        Medium500Text(
            stringResource(R.string.reborn_user_agreement),
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A weight of 1f lets the description take all the width the arrow does not use, so
            // long text wraps rather than pushing the arrow off the row.
            Regular400Text(
                stringResource(R.string.text_pay_pre_info_desc),
                modifier = Modifier.weight(1f)
            )
            // The tint filter recolors the vector drawable with ArrowTintColor, replacing the
            // colors stored in the drawable.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier,
                colorFilter = ColorFilter.tint(ArrowTintColor)
            )
        }
    }
}
