/*
 * Loads settings and global settings from SplashRepositoryV2 and publishes them through a
 * StateFlow of SplashUiState. Settings loading starts as soon as the view model is constructed,
 * and global settings load only when getMbGlobalSettings is called. Successful settings are saved
 * to client preferences and supply order options. On failure, cached settings supply the order
 * options and the load is retried.
 */
package com.telnedex.beymen.v2.presentation.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.v2.data.repository.SplashRepositoryV2
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.splash.util.SplashUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SplashViewModelV2(
    internal val repository: SplashRepositoryV2
) : ViewModel() {

    internal val _uiState = MutableStateFlow(SplashUiState())
    val uiStateFlow: StateFlow<SplashUiState> = _uiState.asStateFlow()

    /**
     * Read by SplashActionRunnable kind 0 to decide whether the splash timeout sends the user
     * home.
     */
    val settingsLoaded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Holds the current settings attempt; the first attempt gets 700 ms, and each error replaces
     * it with a 60000 ms attempt.
     */
    private var settingsJob: Job? = getSettingsJob(700L)

    fun getMbGlobalSettings() {
        viewModelScope.launch { SplashViewModelV2GetMbGlobalSettingsClosure(this@SplashViewModelV2).invoke(this) }
    }

    private fun getSettingsJob(timeout: Long): Job {
        return viewModelScope.launch {
            // When the limit passes, withTimeout throws TimeoutCancellationException, which is a
            // cancellation, so the coroutine ends without crashing.
            withTimeout(timeout) {
                repository.getSettings()
                    .collectLatest { resource ->
                        when (resource) {
                            is NetworkResult.OnSuccess<*> -> {
                                val settings: SettingsResponse? = resource.data as SettingsResponse?
                                _uiState.update { it.copy(settingsResponse = settings) }

                                if (settings != null) {
                                    BeymenApplication.getClientPreferences()
                                        .putObject("settings", settings)
                                    // Fresh order options are applied only when no sort values
                                    // exist yet, so values that are already loaded are kept.
                                    if (BeymenApplication.sortValues.isEmpty())
                                        settings.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                                } else {
                                    val cachedSettings =
                                        BeymenApplication.getClientPreferences().getSettings()
                                    if (cachedSettings != null)
                                        cachedSettings.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                                }

                                // Cancels the job held in settingsJob, which stops that job's
                                // collection after a success.
                                settingsJob?.cancel()
                            }

                            is NetworkResult.OnError -> {
                                // On error, cached settings still supply order options before a
                                // new 60-second attempt replaces settingsJob; the failed job is
                                // not cancelled here.
                                val prefs = BeymenApplication.getClientPreferences().getSettings()
                                if (prefs != null)
                                    prefs.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                                // Retry with a longer timeout
                                settingsJob = getSettingsJob(60000L)
                            }
                        }
                    }
            }
        }
    }
}
