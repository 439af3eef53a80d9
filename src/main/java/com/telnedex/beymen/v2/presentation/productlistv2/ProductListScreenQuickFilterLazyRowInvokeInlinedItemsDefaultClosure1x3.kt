/*
 * Turns an item-based contentType function into an index-based one by looking up items[index]; an
 * out-of-range index throws.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

class ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
