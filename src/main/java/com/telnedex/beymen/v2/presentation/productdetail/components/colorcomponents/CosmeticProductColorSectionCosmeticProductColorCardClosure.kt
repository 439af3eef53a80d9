/*
 * Provides one shared no-argument callback that does nothing, usable as a card action when no
 * click behaviour is supplied.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

internal class CosmeticProductColorSectionCosmeticProductColorCardClosure : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        val noOp: CosmeticProductColorSectionCosmeticProductColorCardClosure =
            CosmeticProductColorSectionCosmeticProductColorCardClosure()
    }
}
