/*
 * A callback that only closes the dialog currently shown through ComposableDialogManager.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

internal object ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x4 : () -> Unit {
    override fun invoke() {
        ComposableDialogManager.dismiss()
    }
}
