/*
 * Renders the first tab's label: the first-tab payment options string, uppercased with Turkish
 * rules, at 15 sp in the primary colour. Because it reads selectedTabIndex, the label recomposes
 * whenever the selection changes.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

internal class PaymentOptionsScreenPaymentOptionsScreenClosure9x1x3x2(
    private val selectedTabIndex: MutableIntState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Index 0 means this tab is selected, so the label uses the medium 500 weight; any other
        // index gets the regular 400 weight with the same size, spacing and colour.
        if (selectedTabIndex.intValue == 0) {
            Medium500Text(
                text = stringResource(R.string.text_first_tab_payment_options)
                    .toUpperCaseTurkish(),
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp,
                color = PrimaryColor
            )
        } else {
            Regular400Text(
                text = stringResource(R.string.text_first_tab_payment_options)
                    .toUpperCaseTurkish(),
                fontSize = 15.sp,
                lineHeight = 20.sp,
                letterSpacing = 0.sp, color = PrimaryColor
            )
        }
    }
}
