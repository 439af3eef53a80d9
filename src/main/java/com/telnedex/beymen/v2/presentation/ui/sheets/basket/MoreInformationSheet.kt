/*
 * Renders a coupon details sheet with one of two layouts that never appear together. When
 * nonSuitableCouponText holds non-blank text, the sheet shows an unsuitable-coupon title and that
 * reason. Otherwise it shows a description title, then the end time and the description, each only
 * when it is non-null. The function keeps no state, and all its data comes in through the
 * parameters.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor

@Composable
fun MoreInformationSheet(
    validityEndTime: String?,
    description: String?,
    nonSuitableCouponText: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // isNullOrBlank sends an empty or whitespace-only reason to the else branch, so a blank
        // reason with an end time still shows the description layout. In the unsuitable branch,
        // validityEndTime and description are ignored. Inside this branch the compiler smart-casts
        // the reason to non-null, which is why the later let needs no safe call.
        if (!nonSuitableCouponText.isNullOrBlank()) {

            Medium500Text(
                text = stringResource(R.string.coupon_unsuitable),
                color = PrimaryTextColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The unsuitable text appears below the title whether or not an end time is set.
            nonSuitableCouponText.let { reasonText ->

                Regular400Text(
                    text = reasonText,
                    color = PrimaryTextColor,
                    fontSize = 14.sp
                )
            }
        } else {

            Medium500Text(
                text = stringResource(R.string.text_coupon_desription_title),
                color = PrimaryTextColor,
                fontSize = 15.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // A null end time skips this line, but an empty string still renders the "Bitiş Tarihi
            // : " prefix with nothing after it.
            validityEndTime?.let { endTime ->
                Regular400Text(
                    text = "Bitiş Tarihi : $endTime",
                    color = PrimaryTextColor,
                    fontSize = 14.sp
                )
            }

            // This 4dp gap is emitted even when both the end time and the description are null.
            Spacer(modifier = Modifier.height(4.dp))

            description?.let { desc ->
                Regular400Text(
                    text =  desc,
                    color = PrimaryTextColor,
                    fontSize = 14.sp
                )
            }
        }

        // Both branches share this bottom spacer, so the sheet always ends with 24dp of space.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
