/*
 * Wraps a click handler so that invoking this object simply forwards the call to it.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

internal class CosmeticProductColorSectionCosmeticProductColorCardClosure2x1(
    private val onClickColor: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClickColor()
    }
}
