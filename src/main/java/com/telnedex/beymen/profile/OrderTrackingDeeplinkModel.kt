package com.telnedex.beymen.profile

/**
 * The order-tracking deep link that GuestProfileViewModel holds; no caller reads a field of it.
 */
class OrderTrackingDeeplinkModel
