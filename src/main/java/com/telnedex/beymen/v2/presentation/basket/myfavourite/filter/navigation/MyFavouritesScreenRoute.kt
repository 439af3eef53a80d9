/*
 * Stateless serializable object; having no fields, every reference encodes to the same empty
 * value.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import kotlinx.serialization.Serializable

@Serializable
object MyFavouritesScreenRoute
