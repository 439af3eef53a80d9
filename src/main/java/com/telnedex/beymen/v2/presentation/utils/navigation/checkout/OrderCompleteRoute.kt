/*
 * Serializable value that carries one required order id string.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
data class OrderCompleteRoute(
    val orderId: String
)
