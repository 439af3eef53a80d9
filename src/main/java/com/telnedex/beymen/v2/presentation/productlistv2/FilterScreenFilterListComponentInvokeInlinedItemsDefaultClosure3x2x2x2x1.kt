/*
 * Ignores its argument and returns null for every item, including a null item.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

object FilterScreenFilterListComponentInvokeInlinedItemsDefaultClosure3x2x2x2x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
