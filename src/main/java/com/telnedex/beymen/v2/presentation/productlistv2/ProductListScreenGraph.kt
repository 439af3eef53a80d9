/*
 * Declares a property-less singleton that kotlinx.serialization can encode and decode.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.serialization.Serializable

/**
 * With no properties, it encodes without fields and decodes to this instance.
 */
@Serializable
object ProductListScreenGraph
