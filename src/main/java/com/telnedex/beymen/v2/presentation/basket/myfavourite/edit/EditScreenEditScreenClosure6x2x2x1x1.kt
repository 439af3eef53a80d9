/*
 * Clear action with two paths: a filter-only clear empties the selection and refreshes, and any
 * other clear reapplies the filters with isFromClear set.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel

internal class EditScreenEditScreenClosure6x2x2x1x1(
    private val isFilterOnly: Boolean,
    private val viewModel: FavouriteViewModel
) : Function0<Unit> {
    override fun invoke() {
        if (isFilterOnly) {
            // Both selectedIds and selectedItems are emptied before refresh, so the reload starts
            // with nothing selected.
            viewModel.selectedIds.clear()
            viewModel.selectedItems.clear()
            viewModel.refresh()
        } else {
            viewModel.applyFilters(isFromClear = true)
        }
    }
}
