/*
 * Gives every list index a null content type; reading items[itemIndex] first still throws when the
 * index is out of range.
 */
package com.telnedex.beymen.v2.presentation.homepage.components.categorizedbanner

// Content type for each item: none.
class CategorizedBannerComponentCategorizedBannerComponentInvokeInlinedItemsIndexedDefaultClosure2x1x2(
    private val items: List<out Any?>
) : Function1<Int, Any?> {

    override fun invoke(itemIndex: Int): Any? {
        items[itemIndex]
        return null
    }
}
