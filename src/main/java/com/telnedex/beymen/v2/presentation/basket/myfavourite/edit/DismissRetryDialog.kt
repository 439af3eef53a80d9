/*
 * Turn-back action for the removal-failed sheet; it only dismisses the dialog and does not retry.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object DismissRetryDialog : Function0<Unit> {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
