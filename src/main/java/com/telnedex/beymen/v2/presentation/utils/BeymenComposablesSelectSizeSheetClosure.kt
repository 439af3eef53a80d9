/*
 * Int callback that ignores the value passed in and does nothing.
 */
package com.telnedex.beymen.v2.presentation.utils

internal class BeymenComposablesSelectSizeSheetClosure : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
