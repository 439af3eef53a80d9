package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

class CosmeticProductColorSectionCosmeticProductColorBottomSheetInvokeInlinedItemsIndexedDefaultClosure4x2x3(
    private val items: List<ProductDetailOtherColorModel>,
    private val alignmentSpace: Float,
    private val currentProductColor: MutableState<ProductDetailOtherColorModel?>,
    private val currentProductColorIndex: MutableIntState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int = changed
        // Bits 6 hold the scope's change state; when unknown, composer.changed decides 4 (changed)
        // or 2 (same).
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }

        // Bits 48 do the same for index: 32 means changed, 16 means unchanged.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // 147 masks the force bit and both parameter states; 146 means both unchanged and not
        // forced, so the body may skip.
        if (composer.shouldExecute(flags = dirty and 1, parametersChanged = (dirty and 147) != 146)) {
            val color: ProductDetailOtherColorModel = items[index]
            // Selection compares productId, not object identity, so a refreshed model with the
            // same id stays selected.
            val isSelected: Boolean = currentProductColor.value?.productId == color.productId
            composer.startReplaceableGroup(-619234859)
            // Recreate the click handler when the color or its index changes.
            val shouldRecreate: Boolean = composer.changed(color) or
                ((((dirty and 112) xor 48) > 32 && composer.changed(index)) || (dirty and 48) == 32)
            var onClickColor: Any? = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (shouldRecreate || onClickColor === Composer.Empty) {
                // Remembered so the card gets the same click instance across recompositions until
                // color or index changes.
                onClickColor = SelectProductColor(color, index, currentProductColor, currentProductColorIndex)
                composer.updateRememberedValue(onClickColor)
            }

            composer.endReplaceableGroup()
            CosmeticProductColorCard(
                isSelected, color, alignmentSpace, onClickColor as () -> Unit, composer, 0, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
