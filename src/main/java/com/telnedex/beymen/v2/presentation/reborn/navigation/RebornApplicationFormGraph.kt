/*
 * A field-less serializable singleton, so every serialized copy is identical.
 */
package com.telnedex.beymen.v2.presentation.reborn.navigation

import kotlinx.serialization.Serializable

@Serializable
object RebornApplicationFormGraph
