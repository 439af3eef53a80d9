/*
 * Maps each network result of the resell attributes request onto the product info state, storing
 * the attribute list on success and the message on error.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class RebornApplicationFormViewModelGetResellAttributesClosure1x1(
    private val viewModel: RebornApplicationFormViewModel
) : suspend (NetworkResult<*>) -> Unit {

    /**
     * The list cast checks only that the data is a list or null, not its element type. Loading
     * clears any earlier error.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnSuccess -> viewModel.productInfoState.update { it.copy(isLoading = false, resellAttributes = result.data as List<ResellAtributesResponse>?) }
            is NetworkResult.OnError -> viewModel.productInfoState.update { it.copy(isLoading = false, errorMessage = result.message) }
            is NetworkResult.OnLoading -> viewModel.productInfoState.update { it.copy(isLoading = true, errorMessage = null) }
        }
    }
}
