/*
 * Ignores its argument and always returns null, whatever the item.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

object FilterScreenFiltersComponentInvokeInlinedItemsDefaultClosure2x2x3x2x4x1 : (Any?) -> Any? {

    override fun invoke(item: Any?) = null
}
