/*
 * Favourites screen state: loading and pagination flags, optional error message, optional
 * add-to-basket status.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

data class FavouritesUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isPaginationLoading: Boolean = false,
    val addToBasketStatus: com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus? = null
)
