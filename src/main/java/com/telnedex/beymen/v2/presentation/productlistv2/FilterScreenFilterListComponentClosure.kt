/*
 * A single shared function object that does nothing, for any slot typed (String, IntOffset,
 * IntSize) -> Unit.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

// Placement callback that ignores its arguments.
internal object FilterScreenFilterListComponentClosure : (String, IntOffset, IntSize) -> Unit {
    override fun invoke(key: String, offset: IntOffset, size: IntSize) {
    }
}
