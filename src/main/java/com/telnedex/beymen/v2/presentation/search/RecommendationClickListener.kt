/*
 * Handles view clicks by switching on an integer action code and casting the untyped primary and
 * secondary arguments to the types that code expects. Codes 0 and 1 report to a
 * HorizontalRecommendationAdapter listener, 2 opens a quick-search product's detail page, 3 runs a
 * search from a suggestion, 4 opens a seller content link as a deep link, and any other code
 * closes an alert dialog. A code paired with the wrong argument types throws ClassCastException
 * when the view is clicked.
 */
package com.telnedex.beymen.v2.presentation.search

import android.app.AlertDialog
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.responses.QuickSearchProductItem
import com.telnedex.beymen.model.responses.SuggestItem
import com.telnedex.beymen.model.responses.productDetail.productV2.Content
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem
import com.telnedex.beymen.model.responses.wideEyes.WideEyesProductDetail
import com.telnedex.beymen.ui.productDetails.productDeliveryRefund.adapter.SellerAdapter

// Shared click listener; actionType selects how primary and secondary are interpreted.
class RecommendationClickListener(private val actionType: Int, private val primary: Any?, private val secondary: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val listener = primary as HorizontalRecommendationAdapter.ViewHolderClickListener
                val productData = secondary as WideEyesProductDetail
                productData.productId
                productData.displayName
                listener.onDataChanged()
            }

            1 -> {
                val listener = primary as HorizontalRecommendationAdapter.ViewHolderClickListener
                val holder = secondary as HorizontalRecommendationAdapter.ViewHolder.WideEyesViewHolder
                // adapterPosition is read at click time, so it reflects where the holder sits now;
                // it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                listener.onItemClick(holder.adapterPosition)
            }

            2 -> {
                val adapter = primary as NewQuickSearchCustomPageListAdapter
                val item = secondary as QuickSearchProductItem
                val productId = item.productId.toString()
                NavigationHelper.openProductDetail(adapter.context, productId)
            }

            3 -> {
                val item = primary as SuggestItem
                val mFragment = secondary as NewSearchFragment
                // Copies only text and searchUrl into a new SearchSuggestionItem, so the fragment
                // searches as it would for a picked suggestion.
                val selectedItem = SearchSuggestionItem().apply {
                    text = item.text
                    searchUrl = item.searchUrl
                }
                mFragment.performSearch(selectedItem)
            }

            4 -> {
                val item = primary as Content
                val adapter = secondary as SellerAdapter
                if (item.Url != null) {
                    if (item.Url.isNotEmpty()) {
                        // Drops "mobile2/" from the API address and appends the relative Url, so
                        // an address ending "…/mobile2/" with Url "page" yields "…/page". A null
                        // or empty Url does nothing.
                        val url = BeymenApplication.getApiAddress().replace("mobile2/","") + item.Url
                        // The adapter keeps its activity to itself; the tapped row's context is that activity.
                        DeepLinkManager.handleDeepLink(Uri.parse(url), v?.context ?: return, UniversalDeepLinkTypes.Page)
                    }
                }
            }

            else -> {
                val mAlertDialog = primary as AlertDialog?
                if (mAlertDialog != null) {
                    val mailWeb = secondary as WebView
                    // The WebView is detached before dismissing, because Android refuses to add a
                    // view that still has a parent to another one.
                    if (mailWeb.parent != null) {
                        (mailWeb.parent as ViewGroup).removeView(mailWeb)
                    }
                    mAlertDialog.dismiss()
                }
            }
        }
    }

}
