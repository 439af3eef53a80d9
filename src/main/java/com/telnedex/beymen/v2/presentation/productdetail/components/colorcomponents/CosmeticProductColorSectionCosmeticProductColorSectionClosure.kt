/*
 * Provides one shared no-argument callback that does nothing, for places in the color section that
 * need an action when none is given.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

internal class CosmeticProductColorSectionCosmeticProductColorSectionClosure : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        val noOp: CosmeticProductColorSectionCosmeticProductColorSectionClosure =
            CosmeticProductColorSectionCosmeticProductColorSectionClosure()
    }
}
