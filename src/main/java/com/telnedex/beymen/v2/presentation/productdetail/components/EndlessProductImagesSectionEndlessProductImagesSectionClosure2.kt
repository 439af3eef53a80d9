/*
 * A singleton () -> Unit handler; calling invoke has no effect at all.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

internal object EndlessProductImagesSectionEndlessProductImagesSectionClosure2 : () -> Unit {
    override fun invoke() {
    }
}
