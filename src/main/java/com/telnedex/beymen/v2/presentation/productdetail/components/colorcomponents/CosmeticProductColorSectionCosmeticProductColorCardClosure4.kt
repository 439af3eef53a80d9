package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

// Restarts the color card on recomposition.
internal class CosmeticProductColorSectionCosmeticProductColorCardClosure4(
    private val isSelected: Boolean,
    private val colorModel: ProductDetailOtherColorModel,
    private val alignmentSpace: Float,
    private val onClickColor: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * force is unused; changed or 1 forces recomposition of the card with its captured arguments.
     */
    override operator fun invoke(composer: Composer, force: Int) {
        CosmeticProductColorCard(
            isSelected,
            colorModel,
            alignmentSpace,
            onClickColor,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
