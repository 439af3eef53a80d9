/*
 * Click action that first sets the view model's favoriteItem to null and then calls
 * onRemoveFavorite with the selected variant id as a String. The clear happens before the callback
 * runs, and no selection sends "null".
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import androidx.compose.runtime.MutableState
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySheetProductSummarySheetClosure10x4x3x1(viewModel: ProductSummaryViewModel, onRemoveFavorite: (String) -> Unit, selectedProductSize: MutableState<Sizes?>) : Function0<Unit> {
    private val viewModel = viewModel
    private val onRemoveFavorite = onRemoveFavorite
    private val selectedProductSize = selectedProductSize
    override fun invoke() { viewModel.favoriteItem.value = null; onRemoveFavorite(selectedProductSize.value?.variantId.toString()) }
}
