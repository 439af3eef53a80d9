/*
 * Supplies a content-type function that gives null for every item.
 */
package com.telnedex.beymen.v2.presentation.categories.components

object SubCategoriesScreenSubCategoriesScreenInvokeInlinedItemsDefaultClosure5x1x1x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
