/*
 * A second no-op callback that returns immediately when invoked.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

internal object ProductPhotosSectionImageUploadWithDeleteButtonClosure2 : () -> Unit {
    override fun invoke() {}
}
