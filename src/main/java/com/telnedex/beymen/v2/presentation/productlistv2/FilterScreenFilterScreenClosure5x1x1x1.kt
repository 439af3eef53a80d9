/*
 * Sets the discount query parameter to a fixed value when checked and removes it when unchecked,
 * then empties the displayed filters and products and refreshes with showProgress set.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import kotlinx.coroutines.flow.update

internal class FilterScreenFilterScreenClosure5x1x1x1(private val viewModel: ProductListViewModel) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            viewModel.putQueryParam(
                "indirimliurunler",
                "evet"
            )
        } else {
            viewModel.removeQueryParam("indirimliurunler")
        }
        // Emptying both fields before refreshProducts means the list starts blank during the
        // reload.
        viewModel.uiStateFlow.update { currentUi ->
            currentUi.copy(
                filters = emptyList(),
                products = null
            )
        }
        viewModel.refreshProducts(showProgress = true)
    }
}
