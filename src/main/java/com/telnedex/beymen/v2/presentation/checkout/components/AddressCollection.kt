/*
 * Wraps an optional list of addresses, which is null when none is given.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import com.telnedex.beymen.model.AddressModel

data class AddressCollection(
    val addressList: List<AddressModel>? = null
)
