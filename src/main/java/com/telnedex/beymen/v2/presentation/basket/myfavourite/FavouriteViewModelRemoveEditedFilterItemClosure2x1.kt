/*
 * A stateless predicate that matches options whose isChecked equals false; a null flag, if the
 * type allows one, does not match.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption

internal object FavouriteViewModelRemoveEditedFilterItemClosure2x1 : (AttributeOption) -> Boolean {
    override fun invoke(option: AttributeOption): Boolean {
        return option.isChecked == false
    }
}
