package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.ui.focus.FocusState
import com.telnedex.beymen.BeymenApplication

/**
 * Notifies the application when the favourite search field gains focus.
 */
internal object FavoriteSearchComponentFavoriteSearchComponentClosure7x1 : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Fires on every focus change, so only gains of focus are reported; losing focus triggers
        // nothing.
        if (focusState.hasFocus) {
            BeymenApplication.analyticsV2.trackAppOpen()
        }
    }
}
