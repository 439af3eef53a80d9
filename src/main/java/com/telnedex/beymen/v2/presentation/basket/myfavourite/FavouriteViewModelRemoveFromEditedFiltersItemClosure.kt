/*
 * A predicate that is true for an option whose id exactly equals the captured attributeId,
 * including case.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption

internal class FavouriteViewModelRemoveFromEditedFiltersItemClosure(
    private val attributeId: String
) : (AttributeOption) -> Boolean {

    override fun invoke(option: AttributeOption): Boolean {
        return option.id == attributeId
    }
}
