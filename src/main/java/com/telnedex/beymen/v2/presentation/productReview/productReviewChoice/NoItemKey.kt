package com.telnedex.beymen.v2.presentation.productReview.productReviewChoice

// Default content type: no item declares one
class NoItemKey : (Any?) -> Any? {
    /**
     * Null for every item, so all rows share one content type.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        val noKey = NoItemKey()
    }
}
