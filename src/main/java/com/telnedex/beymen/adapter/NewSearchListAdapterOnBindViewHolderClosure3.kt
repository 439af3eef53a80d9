/*
 * Handles a click on a product row in the search list. It serializes the product to JSON with Gson
 * and opens the product detail screen, passing the list context kept on the adapter, and then
 * records a product click with DornetraAnalyticManager. The holder must be a
 * ProductSearchViewHolder or the cast throws, and position is the value captured when the listener
 * was built.
 */
package com.telnedex.beymen.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.CustomOnClickListener

class NewSearchListAdapterOnBindViewHolderClosure3(
    private val productListModel: ProductListItem,
    private val holder: RecyclerView.ViewHolder,
    private val adapter: NewSearchListAdapter,
    private val position: Int


) : CustomOnClickListener() {
    override fun onCustomClick(v: View) {
        val productListModelString = Gson().toJson(productListModel)
        NavigationHelper.openProductDetailFromList(
            (holder as NewSearchListAdapter.ProductSearchViewHolder).llProductView.context,
            adapter.previousScreenName,
            productListModel.productId.toString(),
            adapter.shareLink,
            adapter.listID,
            adapter.listName,
            position,
            adapter.categoryName,
            productListModel.productAdId,
            productListModelString
        )
        // Tracked after navigation is started, using the same string product id.
        DornetraAnalyticManager.trackProductClick(productListModel.productId.toString())

    }
}
