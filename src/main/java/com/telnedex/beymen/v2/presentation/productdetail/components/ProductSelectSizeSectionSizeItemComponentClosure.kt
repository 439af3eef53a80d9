/*
 * A shared click callback that does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

internal object ProductSelectSizeSectionSizeItemComponentClosure: () -> Unit {
    override fun invoke() { }
}
