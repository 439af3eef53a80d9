/*
 * A no-op callback for an action that must be supplied but does nothing here.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

internal object ProductPhotosSectionPhotoFieldClosure3x1x1x2x1x1x3 : () -> Unit {
    override fun invoke() {}
}
