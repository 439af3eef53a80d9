/*
 * Decides whether the next page of favourites should be requested. The answer is true only when
 * some favourites are loaded, the last laid-out row reaches the loaded count, and the loaded count
 * is still below the view model's totalCount.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

internal class MyFavouriteScreenMyFavouriteScreenFetchNextPageClosure5x2x1(
    private val favoriteItems: SnapshotStateList<FavProduct>,
    private val scrollState: LazyListState,
    private val viewModel: FavouriteViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        with(viewModel) {
            return if (favoriteItems.isEmpty()) {
                false
            } else {
                val totalItemsCount = favoriteItems.size
                val lastVisibleItemIndex = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // The visible index counts every lazy list row, header and filter rows included.
                // For example, with 20 loaded, a total of 45 and a last index of 19, 19 + 1 >= 20
                // and 20 < 45 give true. With 45 loaded the result is false.
                lastVisibleItemIndex != null &&
                        lastVisibleItemIndex + 1 >= totalItemsCount && totalItemsCount < totalCount.intValue
            }
        }
    }
}
