package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.settingsResponse.AbIntegrationEvents
import com.telnedex.beymen.v2.data.repository.AbEvent

/**
 * Detail click callback: sends the product detail click A/B event for smart-sorting results
 * (searchTerm for search pages, categoryName otherwise, plus productPosition).
 */
class ProductListFragmentSetAdapterClosure3(
    private val fragment: ProductListFragment
) : ProductListAdapter.ToDetailClickListener {
    public override fun onDetailClick(position: Int, productId: String?, query: String?) {
        // Sends the event only on smart-sorted lists, using query as the category name on
        // non-search pages.
        if (fragment.response.orderOption == "akillisiralama") {
            val userId: String? = if (BeymenApplication.getClientPreferences().getUser() != null) {
                BeymenApplication.getClientPreferences().getUser()?.ID
            } else {
                BeymenApplication.getClientPreferences().getString("sessionId")
            }
            val abIntegrationEvents: AbIntegrationEvents? = BeymenApplication.getClientPreferences().settings?.abIntegrationEvents
            val productDetailClickEventName: String = abIntegrationEvents?.productDetailClickEventName ?: "productDetailClicked_v2"
            // A null query becomes the text "null", not an empty value.
            fragment.getSearchViewModel().abSendEvent(AbEvent(userId = userId, eventName = productDetailClickEventName, logValue = productId, metaDatas = mapOf((if (fragment.isSearch) "searchTerm" else "categoryName") to (if (fragment.isSearch) fragment.headerTitle else query.toString()), "productPosition" to position.toString())))
        }
    }
}
