/*
 * Shows a fixed, localized info paragraph about home return locations on a white full-width panel,
 * with no inputs or state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text

@Composable
fun AvailableReturnHomeLocationInfoText() {
    // Padding comes before background, so the 8dp top gap stays outside the white area. The text's
    // own 16dp padding sits inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = 8.dp)
            .background(Color.White)
    ) {
        Regular400Text(
            text = stringResource(id = R.string.return_home_location_info_text),
            fontSize = 14.sp,
            modifier = Modifier.padding(16.dp),
            lineHeight = 20.sp
        )
    }
}
