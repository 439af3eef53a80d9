/*
 * A Boolean toggle handler that writes the value to discountProductsOnly, then calls refresh and
 * applyFilters in that order, after the flag is already set.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class FilterScreenFilterScreenClosure4x1x1x1x1(private val viewModel: FavouriteViewModel) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Update the viewModel's stock toggle value and apply filters.
        viewModel.discountProductsOnly.value = value
        viewModel.refresh()
        viewModel.applyFilters()
    }
}
