/*
 * Draws two Compose tabs whose selection comes from one shared MutableIntState, where index 0
 * selects the first tab and index 1 the second. Both click handlers receive that same state
 * object. Reading intValue here makes the tabs recompose whenever the index changes. The first
 * tab's label comes from another closure class, while the second tab's label is built inline.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.textColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

// Two payment tabs; the digital payments label uses the medium weight while its tab is selected.
internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3(private val selectedTabIndex: MutableIntState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handler is remembered without keys, so it is created once and keeps the state object
        // it captured first.
        Tab(
            selected = selectedTabIndex.intValue == 0,
            onClick = remember { PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x1x1(selectedTabIndex) },
            text = { PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x2(selectedTabIndex).invoke() }
        )
        // Any index other than 0 or 1 leaves both tabs unselected.
        Tab(
            selected = selectedTabIndex.intValue == 1,
            onClick = remember { PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x3x1(selectedTabIndex) },
            text = {
                if (selectedTabIndex.intValue == 1) {
                    // This branch and the one below share text, size, color, spacing and line
                    // height, and differ only in weight.
                    Medium500Text(
                        text = stringResource(R.string.text_digital_payments).toUpperCaseTurkish(),
                        fontSize = 15.sp,
                        color = textColor,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp
                    )
                } else {
                    Regular400Text(
                        text = stringResource(R.string.text_digital_payments).toUpperCaseTurkish(),
                        fontSize = 15.sp,
                        color = textColor,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        )
    }
}
