package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

/**
 * Handles the analytics toggle; it updates both the view model state and the application-wide
 * setting.
 */
internal class FilterScreenFilterScreenClosure4x1x1x1x2(private val viewModel: FavouriteViewModel) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Update the viewModel's analytics toggle value and apply filters.
        viewModel.inStockOnly.value = value
        // Same order as the stock toggle: refresh first, then applyFilters.
        viewModel.refresh()
        viewModel.applyFilters()

        // Keep the application-wide setting in sync.
        BeymenApplication.setAnalyticsEnabled(value)
    }
}
