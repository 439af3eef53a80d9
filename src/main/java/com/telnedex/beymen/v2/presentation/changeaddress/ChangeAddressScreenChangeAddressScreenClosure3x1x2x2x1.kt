/*
 * A shared Boolean callback that ignores its argument and changes nothing.
 */
package com.telnedex.beymen.v2.presentation.changeaddress

internal object ChangeAddressScreenChangeAddressScreenClosure3x1x2x2x1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
