/*
 * Tells what raised the fast-delivery notification, with NONE as default.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

enum class FastDeliveryNotificationSource {
    NONE,
    INITIAL,
    TOGGLE_CHANGE
}
