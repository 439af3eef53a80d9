/*
 * A shared no-argument callback whose invoke returns immediately without doing anything.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components

internal object EndlessProductImagesSectionBackgroundCircleIconClosure : () -> Unit {
    override fun invoke() {
    }
}
