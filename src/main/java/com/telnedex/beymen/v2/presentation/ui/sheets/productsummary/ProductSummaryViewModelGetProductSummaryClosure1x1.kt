/*
 * Folds each NetworkResult of a product summary request into the view model's UI state through one
 * state-update helper. On success it can also copy the other-colour list onto the view model. The
 * two constructor flags decide whether loading is shown and whether that list is copied.
 */
package com.telnedex.beymen.v2.presentation.ui.sheets.productsummary

import com.telnedex.beymen.v2.data.model.response.productsummary.ProductSummaryResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class ProductSummaryViewModelGetProductSummaryClosure1x1(
    private val isCargoUpdate: Boolean,
    private val viewModel: ProductSummaryViewModel,
    private val includeOtherColorList: Boolean?,
) : suspend (NetworkResult<ProductSummaryResponseModel?>) -> Unit {

    override suspend fun invoke(result: NetworkResult<ProductSummaryResponseModel?>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                // A loading result changes state only for a cargo update. Otherwise the current
                // state is left as it is.
                if (isCargoUpdate) {
                    updateState { it.copy(isCargoLoading = true, errorMessage = null) }
                }
            }

            is NetworkResult.OnSuccess -> {
                val data = result.data
                // If either the data or its flag is null, false is passed to backInStockManager.
                val stockOutBackInStock = data?.showBackInStockFeatureWhenStockOut ?: false

                // On success, loading and error are both cleared, and productSummary is replaced
                // even when data is null.
                updateState {
                    it.copy(
                        isCargoLoading = false,
                        errorMessage = null,
                        productSummary = data,
                        showBackInStockWhenOutOfStock =
                            viewModel.backInStockManager.isBackInStockEnabled(stockOutBackInStock)
                    )
                }

                // The flag is nullable, and only true stores the list. If data is null here, the
                // stored list becomes null.
                if (includeOtherColorList == true) {
                    viewModel.otherColorList = data?.otherColorList
                }

            }

            is NetworkResult.OnError -> {
                // An error keeps the previous productSummary and only records the message.
                updateState { it.copy(isCargoLoading = false, errorMessage = result.message) }
            }
        }
    }

    /**
     * MutableStateFlow.update may run transform more than once under concurrent writes, so each
     * transform only copies state.
     */
    private inline fun updateState(transform: (ProductSummaryUiState) -> ProductSummaryUiState) {
        viewModel._uiState.update(transform)
    }
}
