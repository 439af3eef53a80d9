package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

/**
 * Edit Route
 */
@Serializable
object EditRoute
