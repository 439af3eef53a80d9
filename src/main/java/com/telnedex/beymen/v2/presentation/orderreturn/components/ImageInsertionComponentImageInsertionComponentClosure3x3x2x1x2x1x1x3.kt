/*
 * A stateless no-argument callback whose invoke does nothing when called.
 */
package com.telnedex.beymen.v2.presentation.orderreturn.components

object ImageInsertionComponentImageInsertionComponentClosure3x3x2x1x2x1x1x3 : () -> Unit{
    override fun invoke() {
    }

}
