/*
 * Sends Google Analytics events through a tracker created when the object is first used. Only
 * trackAddToFavorites is exposed: it posts category "Favorites", action "Add To Favorites" and,
 * only when source is non-null, that source as the label.
 */
package com.telnedex.beymen.v2.analytics

import android.annotation.SuppressLint
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.telnedex.beymen.BeymenApplication

@SuppressLint("StaticFieldLeak")
object AnalyticsManagerV2 {
    private var tracker: Tracker = GoogleAnalytics.getInstance(BeymenApplication.appContext).newTracker("UA-XXXXXXXX-X")!!
    private var ecommerceTracker: Tracker = BeymenApplication.ecommerceTracker

    fun trackAddToFavorites(source: String?) {
        val event = HitBuilders.EventBuilder()
            .setCategory("Favorites")
            .setAction("Add To Favorites")
        if (source != null) event.setLabel(source)
        tracker.send(event.build())
    }
}
