/*
 * String callback that discards the text it receives and returns Unit.
 */
package com.telnedex.beymen.v2.presentation.utils

internal class BeymenComposablesSelectSizeSheetClosure4 : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
