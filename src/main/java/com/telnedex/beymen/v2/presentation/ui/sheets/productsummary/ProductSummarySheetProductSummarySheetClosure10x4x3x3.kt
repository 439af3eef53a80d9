/*
 * Click action that passes the selected size's variant id, as a String, to onAddFavorite. When no
 * size is selected, the callback receives the text "null".
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySheetProductSummarySheetClosure10x4x3x3(selectedProductSize: MutableState<Sizes?>, onAddFavorite: (String) -> Unit) : Function0<Unit> {
    private val selectedProductSize = selectedProductSize
    private val onAddFavorite = onAddFavorite
    override fun invoke() { onAddFavorite(selectedProductSize.value?.variantId.toString()) }
}
