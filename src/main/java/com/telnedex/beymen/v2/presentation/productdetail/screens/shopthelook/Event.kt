package com.telnedex.beymen.v2.presentation.productdetail.screens.shopthelook

/**
 * One-off events of the shop-the-look screen, sent through ShopTheLookViewModel.events.
 */
interface Event {
    object Error : Event
    object CartAdded : Event
    object CartFailed : Event
    object FavoriteAdded : Event
    object FavoriteRemoved : Event
    object StockNotFoundErrorModal : Event
    data class ShowToastMessage(val message: String) : Event
}
