/*
 * Closes the current ComposableDialogManager dialog; serves as the button handler of the
 * store-pickup-unavailable sheet.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissStorePickupSheetAction: Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
