/*
 * Provides one shared handler that takes a color model and ignores it, for call sites that must
 * pass a color callback but need no reaction to a chosen color.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

internal class CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure2 :
    Function1<ProductDetailOtherColorModel, Unit> {
    override fun invoke(it: ProductDetailOtherColorModel) {
        Unit
    }

    companion object {
        val noOpModelHandler: CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure2 =
            CosmeticProductColorSectionCosmeticProductColorBottomSheetClosure2()
    }
}
