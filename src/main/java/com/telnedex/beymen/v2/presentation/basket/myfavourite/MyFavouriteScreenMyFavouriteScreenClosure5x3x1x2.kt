/*
 * Renders the section shown when a favourites search finds nothing, passing the current search
 * query and a localized message. Its clear action calls the view model's clearSearch with the
 * list's scroll state, which is the same call the search field's clear button makes.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.sections.NoProductFoundForSearchSection

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x2(
    private val viewModel: FavouriteViewModel,
    private val scrollState: LazyListState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NoProductFoundForSearchSection(
            queryText = viewModel.searchQuery(),
            emptyStateMessage = stringResource(R.string.favorites_search_result),
            onClickClear = {
                viewModel.clearSearch(
                    scrollState
                )
            }
        )
    }
}
