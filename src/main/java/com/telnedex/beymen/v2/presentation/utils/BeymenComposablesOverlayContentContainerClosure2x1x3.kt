/*
 * Flow collector that hands every emitted height straight to the supplied callback, once per emit.
 */
package com.telnedex.beymen.v2.presentation.utils

import kotlinx.coroutines.flow.FlowCollector

internal class BeymenComposablesOverlayContentContainerClosure2x1x3(
    private val onHeightChanged: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onHeightChanged(value)
    }
}
