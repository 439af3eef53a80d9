/*
 * Names which availability check applies, with NONE as the state default and value giving each a
 * string.
 */
package com.telnedex.beymen.v2.presentation.address.util

import kotlinx.serialization.Serializable

@Serializable
enum class AvailableCityAddressType(val value: String) {
    FAST_DELIVERY("fastDelivery"),
    RETURN_HOME("returnHome"),
    NONE("none");
}
