/*
 * Saves the selected size as the favorite variant. It hands the view model the current product
 * summary, its productId, the selected variant id and the price converted to Int. When the update
 * completes, it reports the selected variant id through onUpdateFavorite.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telnedex.beymen.v2.data.model.response.productsummary.Sizes

internal class ProductSummarySheetProductSummarySheetClosure10x3x2x2(
    val viewModel: ProductSummaryViewModel,
    val uiState: State<ProductSummaryUiState>,
    val selectedProductSize: MutableState<Sizes?>,
    val onUpdateFavorite: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(t: String) {
        // Throws NullPointerException if productSummary, its productId or the selected size is
        // null. The price becomes 1 when actualPrice is missing.
        viewModel.updateFavorite(productSummary = uiState.value.productSummary!!, productId = uiState.value.productSummary?.productId!!, productSize = selectedProductSize.value!!.variantId, price = uiState.value.productSummary?.actualPrice?.toInt() ?: 1, onCompleted = { onUpdateFavorite(selectedProductSize.value?.variantId.toString()) })
    }
}
