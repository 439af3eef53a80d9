/*
 * Looks up the element at a list index and returns whatever the given contentType function yields
 * for that element.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

class FilterScreenFilterListComponentInvokeInlinedItemsDefaultClosure3x2x2x2x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // The index must lie within items, or the list access throws before contentType runs; a
        // null element is passed on as null.
        return contentType(items[index])
    }
}
