/*
 * Collects the repository's combine-products flow for one request and folds each result into the
 * view model's UI state. Loading only raises the shared isLoading flag. Success and error both
 * clear that flag and set isListProcessCompleted, so the screen can tell a finished load from one
 * still pending. Only success stores the product list.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

import com.telnedex.beymen.v2.data.model.request.ShopTheLookRequestModel
import com.telnedex.beymen.v2.data.model.response.shopthelook.ShopTheLookProductModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the combined products for the request and publishes them to the UI state
internal class ShopTheLookViewModelGetCombineProductsClosure(
    private val viewModel: ShopTheLookViewModel,
    private val request: ShopTheLookRequestModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getCombineProducts(request = request).collectLatest { state ->
            when (state) {
                is NetworkResult.OnLoading -> viewModel.showLoading()
                is NetworkResult.OnSuccess<*> -> {
                    // OnSuccess is matched with a star projection, so its data is cast back to a
                    // product list; a null list is stored as is.
                    viewModel.mutableUiState.update {
                        it.copy(
                            combineProducts = state.data as List<ShopTheLookProductModel>?, isLoading = false, isListProcessCompleted = true
                        )
                    }
                }
                is NetworkResult.OnError -> {
                    viewModel.mutableUiState.update {
                        it.copy(
                            isLoading = false, isListProcessCompleted = true
                        )
                    }
                }
            }
        }
    }
}
