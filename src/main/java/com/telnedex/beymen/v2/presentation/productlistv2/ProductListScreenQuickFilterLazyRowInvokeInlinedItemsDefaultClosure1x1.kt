/*
 * Returns null for any item, whatever its value or type.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

object ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x1 : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
