/*
 * Wraps an optional cargo-click callback; invoking it does nothing when the callback is null.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.reborn

internal class RebornDetailScreenRebornDetailInfoCardClosure1x1x2x3x1x1x1(
    private val onCargoClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onCargoClick?.invoke()
    }
}
