/*
 * A serializable choice between packing items together or separately, with two object cases.
 */
package com.telnedex.beymen.v2.presentation.checkout.components

import kotlinx.serialization.Serializable

@Serializable
sealed class PacketType {
    @Serializable
    data object Together : PacketType()

    @Serializable
    data object Separately : PacketType()
}
