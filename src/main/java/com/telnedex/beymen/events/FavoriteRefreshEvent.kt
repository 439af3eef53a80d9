/*
 * Event carrying a refresh flag, true unless the sender passes false.
 */
package com.telnedex.beymen.events

data class FavoriteRefreshEvent(
        val isRefresh: Boolean = true
)
