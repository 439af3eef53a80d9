/*
 * Cancel action for the deliver-together sheet: closes the dialog and leaves the shipment mode as
 * it was.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissDeliverTogetherSheet : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
