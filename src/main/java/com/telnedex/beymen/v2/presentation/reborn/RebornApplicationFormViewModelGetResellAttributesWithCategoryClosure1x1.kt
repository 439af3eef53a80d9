/*
 * Maps each network result of the category-based resell attributes request onto the product info
 * state. When a category loads, it then clears the selected option of each of its attributes
 * through the view model.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class RebornApplicationFormViewModelGetResellAttributesWithCategoryClosure1x1(
    private val viewModel: RebornApplicationFormViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> viewModel.productInfoState.update { it.copy(isLoading = true, errorMessage = null) }
            is NetworkResult.OnSuccess -> {
                // The category is put into state before any option is reset below.
                viewModel.productInfoState.update { it.copy(isLoading = false, resellCategory = result.data as ResellCategory?) }
                // Reset the selection of every attribute of the loaded category
                (result.data as ResellCategory?)?.attributes?.forEach { viewModel.selectAttributeOption(it.id, null) }
            }

            is NetworkResult.OnError -> viewModel.productInfoState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }
}
