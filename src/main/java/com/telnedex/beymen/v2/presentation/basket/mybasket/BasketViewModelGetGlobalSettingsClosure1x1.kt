/*
 * Handles each result of the global settings request by updating only the basket UI error message
 * and, on success, caching the settings in client preferences under the "globalSettings" key.
 * isLoading is never changed here.
 */
package com.telnedex.beymen.v2.presentation.basket.mybasket

import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.flow.update

internal class BasketViewModelGetGlobalSettingsClosure1x1(
    private val viewModel: BasketViewModel
) : suspend (NetworkResult<*>) -> Unit {

    override suspend fun invoke(result: NetworkResult<*>) {
        when (result) {
            is NetworkResult.OnLoading -> {
                viewModel.mutableUiState.update { it.copy(errorMessage = null) }
            }

            is NetworkResult.OnSuccess -> {
                viewModel.mutableUiState.update { it.copy(errorMessage = null) }
                // A null payload writes nothing, so any settings cached earlier stay in place.
                val settings = result.data as GlobalSettingsResponseModel?
                if (settings != null) {
                    viewModel.clientPreferences.putObject("globalSettings", settings)
                }
            }

            is NetworkResult.OnError -> {
                // The error text replaces any earlier message, and the cache is left as it is.
                viewModel.mutableUiState.update {
                    it.copy(errorMessage = result.message)
                }
            }
        }
    }
}
