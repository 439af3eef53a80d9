/*
 * A serializable key with no arguments, which CheckoutNavigation uses as its start destination.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
object DeliveryInformationScreenGraph
