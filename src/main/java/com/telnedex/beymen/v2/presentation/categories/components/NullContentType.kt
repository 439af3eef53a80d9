package com.telnedex.beymen.v2.presentation.categories.components

/**
 * Content type function that returns null for every item.
 */
object NullContentType : (Any?) -> Any? {
    /**
     * Every item gets the same null content type, so the lazy list treats all rows as one type for
     * reuse.
     */
    override fun invoke(item: Any?): Any? = null
}
