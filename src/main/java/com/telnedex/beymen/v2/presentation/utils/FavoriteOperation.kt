package com.telnedex.beymen.v2.presentation.utils

/**
 * The value is what FavoriteAction stores as its operation; a null operation stores null.
 */
enum class FavoriteOperation(val value: Int) {
    ADD(1),
    REMOVE(2)
}

/** One favourite change the user made, kept with the time it was made (createdAt) until it expires. */
data class FavoriteAction(
    val productId: Int,
    val productFavoriteId: Int?,
    val operation: Int?,
    val productSizeFavoriteId: Int?,
    val createdAt: String?
)
