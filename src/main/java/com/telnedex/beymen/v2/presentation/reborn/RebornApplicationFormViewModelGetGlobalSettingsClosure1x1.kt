/*
 * Maps each network result of the global settings request onto the view model's product info
 * state, setting the loading flag, the settings or the error message.
 */
package com.telnedex.beymen.v2.presentation.reborn

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class RebornApplicationFormViewModelGetGlobalSettingsClosure1x1(
    private val viewModel: RebornApplicationFormViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        // Loading clears any earlier error. Success stores the data cast to the settings model,
        // and that value may be null. Error keeps the settings already held.
        when (result) {
            is NetworkResult.OnLoading -> viewModel.productInfoState.update { it.copy(isLoading = true, errorMessage = null) }
            is NetworkResult.OnSuccess -> viewModel.productInfoState.update { it.copy(isLoading = false, globalSettings = result.data as GlobalSettingsResponseModel?) }
            is NetworkResult.OnError -> viewModel.productInfoState.update { it.copy(isLoading = false, errorMessage = result.message) }
        }
    }
}
