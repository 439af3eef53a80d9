/*
 * Supplier that reads the shared height state on each call, so callers see its current value.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.runtime.MutableState

internal class BeymenComposablesOverlayContentContainerClosure2x1x1(
    private val heightState: MutableState<Int>
) : () -> Int {
    override fun invoke(): Int = heightState.value
}
