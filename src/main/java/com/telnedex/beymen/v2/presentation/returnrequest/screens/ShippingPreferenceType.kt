/*
 * Lists the two shipping preferences a return request can take.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

enum class ShippingPreferenceType {
    RETURN_HOME,
    RETURN_CARGO,
}
