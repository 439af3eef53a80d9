/*
 * Callback run with a variant id after a favorite is removed from the product summary sheet. It
 * redraws every row of the fragment's list adapter, reloads favorites when a user is stored, and
 * then sends a basket event built from the item with the remove step, the product listing source
 * and the fragment's link.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.analytics.BasketSteps
import com.telnedex.beymen.v2.analytics.FirebaseManagerV2
import com.telnedex.beymen.v2.analytics.bigdata.BigDataEventSourceType

/**
 * Refreshes the list and the favorites, then logs a basket event with the remove step.
 */
class ProductListFragmentBasketRemoveFavoriteAction(
    private val productListItem: ProductListItem?,
    private val fragment: ProductListFragment
) : Function1<String, Unit> {
    public override fun invoke(variantId: String) {
        fragment.adapter?.notifyDataSetChanged()
        // A guest skips the favorites refresh, but the basket event is still sent as long as the
        // item is not null.
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            FavoriteManager.instance.refreshFavorites()
        }
        if (productListItem != null) {
            FirebaseManagerV2.getBigDataManager().sendBasketEvent(
                productListItem.convertToBigDataEventModel("1", variantId, BigDataEventSourceType.ProductListing, BasketSteps.REMOVE_STEP, fragment.link)
            )
        }
    }
}
