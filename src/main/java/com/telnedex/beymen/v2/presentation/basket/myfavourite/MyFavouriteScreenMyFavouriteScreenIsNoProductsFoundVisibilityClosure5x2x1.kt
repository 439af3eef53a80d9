/*
 * Decides whether the "no products found" row should show. It does so only when a search returns
 * nothing.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState

/**
 * Lambda class to determine if "no products found" should be visible
 */
internal class MyFavouriteScreenMyFavouriteScreenIsNoProductsFoundVisibilityClosure5x2x1(
    private val uiState: State<FavouriteUiState>,
    private val favoriteItems: SnapshotStateList<FavProduct>,
    private val viewModel: FavouriteViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        // Example: an empty list, the query "coat" and isLoading false give true. A blank query
        // with an empty list gives false, which leaves that case to the empty-state row.
        return favoriteItems.isEmpty() &&
                viewModel.searchQuery().isNotBlank() &&
                !uiState.value.isLoading
    }
}
