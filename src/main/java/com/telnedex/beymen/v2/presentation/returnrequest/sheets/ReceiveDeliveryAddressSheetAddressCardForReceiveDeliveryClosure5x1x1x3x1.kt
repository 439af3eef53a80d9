/*
 * Flips a shared drawable-id state on each call: exit becomes dot3, and any other value, dot3
 * included, becomes exit.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.sheets

import androidx.compose.runtime.MutableIntState
import com.telnedex.beymen.R

class ReceiveDeliveryAddressSheetAddressCardForReceiveDeliveryClosure5x1x1x3x1(
    private val icon: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        icon.intValue = if (icon.intValue == R.drawable.exit) R.drawable.dot3 else R.drawable.exit
    }
}
