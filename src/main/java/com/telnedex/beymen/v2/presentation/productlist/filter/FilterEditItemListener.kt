/*
 * Receives the index of a clicked option and the checked-option list that index points into.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem

interface FilterEditItemListener {
    fun onItemChecked(position: Int, checkedOptions: ArrayList<AttributeOptionListItem>)
}
