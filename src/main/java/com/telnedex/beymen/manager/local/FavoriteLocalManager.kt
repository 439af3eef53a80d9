package com.telnedex.beymen.manager.local

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.LocalFavoriteModel

object FavoriteLocalManager {
    var localFavoriteModel = LocalFavoriteModel()
    /**
     * Read once when the object is first touched; a later login or logout does not change it.
     * Falls back to the app-wide maximum without a user.
     */
    val guestFavoriteMaxItemCount = if (BeymenApplication.clientPreferences.user != null)
        BeymenApplication.clientPreferences.user.guestFavoriteMaxItemCount
    else
        BeymenApplication.maxItems
}
