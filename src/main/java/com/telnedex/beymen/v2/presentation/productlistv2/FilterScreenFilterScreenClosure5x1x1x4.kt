/*
 * Forwards the option list produced by the filter screen to the view model's syncCheckedOptions
 * without changing it.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem

internal class FilterScreenFilterScreenClosure5x1x1x4(private val viewModel: ProductListViewModel) : (List<AttributeOptionListItem>) -> Unit {
    override fun invoke(resultingFilters: List<AttributeOptionListItem>) {
        viewModel.syncCheckedOptions(resultingFilters)
    }
}
