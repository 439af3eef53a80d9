package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

/**
 * The address screen reached from checkout; the flags say whether it was opened for the favourite
 * or for the billing address.
 */
@Serializable
data class AddressScreenRoute(
    val navWithFavoriteAddress: Boolean,
    val navWithBillingAddress: Boolean
)
