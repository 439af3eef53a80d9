package com.telnedex.beymen.manager.local

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.LocalFavoriteModel

object FavoriteLocalManager {
    var localFavoriteModel = LocalFavoriteModel()
    /**
     * Read once when the object is first touched; a later login or logout does not change it.
     * Falls back to the settings' default maximum (10) before the settings are loaded.
     */
    val guestFavoriteMaxItemCount = if (BeymenApplication.clientPreferences.settings != null)
        BeymenApplication.clientPreferences.settings.guestFavoriteMaxItemCount
    else
        10
}
