package com.telnedex.beymen.v2.presentation.utils

/**
 * The value is what FavoriteAction stores as its operation; a null operation stores null.
 */
enum class FavoriteOperation(val value: Int) {
    ADD(1),
    REMOVE(2)
}
