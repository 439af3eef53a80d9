/*
 * Runs as the coroutine body launched by SplashViewModelV2.getMbGlobalSettings, collecting the
 * repository's global settings flow and writing into the view model's internal state.
 */
package com.telnedex.beymen.v2.presentation.splash

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

// Loads the global settings and stores a successful response in the UI state and preferences
internal class SplashViewModelV2GetMbGlobalSettingsClosure(
    private val viewModel: SplashViewModelV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest drops handling of an earlier emission when a newer one arrives. Loading
        // and error results are ignored, so the UI state keeps its last global settings.
        viewModel.repository.getMbGlobalSettings().collectLatest { resource ->
            when (resource) {
                is NetworkResult.OnLoading -> {}

                is NetworkResult.OnSuccess<*> -> {
                    // The same data object goes both into the UI state and into preferences under
                    // the "globalSettings" key.
                    viewModel._uiState.update { it.copy(globalSettingsResponse = resource.data as GlobalSettingsResponseModel?) }

                    BeymenApplication.getClientPreferences().putObject(
                        "globalSettings",
                        resource.data
                    )
                }

                is NetworkResult.OnError -> {}
            }
        }
    }
}
