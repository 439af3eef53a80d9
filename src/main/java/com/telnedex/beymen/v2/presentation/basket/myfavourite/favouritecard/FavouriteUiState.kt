/*
 * Holds everything the favourites screen shows as one immutable value: separate loading flags for
 * the first load, search, refresh and paging, plus the product list and count, sort options,
 * filters and price bounds, and two sets of tooltip data. Each tooltip set is tied to a map from a
 * key to an on-screen offset and size.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.example.tutorialtooltip.compose.TooltipData
import com.telnedex.beymen.v2.data.model.response.favorite.CustomFilters
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct

/**
 * Because this is a data class, changes are made through copy, so each update gives a new state.
 * isShowTutorial and isShowStockToggleTutorial are nullable, which makes null a third value apart
 * from false.
 */
data class FavouriteUiState(
    val isLoading: Boolean = false,
    val isSearchLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isPaginationLoading: Boolean = false,

    val sortOptions: List<String> = emptyList(),

    val isMultipleDeleteSuccess: Boolean = false,

    val favouriteList: List<FavProduct> = emptyList(),
    val favoriteCount: Int = 0,

    val customFilters: CustomFilters? = null,
    val minPrice: String? = null,
    val maxPrice: String? = null,
    val targetPositions: Map<String, Pair<IntOffset, IntSize>> = emptyMap(),
    val tutorials: List<TooltipData> = emptyList(),
    val isShowTutorial: Boolean? = false,

    val stockToggleTargetPositions: Map<String, Pair<IntOffset, IntSize>> = emptyMap(),
    val stockToggleTutorials: List<TooltipData> = emptyList(),
    val isShowStockToggleTutorial: Boolean? = false,
)
