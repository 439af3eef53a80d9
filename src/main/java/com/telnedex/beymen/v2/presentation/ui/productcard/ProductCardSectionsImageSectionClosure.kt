/*
 * A no-argument callback object that does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.ui.productcard

internal object ProductCardSectionsImageSectionClosure : () -> Unit {
    override fun invoke() = Unit
}
