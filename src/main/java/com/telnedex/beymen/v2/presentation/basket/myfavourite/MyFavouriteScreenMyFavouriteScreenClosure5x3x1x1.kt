/*
 * Renders the search field at the top of the favourites list, followed by an 8 dp gap. The field
 * shows and edits the view model's search query. Its clear button is enabled only when the query
 * contains non-whitespace text. Both callbacks pass the list's scroll state to the view model.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R

class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x1(
    private val viewModel: FavouriteViewModel,
    private val scrollState: LazyListState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The two callbacks call different view-model methods. The clear button calls clearSearch,
        // while a tap on the field calls onClear and also records an app-open analytics event.
        FavoriteSearchComponent(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            text = viewModel.searchQuery(),
            onValueChange = viewModel::updateSearchQueryText,
            hint = stringResource(R.string.search_in_favorites),
            readOnly = false,
            enabled = false,
            clearButtonEnabled = !viewModel.searchQuery().isBlank(),
            onClear = {
                viewModel.clearSearch(
                    scrollState
                )
            },
            onClick = {
                viewModel.onClear(scrollState)
                BeymenApplication.Companion
                    .analyticsV2.trackAppOpen()
            }
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}
