package com.telnedex.beymen.v2.presentation.returnrequest.screens

// Maps a list index to the content type of the item at that index
class ReturnRequestSummaryScreenProductsWantToReturnComponentInvokeInlinedItemsDefaultClosure1x1x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must be within the items list, or this throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
