/*
 * Handles taps on the product list screen's controls by reading and driving state on the owning
 * ProductListFragment. One instance is made per control, and the integer action chosen at
 * construction picks the branch. The branches open the filter screen for a result, go back,
 * navigate to search, dismiss the sort dialog, open a fixed brand web page, or share the list's
 * link.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.productlist.filter.NewFilterActivity
import java.io.Serializable

class ProductListClickListener(private val fragment: ProductListFragment, private val action: Int) :
    View.OnClickListener {

    // action: 0 filter, 1 Chanel page, 2 close dialog, 3 back, 4 search, otherwise share
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // With no products loaded the filter tap does nothing.
                if (fragment.items.isNotEmpty()) {
                    // The fragment stores this filter before the fragment's current query state is
                    // packed into the intent.
                    fragment.putFilter("includeDocuments","false")
                    val intent = Intent(fragment.context, NewFilterActivity::class.java)
                    // If a NewFilterActivity is already in the task, it is brought to the front
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    intent.putExtra("FilterOptions", fragment.filterOptions)
                    intent.putExtra("q", fragment.title)
                    intent.putExtra("PageType", fragment.requestSource)
                    // The cast selects the Serializable putExtra overload for the query parameter
                    // collection.
                    intent.putExtra("SPLITQUERYLIST", fragment.queryParams as Serializable)
                    intent.putExtra("CustomFilters", fragment.customFilter)
                    intent.putExtra("IsRequestUserFiltered", fragment.isRequestUserFiltered)
                    intent.putExtra("filterSelection", fragment.filterSelection)
                    intent.putExtra("IsFirstRequest", fragment.isFirstRequest)
                    intent.putExtra("checkedFilterSize", fragment.checkedFilterSize)
                    // The filter screen's result comes back to the fragment under request code
                    // 201.
                    fragment.startActivityForResult(intent, 201)
                }
            }
            3 -> {
                // The toolbar's back icon is the only view registered with action 3
                fragment.onBackPressed()
            }
            4 -> {
                // The brand view is tracked first, then the search destination opens with the last
                // category passed as the screen name in its argument bundle.
                BeymenApplication.analyticsV2.trackBrandView(fragment.lastCategory)
                val searchBundle = Bundle()
                searchBundle.putString("screenName", fragment.lastCategory)
                // Reading navControllerLazy.value creates the nav controller on first use.
                fragment.navControllerLazy.value.navigate(R.id.navigation_search, searchBundle, null)
            }
            2 -> {
                fragment.sortDialog!!.dismiss()
            }
            1 -> {
                // Opens the fixed brand page in the app's web view helper with its CSS applied.
                NavigationHelper.openWebViewWithCss(fragment.context, "Chanel", "https://www.store.example/tr/chanel-brand-page-c")
            }
            else -> {
                // Any action value not matched above shares the response's share link as plain
                // text through the system chooser, then records the event.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "App link")
                intent.putExtra(Intent.EXTRA_TEXT, fragment.response.shareLink)
                fragment.startActivity(Intent.createChooser(intent, "Share App Link Via :"))
                BeymenApplication.analyticsV2.trackNotification(fragment.lastCategory)
            }
        }
    }
}
