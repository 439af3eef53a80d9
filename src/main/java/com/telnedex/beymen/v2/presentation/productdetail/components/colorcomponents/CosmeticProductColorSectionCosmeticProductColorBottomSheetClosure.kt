/*
 * Provides one shared no-argument callback that does nothing, for handlers that must be passed but
 * should trigger no action.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

internal class CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        val noOp: CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure =
            CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure()
    }
}
