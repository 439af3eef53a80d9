/*
 * Enumerates the favorite-related actions, each carrying the camelCase step name string reported
 * for it.
 */
package com.telnedex.beymen.Analytics

enum class FavoriteStep(val stepName: String) {
    RemoveFromCartToFavorites("removeFromCartToFavorites"),
    AddToFavorite("addToFavorite"),
    AddToCartFromFavorites("addToCartFromFavorites"),
    RemoveFromFavorites("removeFromFavorites")
}
