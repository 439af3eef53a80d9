/*
 * On disposal, reports pending filters through trackSort, with the page index as trigger, only
 * when some are pending, then always clears the view model's selections.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import androidx.compose.runtime.DisposableEffectResult

class ProductListScreenProductListScreenInvokeInlinedOnDisposeClosure6x1(val viewModel: ProductListViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        if (viewModel.pendingFilters.isNotEmpty()) {
            viewModel.trackSort(
                trigger = viewModel.pageIndex,
                lastList = viewModel.pendingFilters
            )
        }
        viewModel.clearSelections()
    }
}
