/*
 * Narrows the attribute option list as the user types into the filter search box, and records the
 * typed text on the fragment.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.text.Editable
import android.text.TextWatcher
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem

class FilterFragmentInitSearchQueryChangeListtenerClosure(
    private val fragment: FilterFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Non-empty text shows only the options returned by filterOptionsByText; clearing the box
        // restores the full attributeOptions list. Both passes also hand the adapter
        // priceTypeValue.
        if (s.isNotEmpty()) {
            fragment.attributeAdapter?.setList(fragment.priceTypeValue, fragment.filterOptionsByText(fragment.attributeOptions)  as MutableList<AttributeOptionListItem>)
        } else {
            fragment.attributeAdapter?.setList(fragment.priceTypeValue, fragment.attributeOptions)
        }
        // The text is stored after the list update, so filterOptionsByText does not see the new
        // text during this call.
        fragment.filterSearchText = s.toString()
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
