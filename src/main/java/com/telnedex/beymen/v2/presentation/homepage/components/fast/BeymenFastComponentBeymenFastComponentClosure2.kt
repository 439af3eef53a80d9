/*
 * A singleton function object that accepts a name, an offset and a size and ignores them all.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.fast

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object BeymenFastComponentBeymenFastComponentClosure2 : (String, IntOffset, IntSize) -> Unit {
    /**
     * Returns Unit immediately; nothing is stored or changed, so any number of calls has no
     * effect.
     */
    override fun invoke(name: String, offset: IntOffset, size: IntSize) = Unit
}
