/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

internal object ChangeAddressScreenChangeAddressScreenClosure3x1x1x1x1x1 : () -> Unit {
    override fun invoke() = Unit
}
