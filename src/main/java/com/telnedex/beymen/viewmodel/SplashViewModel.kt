/*
 * Loads global settings and app settings for the splash flow, posting each repository result to
 * its own LiveData.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.repository.SplashRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SplashViewModel(private val repository: SplashRepository) : BaseViewModel() {

    val globalSettings = MutableLiveData<StatusModel<BaseResponseModel<GlobalSettingsResponseModel>>>()
    val settingsResult = MutableLiveData<StatusModel<BaseResponseModel<SettingsResponse>>>()
    val updateSettings = MutableLiveData<Boolean>()

    /**
     * cachedAtStart reads this during construction, so it holds the initial false and later
     * assignments here do not change it.
     */
    var settingsCached = false

    // Snapshot of settingsCached taken when the view model is created
    val cachedAtStart = settingsCached

    /**
     * No OnLoading is posted first, so observers of globalSettings receive only the final result.
     */
    fun loadGlobalSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            globalSettings.postValue(repository.getGlobalSettings())
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher with a limit of 700 ms on the first try and
     * 60000 ms otherwise. Past the limit, withTimeout cancels the block and nothing is posted. The
     * caller can cancel or join the returned Job.
     */
    fun startSettingsTimeoutJob(isFirstTry: Boolean): Job {
        val timeOut = if (isFirstTry) 700L else 60000L
        return viewModelScope.launch {
            withTimeout(timeOut) {
                settingsResult.postValue(repository.getSettings())
            }
        }
    }
}
