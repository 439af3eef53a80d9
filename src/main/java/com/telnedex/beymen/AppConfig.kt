package com.telnedex.beymen

/**
 * The app's own settings that no server sends (BeymenApplication.appConfig).
 */
class AppConfig {
    val cartConfig = CartConfig()

    /**
     * Cart settings: how many cart rows, from the top, are reported to Facebook when their
     * quantity changes; no limit is configured.
     */
    class CartConfig {
        fun getTrackedItemLimit(): Int = Int.MAX_VALUE
    }
}
