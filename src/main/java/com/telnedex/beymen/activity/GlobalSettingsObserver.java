/*
 * Caches the global settings on success: when a success status arrives, the result of its response
 * body is stored in the client preferences under the key "globalSettings". Any other status is
 * ignored, so the previously cached value stays in place.
 */
package com.telnedex.beymen.activity;

import androidx.lifecycle.Observer;

import com.telnedex.beymen.BeymenApplication;
import com.telnedex.beymen.data.OnSuccess;
import com.telnedex.beymen.data.StatusModel;
import com.telnedex.beymen.model.responses.BaseResponseModel;
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel;
import com.telnedex.beymen.utils.PreferencesManager;

public final class GlobalSettingsObserver implements Observer {
    @Override
    public void onChanged(Object value) {
        StatusModel response = (StatusModel) value;
        if (response instanceof OnSuccess) {
            PreferencesManager preferences = BeymenApplication.getClientPreferences();
            BaseResponseModel data = (BaseResponseModel) ((OnSuccess) response).getData();
            // A success that carries no body writes null under the key instead of keeping the old
            // value.
            preferences.putObject("globalSettings", data != null ? (GlobalSettingsResponseModel) data.getResult() : null);
        }
    }
}
