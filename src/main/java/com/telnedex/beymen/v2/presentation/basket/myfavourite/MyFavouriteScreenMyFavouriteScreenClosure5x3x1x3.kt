/*
 * Renders the favourites list's sort-and-filter header as one lazy-list item, followed by a
 * divider. The badge count comes from the view model's selected filters and the price range in the
 * UI state. Sort clicks go to a separate handler, filter clicks open the filter screen, and the
 * filter control's on-screen bounds are reported back to the view model.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.FilterRoute
import com.telnedex.beymen.v2.presentation.ui.components.Divider

internal class MyFavouriteScreenMyFavouriteScreenClosure5x3x1x3(
    private val viewModel: FavouriteViewModel,
    private val uiState: State<FavouriteUiState>,
    private val context: Context,
    private val navController: NavController
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A price range counts as one extra filter when either bound is non-blank. For example,
        // two selected filters plus a minPrice of "100" gives 3, while a blank or null min and max
        // add nothing.
        val headerCount =
            if (uiState.value.maxPrice.isNullOrBlank().not() || uiState.value.minPrice.isNullOrBlank().not()) {
                viewModel.selectedFilters.size + 1
            } else {
                viewModel.selectedFilters.size
            }
        SortAndFilterSection(
            countOfFilter = headerCount,
            sortTitle = viewModel.selectedOrder()?.displayName,
            onSortClick = MyFavouriteScreenMyFavouriteScreenClosure5x3x1x3x1(context, viewModel, uiState),
            onClickFilter = {
                navController.navigate(
                    FilterRoute
                )
            },
            onFilterVisible = { key, offset, size ->
                viewModel.reportItemBounds(offset, size, key)
            },
        )
        Divider()
    }
}
