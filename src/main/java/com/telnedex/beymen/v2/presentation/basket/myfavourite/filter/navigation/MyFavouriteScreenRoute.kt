/*
 * Serializable singleton with no properties, so it encodes without carrying any arguments.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

@Serializable
object MyFavouriteScreenRoute
