/*
 * Draws one row of the color bottom sheet's lazy list. It takes the color at the given index,
 * marks it selected when its product id matches the color held in shared state, and passes a click
 * action that writes this color and index back into that state. A click therefore changes the
 * value every row reads, so the highlight moves on the next composition.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

class CosmeticProductColorSectionCosmeticProductColorBottomSheetInvokeInlinedItemsIndexedDefaultClosure4x2x3(
    private val items: List<ProductDetailOtherColorModel>,
    private val alignmentSpace: Float,
    private val currentProductColor: MutableState<ProductDetailOtherColorModel?>,
    private val currentProductColorIndex: MutableIntState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val color: ProductDetailOtherColorModel = items[index]
        // Matching is by product id, not object identity, so a null current color leaves every
        // card unselected.
        val isSelected: Boolean = currentProductColor.value?.productId == color.productId
        // Remembered so the card gets the same click instance across recompositions until color or
        // its index changes.
        val onClickColor = remember(color, index) {
            SelectProductColor(color, index, currentProductColor, currentProductColorIndex)
        }
        CosmeticProductColorCard(isSelected, color, alignmentSpace, onClickColor)
    }
}
