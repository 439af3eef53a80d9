/*
 * Stacks the store name above its address with a 4 dp gap, both inset 16 dp from the sides; it
 * holds no state.
 */
package com.telnedex.beymen.v2.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor

/** The chosen store's name over its address. */
@Composable
fun DetailAddressComponent(
    storeTitle: String,
    storeDescription: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its padding is added outside the 16 dp inset.
    Column(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Medium500Text(storeTitle, color = PrimaryTextColor, fontSize = 14.sp, lineHeight = 20.sp)
        Spacer(Modifier.height(4.dp))
        Regular400Text(storeDescription, color = SecondaryTextColor, fontSize = 13.sp, lineHeight = 18.sp)
    }
}
