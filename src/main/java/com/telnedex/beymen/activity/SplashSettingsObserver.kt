/*
 * Handles the result of the splash screen's settings request. On success it caches the settings
 * response and applies its order options. Otherwise it falls back to previously cached settings
 * and schedules another attempt through the activity's view model. The activity's job field is
 * shared state: success cancels it, and failure replaces it with a new timeout job.
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.utils.KotlinUtils

class SplashSettingsObserver(private val activity: SplashActivity) : Function1<StatusModel<*>, Unit> {
    override fun invoke(statusModel: StatusModel<*>) {
        when (statusModel) {
            is OnSuccess<*> -> {
                val baseResponseModel = statusModel.data as BaseResponseModel<*>?
                val settingsResponse = baseResponseModel?.result as SettingsResponse?

                if (baseResponseModel != null && settingsResponse != null) {
                    BeymenApplication.clientPreferences.putObject("settings", settingsResponse)
                    // Order options from a fresh response are applied only when no sort values are
                    // loaded yet.
                    if (BeymenApplication.sortValues.isEmpty()) {
                        settingsResponse.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                    }
                } else {
                    // A success with no data, or with a result that is not a SettingsResponse,
                    // falls back to the cached settings.
                    BeymenApplication.clientPreferences.settings?.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                }
                activity.job?.cancel()
            }
            else -> {
                BeymenApplication.clientPreferences.settings?.orderOption?.let { KotlinUtils.setOrderOptions(it) }
                activity.job = activity.viewModel.startSettingsTimeoutJob(isFirstTry = false)
            }
        }
    }
}
