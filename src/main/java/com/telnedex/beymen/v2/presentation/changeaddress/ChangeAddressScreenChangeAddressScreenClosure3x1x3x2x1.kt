/*
 * A shared Boolean callback that discards its argument and performs no action.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

internal object ChangeAddressScreenChangeAddressScreenClosure3x1x3x2x1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
