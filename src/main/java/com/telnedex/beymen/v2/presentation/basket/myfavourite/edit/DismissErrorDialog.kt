/*
 * Turn-back action for the error sheet; it only dismisses the dialog and leaves the failed items
 * as they are.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissErrorDialog : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
