/*
 * Serializable singleton with no arguments, so one shared instance identifies this destination.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import kotlinx.serialization.Serializable

@Serializable
object ShippingNoteRoute
