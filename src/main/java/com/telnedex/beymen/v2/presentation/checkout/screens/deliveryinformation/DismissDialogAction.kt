/*
 * Closes the dialog ComposableDialogManager is showing; used as the proceed-with-address button,
 * leaving the tab unchanged.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissDialogAction : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
