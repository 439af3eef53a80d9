/*
 * Tests whether the filter item at a given index has an attribute id equal to the fragment's
 * priceTypeValue.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import java.util.function.IntPredicate

class AttributeIdPredicate(val fragment: FilterFragment, val filtersItems: List<FiltersItem>) :
    IntPredicate {

    override fun test(idx: Int): Boolean {
        // A null attribute or id never matches, even when priceTypeValue is also null.
        return filtersItems[idx].attribute?.id != null && filtersItems[idx].attribute?.id == fragment.priceTypeValue
    }

}
