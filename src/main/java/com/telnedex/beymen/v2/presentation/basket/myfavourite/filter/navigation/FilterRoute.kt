package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

/**
 * Filter Route
 */
@Serializable
object FilterRoute
