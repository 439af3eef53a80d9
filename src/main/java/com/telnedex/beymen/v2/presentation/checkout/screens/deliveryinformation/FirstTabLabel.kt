/*
 * Renders the home-delivery tab's label, upper-cased with Turkish casing rules. It reads
 * selectedTabIndex, so the label recomposes when the selection moves. It uses medium weight when
 * tab 0 is selected and regular weight otherwise. Both branches share the color, the 15 sp size,
 * the line height, the letter spacing and a 2 dp upward shift, so only the weight changes.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.ColorParlament
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class FirstTabLabel(val selectedTabIndex: MutableIntState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The selected tab uses the medium weight, the other one the regular weight.
        if (selectedTabIndex.intValue == 0) {
            // The negative offset moves the drawn text up by 2 dp without changing its measured
            // size, so the tab's layout stays the same.
            val text = stringResource(R.string.address_select_delivery_to_home).toUpperCaseTurkish()
            Medium500Text(
                text = text,
                modifier = Modifier.offset(
                    y = (-2).dp
                ),
                color = ColorParlament,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.3.sp
            )
        } else {
            // Same string and styling as the selected branch; only the text composable differs.
            val text = stringResource(R.string.address_select_delivery_to_home).toUpperCaseTurkish()
            Regular400Text(
                text = text,
                modifier = Modifier.offset(
                    y = (-2).dp
                ),
                color = ColorParlament,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.3.sp
            )
        }
    }

}
