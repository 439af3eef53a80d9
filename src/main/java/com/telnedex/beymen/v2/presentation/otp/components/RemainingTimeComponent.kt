/*
 * Shows one left-aligned row with a clock icon, a 5 dp gap and the remaining-time text, which is
 * the otp_tick string resource formatted with the number the caller's provider returns.
 */
package com.telnedex.beymen.v2.presentation.otp.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.theme.iconTint
import com.telnedex.beymen.v2.presentation.ui.theme.timerTextColor

@Composable
fun RemainingTimeComponent(remainingTimeProvider: () -> Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description makes accessibility services skip the icon, so only the
        // text conveys the time.
        Icon(
            painter = painterResource(id = R.drawable.ic_time),
            contentDescription = null,
            modifier = Modifier
                .width(18.dp)
                .height(16.dp),
            tint = iconTint
        )
        Spacer(modifier = Modifier.width(5.dp))
        // The provider is called here, while the text is composed, so each composition shows its
        // current value; for example, a provider returning 42 gives the otp_tick string formatted
        // with 42.
        Medium500Text(
            text = stringResource(R.string.otp_tick, remainingTimeProvider()),
            color = timerTextColor,
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
    }
}
