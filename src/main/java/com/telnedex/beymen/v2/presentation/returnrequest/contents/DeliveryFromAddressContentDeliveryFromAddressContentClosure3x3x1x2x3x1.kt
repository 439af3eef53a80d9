/*
 * Switches the return to cargo: closes the open dialog first, then runs the caller's cargo
 * callback.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal class DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x2x3x1(
    private val onDeliveryCargoClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        ComposableDialogManager.dismiss()
        onDeliveryCargoClick()
    }
}
