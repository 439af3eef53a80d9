package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.model.responses.settingsResponse.AbIntegrationEvents
import com.telnedex.beymen.v2.data.repository.AbEvent
import com.telnedex.beymen.v2.presentation.ui.sheets.productsummary.ProductSummarySheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * To basket click callback: sends the product detail click A/B event for smart sorting
 * and opens the product summary sheet with the item's basket actions.
 */
class ProductListFragmentSetAdapterClosure(
    private val fragment: ProductListFragment
) : ProductListAdapter.ToBasketClickListener {
    public override fun onToBasketClick(
        item: ProductListItem?,
        productAndContentList: ArrayList<Any>,
        query: String?,
        position: Int
    ) {
        // The A/B event is sent only when the list is sorted by "akillisiralama". The summary
        // sheet below opens in every case.
        if (fragment.response.orderOption == "akillisiralama") {
            // Signed-in users are identified by their ID, guests by the stored session ID, which
            // may be null.
            val userId: String? = if (BeymenApplication.getClientPreferences().getUser() != null) {
                BeymenApplication.getClientPreferences().getUser()?.ID
            } else {
                BeymenApplication.getClientPreferences().getString("sessionId")
            }
            val abIntegrationEvents: AbIntegrationEvents? = BeymenApplication.getClientPreferences().settings?.abIntegrationEvents
            val productDetailClickEventName: String = abIntegrationEvents?.productDetailClickEventName ?: "productDetailClicked_v2"
            // Throws if the item is null. Search pages send the header title as searchTerm, other
            // pages send query as categoryName; the position is sent as text.
            fragment.getSearchViewModel().abSendEvent(AbEvent(userId = userId, eventName = productDetailClickEventName, logValue = item!!.productId.toString(), metaDatas = mapOf((if (fragment.isSearch) "searchTerm" else "categoryName") to (if (fragment.isSearch) fragment.headerTitle else query.toString()), "productPosition" to position.toString())))
        }
        ComposableDialogManager.show(fragment.requireActivity()) {
            ProductSummarySheet(
                parentView = fragment.requireView(), productId = item?.productId, isFromFavorite = false,
                includeOtherColorList = true, isGoToProductDetailVisible = true,
                onAddFavorite = ProductListFragmentBasketAddFavoriteAction(item, fragment),
                onRemoveFavorite = ProductListFragmentBasketRemoveFavoriteAction(item, fragment),
                onAddBasket = ProductListFragmentBasketAddRecorder(item, fragment))
        }
    }
}
