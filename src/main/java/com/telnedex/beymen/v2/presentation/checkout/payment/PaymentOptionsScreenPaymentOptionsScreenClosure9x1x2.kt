/*
 * Draws the tab row's selection indicator as a 3 dp bar in the primary colour, placed at the
 * position of the tab at selectedTabIndex. That index must be a valid position in tabPositions, or
 * the list lookup throws.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor

internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x2(
    private val selectedTabIndex: MutableIntState
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex.intValue]),
            3.dp,
            color = PrimaryColor
        )
    }
}
