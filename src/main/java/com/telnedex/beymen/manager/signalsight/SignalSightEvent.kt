/*
 * Lists SignalSight events, each paired with its event name string.
 */
package com.telnedex.beymen.manager.signalsight

enum class SignalSightEvent(val eventName: String){
    ADD_TO_CART("AddToCart"),
    PURCHASE("Purchase"),
    VIEW_CONTENT("ViewContent")
}
