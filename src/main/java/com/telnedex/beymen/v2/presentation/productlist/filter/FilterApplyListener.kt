package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel

/**
 * The host activity must implement this; FilterEditFragment checks it in onAttach.
 */
interface FilterApplyListener {
    fun onFilterApply(filterOptions: HashMap<String, Any?>?, customFilter: CustomFilterModel?, updatedFilters: Map<String, Any?>?, isSearch: Boolean)
}
