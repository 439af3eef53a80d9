/*
 * Opens product detail for one list item when its entry is tapped, then records the click.
 */
package com.telnedex.beymen.ui.home.adapter

import android.view.View
import com.google.gson.Gson
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.utils.CustomOnClickListener

class ProductListViewHolderBindClosure3(val item: ProductListItem,
                                         val holder: ProductListViewHolder,
                                         val source: String?,
                                         val subsourceCampaign: String?,
                                         val subSoruce: String?,
                                         val contentId: String?,
                                         val productSubSource: String?): CustomOnClickListener() {
    override fun onCustomClick(v: View) {
        // The whole item is serialized to JSON with Gson and passed to navigation along with the
        // source strings.
        val gson = Gson()
        val gsonS = gson.toJson(item)
        // holder.position is read at tap time, so it reflects the holder's position when the tap
        // happens.
        NavigationHelper.openProductDetailFromList(holder.binding.llProductView.context,source, item.productId.toString(), subsourceCampaign,subSoruce, contentId,holder.position,productSubSource, item.productAdId,gsonS)
        // The click is tracked after navigation starts, with the product id converted to a string.
        DornetraAnalyticManager.trackProductClick(item.productId.toString())
    }
}
