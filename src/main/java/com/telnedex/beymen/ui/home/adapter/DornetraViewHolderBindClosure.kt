/*
 * Handles taps in a horizontal recommendation list. The tapped index is looked up in the
 * recommendation model's products. The product is then reported to Dornetra analytics with the
 * source page and opened as product detail from the holder's list context.
 */
package com.telnedex.beymen.ui.home.adapter

import android.view.View
import com.telnedex.beymen.Analytics.DornetraAnalyticManager
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.adapter.NewHorizontalRecommendationAdapter
import com.dornetra.segmentifyandroidsdk.model.RecommendationModel

/**
 * This is a custom click listener for Dornetra products
 *
 * @param model This is where we get the product id from
 */
class DornetraViewHolderBindClosure(val model: RecommendationModel,
                                  val sourcePage: String?,
                                  val holder: DornetraViewHolder) : NewHorizontalRecommendationAdapter.ViewHolderClickListener {

    override fun onItemClick(view: View, i: Int) {
        // A null product list, null entry or null id gives null, which skips both tracking and
        // navigation. An index past the end of the list throws.
        val productId = model.products?.get(i)?.productId
        // Tracking also needs a known source page, but navigation below does not.
        if (sourcePage != null && productId != null) {
            DornetraAnalyticManager.trackRecommendationClick(
                productId,
                sourcePage
            )
        }
        productId?.let {
            NavigationHelper.openProductDetail(holder.binding.itemsRecyclerView.getContext(), it.toString())
        }
    }

    /**
     * Basket taps are ignored for this widget.
     */
    override fun onToBasketClick(number: Int?, text: String?) {

    }
}
