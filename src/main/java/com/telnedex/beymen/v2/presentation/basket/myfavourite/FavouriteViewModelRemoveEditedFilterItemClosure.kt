/*
 * A predicate that returns true exactly when an id is in the captured uncheckedIds set.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

internal class FavouriteViewModelRemoveEditedFilterItemClosure(
    private val uncheckedIds: Set<String>
) : (String) -> Boolean {

    override fun invoke(id: String): Boolean {
        return uncheckedIds.contains(id)
    }
}
