/*
 * Checkbox callback that adds or removes the stock query parameter, then wipes filters and
 * products from the UI state and reloads.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.coroutines.flow.update

internal class FilterScreenFilterScreenClosure5x1x1x2(private val viewModel: ProductListViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            viewModel.putQueryParam(
                "stockavaliable",
                "true"
            )
        } else {
            viewModel.removeQueryParam("stockavaliable")
        }
        // The update runs before the refresh, so results from the old parameters are gone before
        // new ones load.
        viewModel.uiStateFlow.update { currentUi ->
            currentUi.copy(
                filters = emptyList(),
                products = null
            )
        }
        viewModel.refreshProducts(showProgress = true)
    }
}
