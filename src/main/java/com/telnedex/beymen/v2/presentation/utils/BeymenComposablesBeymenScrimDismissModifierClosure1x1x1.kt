/*
 * Position callback that discards the offset it is given and calls the dismiss function.
 */
package com.telnedex.beymen.v2.presentation.utils

import androidx.compose.ui.geometry.Offset

internal class BeymenComposablesBeymenScrimDismissModifierClosure1x1x1(
    private val onDismiss: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDismiss()
    }
}
