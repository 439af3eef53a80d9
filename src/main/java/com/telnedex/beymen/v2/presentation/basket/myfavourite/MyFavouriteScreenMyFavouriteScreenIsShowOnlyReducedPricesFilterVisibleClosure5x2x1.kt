/*
 * Reports whether the reduced-prices filter row is enabled by the server's custom filters.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.State

import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState

internal class MyFavouriteScreenMyFavouriteScreenIsShowOnlyReducedPricesFilterVisibleClosure5x2x1(
    private val uiState: State<FavouriteUiState>
) : () -> Boolean {

    override fun invoke(): Boolean {
        // This is an exact, case-sensitive match: "true", any other value, or missing
        // customFilters all give false.
        return uiState.value.customFilters?.showOnlyReducedPricesFilter == "True"
    }
}
