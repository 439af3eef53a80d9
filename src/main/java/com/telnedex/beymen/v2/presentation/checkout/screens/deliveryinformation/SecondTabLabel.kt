/*
 * Renders the store-delivery tab's label, mirroring the home label: medium weight when
 * selectedTabIndex is 1 and regular weight otherwise. Both branches are upper-cased with Turkish
 * rules and drawn in ColorParlament at 15 sp with a 2 dp upward shift. Because the index is read
 * here, any change to the selection recomposes this label as well. In the shown code,
 * DeliveryTabClickAction and DismissAndSelectDeliveryTabAction set the index to 1.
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

internal class SecondTabLabel(val selectedTabIndex: MutableIntState):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any index other than 1, including 0 or an out-of-range value, falls through to the
        // regular-weight branch.
        if (selectedTabIndex.intValue == 1) {
            val text = stringResource(R.string.address_select_delivery_to_store).toUpperCaseTurkish()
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
            val text = stringResource(R.string.address_select_delivery_to_store).toUpperCaseTurkish()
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
