package com.telnedex.beymen.v2.presentation.checkout.components

import kotlinx.serialization.Serializable

/**
 * One entry of the pick-up city and store dropdowns: cities carry the cargo and active flags,
 * stores their address.
 */
@Serializable
data class StorePickupDropdownItem(
    val id: Int? = null,
    val name: String? = null,
    val isCargoActive: Boolean = false,
    val isCityActive: Boolean = true,
    val address: String? = null
)
