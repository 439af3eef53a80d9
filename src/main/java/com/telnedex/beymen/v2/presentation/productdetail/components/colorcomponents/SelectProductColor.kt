/*
 * Click action for one color card. Invoking it writes the captured color and its list position
 * into the shared selection state, which the bottom sheet rows compare against to show which card
 * is selected.
 */
package com.telnedex.beymen.v2.presentation.productdetail.components.colorcomponents

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.data.model.response.productdetail.ProductDetailOtherColorModel

internal class SelectProductColor(
    private val color: ProductDetailOtherColorModel,
    private val index: Int,
    private val currentProductColor: MutableState<ProductDetailOtherColorModel?>,
    private val currentProductColorIndex: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        currentProductColor.value = this.color
        currentProductColorIndex.intValue = this.index
    }
}
