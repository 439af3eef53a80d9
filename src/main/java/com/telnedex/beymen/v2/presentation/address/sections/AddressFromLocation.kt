/*
 * Plain holder for nullable address text, city, district and neighbourhood values.
 */
package com.telnedex.beymen.v2.presentation.address.sections

data class AddressFromLocation(
    val addressText: String?,
    val city: String?,
    val district: String?,
    val neighbourhood: String?
)
