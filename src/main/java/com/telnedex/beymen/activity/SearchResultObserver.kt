/*
 * Applies the view model's request states to SearchResultActivity and shares its paging state with
 * the scroll listener in SearchResultActivityClosure11. requestStarted, pageNumber, pendingItems,
 * searchResultCount and lastResultCount are written here and read there to decide whether to fetch
 * another page. Loading shows the spinner and errors undo a page step. Success either fills the
 * list or, for a resolved link, stores the request address and starts a search.
 */
package com.telnedex.beymen.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.QuickFiltersAdapter
import com.telnedex.beymen.data.OnError
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.DeeplinkResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse

/**
 * The result screen's view model streams: type 0 the product list pages, type 1 a link the server
 * resolved into a list address.
 */
class SearchResultObserver(val activity: SearchResultActivity, val type: Int) : Observer<StatusModel<*>> {

    override fun onChanged(value: StatusModel<*>) {
        when (value) {
            is OnLoading -> activity.showLoading()
            is OnError<*> -> {
                activity.hideLoading()
                activity.requestStarted = false
                // Clearing requestStarted lets the scroll listener ask again, and the failed page
                // is stepped back. For example, if page 3 fails, pageNumber returns to 2 and the
                // next scroll requests 3 again.
                if (type == 0 && activity.pageNumber > 1) activity.pageNumber--
                activity.showMessage(value.msg ?: activity.getString(R.string.failed_request_toast))
            }
            is OnSuccess<*> -> {
                activity.hideLoading()
                // A missing body or result reaches the handlers as null.
                val result = (value.data as BaseResponseModel<*>?)?.result
                if (type == 0) onProducts(result as ProductListResponse?) else onLink(result as DeeplinkResponseModel?)
            }
        }
    }

    /**
     * The first page replaces the list (its contents, sliders and banners first); later pages add
     * their products.
     */
    private fun onProducts(response: ProductListResponse?) {
        // Reset before the null checks, so paging is never left blocked by a response that gets
        // dropped.
        activity.requestStarted = false
        val adapter = activity.searchAdapter ?: return
        if (response == null) return
        val firstPage = activity.pageNumber <= 1
        if (firstPage) adapter.clearData()
        // A missing total counts as 0, which stops paging, since pendingItems.size can never be
        // below 0.
        activity.searchResultCount = response.totalItemCount ?: 0
        val products = response.productList?.filterNotNull() ?: emptyList()
        activity.lastResultCount = products.size
        // Adds one entry per product shown. With a total of 50 and 24 products per page, the
        // scroll listener asks for page 3 after 48 entries and stops at 50.
        products.forEach { activity.pendingItems.add(it.productId?.toString()) }
        val items = ArrayList<Any>()
        if (firstPage) response.contentList?.filterNotNull()?.let { items.addAll(it) }
        items.addAll(products)
        adapter.setProductAndContentList(
            items,
            response.shareLink,
            if (firstPage) response.sliderList?.filterNotNull() else null,
            if (firstPage) response.bannerList?.filterNotNull() else null,
            activity.categoryId,
            activity.title,
            response.category
        )
        adapter.notifyDataSetChanged()
        response.customFilters?.let { activity.customFilters = it }

        val quickFilters = response.quickFilters?.attributeOptionList
        // Quick filters are rebuilt only from the first page, and an existing layout manager is
        // kept on later rebuilds.
        if (firstPage && !quickFilters.isNullOrEmpty()) {
            activity.attributeOptions = quickFilters.toMutableList()
            val quickFiltersAdapter = QuickFiltersAdapter(SearchResultActivityClosure(activity))
            quickFiltersAdapter.setList(activity.attributeOptions)
            if (activity.rvQuickFilters.layoutManager == null) {
                activity.rvQuickFilters.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            }
            activity.rvQuickFilters.adapter = quickFiltersAdapter
            activity.layoutQuickFilters.visibility = View.VISIBLE
        }
        // A title passed in wins; the response's category fills an empty one.
        if (firstPage && activity.title.isNullOrEmpty()) {
            activity.title = response.category
            activity.setTitle()
        }
    }

    /**
     * The resolved address is parsed like a relative link of the intent and requested.
     */
    private fun onLink(model: DeeplinkResponseModel?) {
        val parameters = model?.parameters
        val url = parameters?.requestUrl
        // Without an address nothing is requested, and the list keeps what it already had.
        if (url.isNullOrEmpty()) {
            activity.showMessage(activity.getString(R.string.failed_request_toast))
            return
        }
        activity.requestUrl = url
        if (activity.title.isNullOrEmpty()) activity.title = parameters.title
        activity.setTitle()
        activity.parseRequestUrl()
        activity.performSearchRequest()
    }
}
