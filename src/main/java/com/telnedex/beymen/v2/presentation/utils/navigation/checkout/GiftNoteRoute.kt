/*
 * A serializable route with one nullable argument that holds the gift cart items.
 */
package com.telnedex.beymen.v2.presentation.utils.navigation.checkout

import com.telnedex.beymen.model.CartItemModel
import kotlinx.serialization.Serializable

@Serializable
data class GiftNoteRoute(
    val giftProducts: List<CartItemModel>?,
)
