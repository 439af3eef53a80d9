/*
 * Two event kinds, each carrying a fixed integer value.
 */
package com.telnedex.beymen.v2.data.model.response.bannerAd

enum class EventType(val value: Int) {
    CLICK(0),
    IMPRESSION(1)
}
