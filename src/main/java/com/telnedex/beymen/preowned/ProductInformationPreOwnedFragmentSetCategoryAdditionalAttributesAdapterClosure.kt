/*
 * Selection callback for the category attributes adapter. It stores the resell category's checkbox
 * entry at the chosen position as the fragment's selectedCategoryCheckbox and ignores the other
 * three arguments.
 */
package com.telnedex.beymen.preowned

import com.telnedex.beymen.model.responses.preowned.ResellCategory

internal class ProductInformationPreOwnedFragmentSetCategoryAdditionalAttributesAdapterClosure(
    private val fragment: ProductInformationPreOwnedFragment,
    private val resellCategory: ResellCategory
) : Function4<Int,
        Int,
        String,
        Int?,
        Unit> {

    override fun invoke(
        position: Int,
        attributeId: Int,
        otherBrandText: String,
        checkBoxPosition: Int?
    ) {
        // position must be a valid index into checkboxes, or the list lookup throws.
        fragment.selectedCategoryCheckbox = resellCategory.checkboxes[position]
    }
}
