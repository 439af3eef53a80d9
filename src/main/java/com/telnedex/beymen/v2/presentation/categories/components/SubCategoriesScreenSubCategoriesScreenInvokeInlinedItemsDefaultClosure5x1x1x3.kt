/*
 * Turns an item-based content-type function into an index-based one. For example, index 2 yields
 * contentType(items[2]), so the index must lie within items.
 */
package com.telnedex.beymen.v2.presentation.categories.components

class SubCategoriesScreenSubCategoriesScreenInvokeInlinedItemsDefaultClosure5x1x1x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
