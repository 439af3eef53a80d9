/*
 * Lists the event kinds, each mapped to the name string sent for it.
 */
package com.telnedex.beymen.v2.analytics.signalsight

import androidx.annotation.Keep

@Keep
enum class SignalSightEventV2(val eventName: String) {
    ADD_TO_CART(eventName = "AddToCart"),
    PURCHASE(eventName = "Purchase"),
    VIEW_CONTENT(eventName = "ViewContent")
}
