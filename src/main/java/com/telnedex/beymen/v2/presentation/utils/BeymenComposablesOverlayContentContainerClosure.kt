/*
 * Boolean callback that ignores its argument and does nothing when invoked.
 */
package com.telnedex.beymen.v2.presentation.utils

internal class BeymenComposablesOverlayContentContainerClosure : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
