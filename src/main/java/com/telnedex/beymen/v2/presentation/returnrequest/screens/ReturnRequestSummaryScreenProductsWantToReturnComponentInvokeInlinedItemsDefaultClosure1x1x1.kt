package com.telnedex.beymen.v2.presentation.returnrequest.screens

// Default content type for list items: none
object ReturnRequestSummaryScreenProductsWantToReturnComponentInvokeInlinedItemsDefaultClosure1x1x1 : (Any?) -> Any? {
    /**
     * A null content type puts every item in the same default type.
     */
    override fun invoke(item: Any?): Any? = null
}
