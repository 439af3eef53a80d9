/*
 * Decides whether the sort and filter facets row should show. An active search always shows it.
 * Otherwise it waits until loading has finished, the initial load is over and at least one
 * favourite is present.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState

/**
 * Lambda class to determine if facets/filters should be visible
 */
internal class MyFavouriteScreenMyFavouriteScreenIsFacetsVisibilityClosure5x2x1(
    private val uiState: State<FavouriteUiState>,
    private val favoriteItems: SnapshotStateList<FavProduct>,
    private val viewModel: FavouriteViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        // A non-blank query returns true even while loading or with no results, so filters stay
        // reachable during a search.
        return if (viewModel.searchQuery().isNotBlank()) {
            true
        } else {
            !uiState.value.isLoading &&
                    !viewModel.isInitialLoad.value &&
                    favoriteItems.isNotEmpty()
        }
    }
}
