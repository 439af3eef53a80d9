/*
 * A singleton Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

internal object ReturnRequestScreenReturnRequestScreenClosure6x1x1x3x1 : (Boolean) -> Unit {

    override fun invoke(_unused: Boolean) = Unit
}
