/*
 * Handles a new search query by storing it in the view model and then filtering the stores. The
 * filter used depends on whether the stock carries a matched variant barcode. The store data is
 * read from `uiState` at the moment each query arrives.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telnedex.beymen.v2.data.model.response.productdetail.NewProductDetailStockResponseModel
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

internal class StockCheckInStoreStockCheckInStoreClosure6x2x3x1x1x1(
    private val viewModel: StockCheckInStoreViewModel,
    private val stock: NewProductDetailStockResponseModel?,
    private val selectedProductSizes: SnapshotStateList<NewSize>,
    private val uiState: State<StockCheckInStoreUiState>
) : (String) -> Unit {
    override fun invoke(query: String) {

        viewModel.searchQuery.value = query
        // A null `stock` or a null barcode becomes empty, which sends the call to the size-based
        // filter.
        val matchedVariantBarcode = stock?.matchedVariantBarcode.orEmpty()
        if (matchedVariantBarcode.isNotEmpty()) {
            viewModel.filterByLocation(query, uiState.value.storeData)
        } else {
            viewModel.filterStores(
                selectedProductSizes,
                uiState.value.storeData,
                query
            )
        }
    }
}
