/*
 * Names the four fields an availability error can be attached to.
 */
package com.telnedex.beymen.v2.presentation.address.util

enum class AvailableErrorField {
    CITY,
    DISTRICT,
    NEIGHBORHOOD,
    FROM_LOCATION
}
