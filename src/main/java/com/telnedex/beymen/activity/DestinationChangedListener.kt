/*
 * Re-shows the connection popup with each new navigation destination's id, but only while the
 * helper reports that its overlay is shown.
 */
package com.telnedex.beymen.activity

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

internal class DestinationChangedListener(private val helper: InternetObserverHelper) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (helper.overlayShown) {
            helper.showPopup(destination.id)
        }
    }
}
