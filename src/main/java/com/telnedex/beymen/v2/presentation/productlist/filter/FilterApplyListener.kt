/*
 * The host activity implements this to receive filter selections; FilterEditFragment refuses to
 * attach to an activity that does not implement it.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel

interface FilterApplyListener {
    fun applyFilters(filterOptions: HashMap<String, out List<String>>, customFilters: CustomFilterModel?, splitQueryList: Map<String, List<String>>, isFilterSelection: Boolean)
}
