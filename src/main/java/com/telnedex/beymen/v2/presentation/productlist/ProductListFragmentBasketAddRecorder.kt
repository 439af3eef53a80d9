/*
 * Sends a basket event with the add step for the item and the given variant id, using the product
 * listing source and the fragment's link. Unlike the favorite actions, it touches neither the
 * adapter nor the favorites, and a null item sends nothing.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType

/**
 * Logs an add-to-basket event for the item.
 */
internal class ProductListFragmentBasketAddRecorder(
    private val productListItem: ProductListItem?,
    private val fragment: ProductListFragment
) : Function1<String, Unit> {
    public override fun invoke(variantId: String) {
        if (productListItem != null) {
            FirebaseManagerV2.getBigDataManager().sendBasketEvent(
                productListItem.convertToBigDataEventModel("1", variantId, BigDataEventSourceType.ProductListing, BasketSteps.ADD_STEP, fragment.link)
            )
        }
    }
}
