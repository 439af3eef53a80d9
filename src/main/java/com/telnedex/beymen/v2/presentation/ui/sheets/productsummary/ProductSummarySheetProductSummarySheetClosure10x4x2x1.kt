/*
 * Click action that passes the selected size's variant id, as a String, to onAddBasket. With no
 * size selected, toString on null gives the text "null".
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySheetProductSummarySheetClosure10x4x2x1(selectedProductSize: MutableState<Sizes?>, onAddBasket: (String) -> Unit) : Function0<Unit> {
    private val selectedProductSize = selectedProductSize
    private val onAddBasket = onAddBasket
    override fun invoke() { onAddBasket(selectedProductSize.value?.variantId.toString()) }
}
