/*
 * Reacts to the outcome of a favourite removal request. The view model and item are cast according
 * to the mode, so a caller must pair each mode with the matching types or the cast throws
 * ClassCastException. On success, the item is dropped from the view model's list. On failure,
 * modes 0 and 1 emit an event and other modes do nothing.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.lifecycle.ViewModel

import com.telnedex.beymen.utils.FavoriteManagerListener
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

/**
 * Handles the result of a favourite removal from FavoriteManager.
 * Modes 0 and 1 update a [FavouriteViewModel]; any other mode updates a [FavouritesViewModel].
 */
class FavoriteRemovalCallback(
    val viewModel: ViewModel,
    val item: Any,
    val mode: Int
) : FavoriteManagerListener {
    override fun onFavoriteResult(message: String, productId: String, isDeleted: Boolean) {

        // Modes 0 and 1 run the same code.
        when (mode) {
            0 -> {
                // This bare cast smart-casts viewModel for the lines after it and fails at once on
                // a mismatch.
                viewModel as FavouriteViewModel
                item as FavProduct
                if (isDeleted) {
                    viewModel.favourites.remove(item)
                } else {
                    viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoveFailed)
                }
            }
            1 -> {
                viewModel as FavouriteViewModel
                item as FavProduct
                if (isDeleted) {
                    viewModel.favourites.remove(item)
                } else {
                    viewModel.events.tryEmit(FavoriteEvent.FavoriteRemoveFailed)
                }
            }
            else -> {
                // Here the casts run only on success, so a failed removal never checks the types.
                if (isDeleted) {
                    viewModel as FavouritesViewModel
                    item as FavouriteItem
                    viewModel.favouriteItems.remove(item)
                    // The count is refreshed only after the item has left the list.
                    viewModel.getFavoriteCount()
                }
            }
        }
        }
    }
