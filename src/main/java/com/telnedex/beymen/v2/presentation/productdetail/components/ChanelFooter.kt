/*
 * Draws a full-width footer with the brand logo centred inside 32 dp of vertical padding; it takes
 * no parameters and holds no state.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.R

/** The end of a Chanel list: the brand logo, centred. */
@Composable
fun ChanelFooter() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.chanel_header_logo), contentDescription = null)
    }
}
