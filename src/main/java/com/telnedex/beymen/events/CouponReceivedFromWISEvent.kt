/*
 * Event object carrying a coupon code, null until one is set.
 */
package com.telnedex.beymen.events

class CouponReceivedFromWISEvent {
    var couponCode: String? = null
}
