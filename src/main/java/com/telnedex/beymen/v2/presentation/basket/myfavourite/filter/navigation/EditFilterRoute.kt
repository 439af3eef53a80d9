package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

/**
 * Edit Filter Route
 */
@Serializable
object EditFilterRoute
