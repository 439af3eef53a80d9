/*
 * A no-op callback that returns without doing anything when invoked.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

internal object ProductPhotosSectionImageUploadWithDeleteButtonClosure : () -> Unit {
    override fun invoke() {}
}
