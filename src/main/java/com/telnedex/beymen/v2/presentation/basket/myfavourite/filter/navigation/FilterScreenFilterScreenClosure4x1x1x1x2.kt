package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

/**
 * Handles the in-stock toggle; it updates the view model state and reports the toggle to
 * analytics.
 */
internal class FilterScreenFilterScreenClosure4x1x1x1x2(private val viewModel: FavouriteViewModel) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Update the viewModel's in-stock value and apply filters.
        viewModel.inStockOnly.value = value
        // Same order as the stock toggle: refresh first, then applyFilters.
        viewModel.refresh()
        viewModel.applyFilters()

        // Report the toggle (toggle_instock).
        BeymenApplication.analyticsV2.setLoggedIn(value)
    }
}
