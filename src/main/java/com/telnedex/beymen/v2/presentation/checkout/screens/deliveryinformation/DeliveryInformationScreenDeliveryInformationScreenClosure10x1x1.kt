/*
 * Draws the tab row's selection indicator as a 3 dp bar in ColorParlament, placed under whichever
 * tab selectedTabIndex currently names.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.v2.presentation.ui.theme.ColorParlament

internal class DeliveryInformationScreenDeliveryInformationScreenClosure10x1x1(val selectedTabIndex: MutableIntState) :
    @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(
        tabPositions: List<TabPosition>,
    ) {
        // Reading intValue here makes the indicator recompose when the index changes; the index
        // must lie within tabPositions, so with two tabs only 0 or 1 works and any other value
        // makes the list access throw.
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
            height = 3.dp,
            color = ColorParlament
        )
    }

}
