/*
 * Holds what the splash screen needs: the force update response, three settings responses and an
 * SSL failure flag. Each starts null or false until loaded.
 */
package com.telnedex.beymen.v2.presentation.splash.util

import com.telnedex.beymen.model.responses.ForceUpdateResponse
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse
import com.telnedex.beymen.model.responses.sfSettings.SfSettingsResponse

/**
 * As a data class it can be updated with copy, keeping the other fields as they are.
 */
data class SplashUiState(
    val forceUpdate: ForceUpdateResponse? = null,
    val globalSettingsResponse: GlobalSettingsResponseModel? = null,
    val sfSettings: SfSettingsResponse? = null,
    val settingsResponse : SettingsResponse? = null,
    val sslError : Boolean = false
)
