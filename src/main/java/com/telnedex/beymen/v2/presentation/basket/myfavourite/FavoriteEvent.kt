/*
 * Closed set of favourites screen events. Six carry no data, while Warning and Error hold a
 * message that may be null.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

sealed class FavoriteEvent {
    data object OnStart: FavoriteEvent()
    data object  FavoriteRemoved: FavoriteEvent()
    data object FavoriteRemoveFailed: FavoriteEvent()
    data object ClearSearch : FavoriteEvent()
    data object ClearFilter : FavoriteEvent()
    data object  CartAdded: FavoriteEvent()
    data class Warning(val message:String?): FavoriteEvent()
    data class Error(val message:String?):FavoriteEvent()
}
