/*
 * Builds the search change handler, which first writes the text to viewModel.searchQuery. It then
 * filters stores by the selected sizes, the store data read from the UI state at each call, and
 * that text.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize

internal fun StockCheckInStoreStockCheckInStoreClosure6x2x4x1x1x1(
    viewModel: StockCheckInStoreViewModel,
    selectedProductSizes: SnapshotStateList<NewSize>,
    uiStateDelegate: State<StockCheckInStoreUiState>
): (String) -> Unit = { text ->
    viewModel.searchQuery.value = text
    viewModel.filterStores(selectedProductSizes, uiStateDelegate.value.storeData, text)
}
