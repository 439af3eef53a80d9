/*
 * Suspending function object that getBarcodeStock runs through viewModelScope.launch. It collects
 * the repository flow and turns each NetworkResult into a new uiState. Loading sets the flag and
 * clears the error. Success replaces the whole state with the returned store data. Error clears
 * the loading flag and keeps the earlier store data.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class StockCheckInStoreViewModelGetBarcodeStockClosure(
    private val viewModel: StockCheckInStoreViewModel,
    private val barcode: String,
    private val sellerCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection goes on until the flow completes, and each emission overwrites the previous
        // state.
        viewModel.repository.getBarcodeStock(barcode, sellerCode).collect { networkresult ->
            when (networkresult) {
                is NetworkResult.OnLoading -> {
                    viewModel._uiState.update {
                        it.copy(isLoading = true, errorMessage = null)
                    }
                }

                is NetworkResult.OnSuccess -> {
                    // The state is built fresh instead of copied, so any field not set here goes
                    // back to its default.
                    viewModel._uiState.update {
                        StockCheckInStoreUiState(
                            storeData = networkresult.data,
                            errorMessage = null,
                            isLoading = false
                        )
                    }
                }

                is NetworkResult.OnError -> {
                    // copy keeps the previous storeData, so stores from an earlier success stay
                    // visible after an error.
                    viewModel._uiState.update {
                        it.copy(
                            isLoading = false,
                            // The "product not found" message is not shown as an error
                            errorMessage = if (networkresult.message == "Ürün Bulunamadı.") null else networkresult.message
                        )
                    }
                }

            }
        }
    }
}
