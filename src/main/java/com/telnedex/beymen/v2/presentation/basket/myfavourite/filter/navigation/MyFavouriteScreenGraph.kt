/*
 * A serializable singleton, which is the form Navigation Compose accepts as a type-safe route.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

@Serializable
object MyFavouriteScreenGraph
