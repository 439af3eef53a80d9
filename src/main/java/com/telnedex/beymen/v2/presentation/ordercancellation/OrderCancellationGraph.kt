/*
 * Serializable marker object that identifies the nested order cancellation graph as a navigation
 * route.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation

import kotlinx.serialization.Serializable

@Serializable
object OrderCancellationGraph
