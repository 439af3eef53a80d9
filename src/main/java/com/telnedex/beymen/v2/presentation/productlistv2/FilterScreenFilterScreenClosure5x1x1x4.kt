package com.telnedex.beymen.v2.presentation.productlistv2

internal class FilterScreenFilterScreenClosure5x1x1x4(private val viewModel: ProductListViewModel) : (List<String>) -> Unit {
    override fun invoke(resultingFilters: List<String>) {
        // Hands the full resulting filter list to the view model unchanged.
        viewModel.syncCheckedOptions(resultingFilters)
    }
}
