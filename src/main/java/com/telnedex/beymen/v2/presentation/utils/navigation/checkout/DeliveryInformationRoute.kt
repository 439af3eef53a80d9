/*
 * A serializable object with no arguments, usable as a type-safe navigation route.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
object DeliveryInformationRoute
