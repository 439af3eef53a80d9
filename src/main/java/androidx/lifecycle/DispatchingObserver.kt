/*
 * Applies LiveData-style observer updates to one of three targets chosen by an integer kind: a
 * coroutine producer channel, a product-list fragment, or a payment activity. For kind 1, a
 * loading marker shows the spinner, and a successful product-list response drives the whole screen
 * refresh. That refresh covers header visibility, sort label, deep-link redirect, share button,
 * analytics, filter state rebuilt from the response, paging of the item list, quick filters and
 * sub-category chips. Most of that work reads and writes the fragment's own mutable fields
 * (response, filterOptions, items, pageNumber, counts), so the order of steps matters. For any
 * other kind, a Resource of payment methods switches configuration flags on or logs and toasts
 * errors.
 */
package androidx.lifecycle

import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.contactlesspaymentapp.ConfigurationManager
import com.example.contactlesspaymentapp.ContactMainActivity
import com.example.contactlesspaymentapp.model.response.PaymentMethodResponseModel
import com.example.contactlesspaymentapp.utils.Resource
import com.example.contactlesspaymentapp.utils.Status
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.ContentContainerModel
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.FooterModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.productListResponse.ContentModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.model.responses.productListResponse.SubCategory
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.presentation.productlist.NewQuickFiltersAdapter
import com.telnedex.beymen.v2.presentation.productlist.ProductListClickListener
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragment
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragmentSetQuickFiltersAdapterQuickFiltersAdapterClosure
import com.telnedex.beymen.v2.presentation.productlist.ProductListFragmentShowSubCategoriesSubCategoryAdapterClosure
import com.telnedex.beymen.v2.presentation.productlist.SubCategoryAdapter

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.channels.ProducerScope

/**
 * A single Observer whose behaviour depends on kind: 0 forwards to a ProducerScope, 1 updates a
 * ProductListFragment, and any other value treats target as a ContactMainActivity. The target is
 * cast on every change, so a target of the wrong type for its kind throws ClassCastException
 * inside onChanged.
 */
class DispatchingObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    /**
     * Runs on each emitted value; all branches act immediately and return nothing, so every effect
     * is a side effect on the target or on shared application state.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // trySend does not suspend; if the channel is full or closed, the returned failure
            // result is ignored and the value is dropped.
            0 -> (target as ProducerScope<Any?>).trySend(value)
            // The with block makes every unqualified name below a member of the fragment, so
            // fields such as response, filterOptions and pageNumber are fragment state shared
            // across successive emissions.
            1 -> with(target as ProductListFragment) {
            when (value) {
                is OnLoading -> showLoading()
                is OnSuccess<*> -> {
                    // The flag is true only when categoryId equals one of six fixed ids, and it is
                    // recomputed on every success before categoryId is overwritten from the new
                    // response. It therefore reflects the category requested before this response.
                    isChanelCategory =
                        categoryId == "59404" || categoryId == "59405" || categoryId == "59408" || categoryId == "93373" || categoryId == "98938" || categoryId == "105155"
                    if (isChanelCategory) {
                        // The header layout visibility simply follows the flag computed above.
                        _binding.chanelHeaderLayout.visibility = View.VISIBLE
                    } else {
                        _binding.chanelHeaderLayout.visibility = View.GONE
                    }
                    // The click listener is attached on every success, whether or not the header
                    // is visible.
                    _binding.chanelHeaderLayout.setOnClickListener(ProductListClickListener(this, 1))
                    hideLoading()
                    // Unwraps OnSuccess.data as a BaseResponseModel and its result as a
                    // ProductListResponse; missing data yields a null result here, but the
                    // following non-null assertions then throw.
                    val result = (value.data as BaseResponseModel<*>?)?.result as ProductListResponse?
                    categoryId = result?.categoryID.toString()
                    // totalItemCount must be non-null, otherwise the update stops with a
                    // NullPointerException before any list changes.
                    totalCount = result?.totalItemCount!!

                    // pendingQuery takes the textual form of the category, which is later passed
                    // to the adapter and checkout analytics.
                    pendingQuery = result!!.category.toString()

                    if (result.productList != null)

                        // loadedCount accumulates page sizes, for example 20 then 20 gives 40; on
                        // the first page it is reset to that page's size further down.
                        loadedCount += result.productList?.size!!


                    // The whole response is kept on the fragment; every later step reads it
                    // through response rather than through result, though both refer to the same
                    // object.
                    response = result
                    lastSearchTerm = result.orderOption.toString()

                    // Default sort index is 3 unless the current order option matches a sort key
                    val index = AtomicReference<Int?>(3)
                    // Scans every key without breaking, so if a key appears twice the last match
                    // wins. With sortKeys [a, b, c] and an order option of b, index becomes 1.
                    sortKeys.forEachIndexed { i, key ->
                        if (key == lastSearchTerm) index.set(i)
                    }
                    // sortLabels is read once so the size check and the lookups below use the same
                    // list.
                    val labels = sortLabels
                    // The reference was created non-null and only ever set to loop indices, so the
                    // assertion cannot fail.
                    val selectedIndex = index.get()!!
                    if (labels.size > selectedIndex) {
                        // The labels start with a header, so sort key i has label i + 1. The
                        // first load, or an index with no label (the default 3 with four labels),
                        // shows the header.
                        _binding.sortTitleText.text = if (isFirstLoad) labels.first() else labels.getOrElse(selectedIndex + 1) { labels.first() }
                        // The listener receives the AtomicReference itself rather than its value,
                        // so it sees the index chosen here.
                        _binding.sortView.setOnClickListener(com.telnenix.sdk.ui.test.adapter.ActionClickListener(23, this, index))
                    }

                    // Refreshes pendingQuery from the stored response, which holds the same
                    // category text as above.
                    pendingQuery = response?.category.toString()

                    // A non-empty direct routing link means the category should not be shown as a
                    // list.
                    val directRoutingLink = response?.directRoutingLink
                    if (!directRoutingLink.isNullOrEmpty()) {
                        // Opens the link as a page deep link from the hosting activity;
                        // requireActivity throws if the fragment is detached.
                        DeepLinkManager.openDeepLink(
                            Uri.parse(directRoutingLink),
                            requireActivity(),
                            UniversalDeepLinkTypes.Page,
                            false
                        )
                        // Leaves the list screen right after redirecting. Everything in the else
                        // branch is skipped, including item paging, filter rebuilding and
                        // resetting isLoading.
                        activity?.onBackPressed()
                    } else {
                        // The share icon becomes visible only for a non-empty share link; it is
                        // never hidden here, so a previous visible state persists if a later
                        // response has none.
                        if ((response?.shareLink != null)) {
                            if (!response!!.shareLink.isNullOrEmpty()) {
                                _binding.toolBarBinding.ivShare.visibility = View.VISIBLE
                                _binding.toolBarBinding.ivShare.setOnClickListener(ProductListClickListener(this, 5))
                            }
                        }
                        // All list-related work below requires at least one product; an empty or
                        // missing list falls through to the not-found branch.
                        if ((response!!.productList != null) && response!!.productList != null && response!!.productList!!.isNotEmpty()) {
                            // customFilter must be set before the filter loops, because the price
                            // filters read their bounds from it.
                            customFilter = response!!.customFilters
                            // totalPageCount and totalCount must be non-null here; a null value
                            // throws and aborts the rest of the update.
                            totalPageCount = response!!.totalPageCount!!
                            totalCount = response!!.totalItemCount!!

                            // The page view is sent at most once per fragment instance, guarded by
                            // isPageViewTracked, and only when a share link exists.
                            if (response!!.shareLink != null && !isPageViewTracked) {
                                isPageViewTracked = true
                                // The path is the text after the first ".com" up to any "?". A
                                // link without ".com" gives an empty path, because substringAfter
                                // is given an empty default, and an empty link also gives an empty
                                // path.
                                val sharePath =
                                    response!!.shareLink!!.run { if (this.isNotEmpty()) this.substringAfter(".com", "").substringBefore("?") else "" }
                                // lastCategory keeps this path for the search and checkout events
                                // sent below and on later pages.
                                lastCategory = sharePath
                                // sessionId is replaced only when the preference exists; otherwise
                                // the previous value is kept.
                                BeymenApplication.getClientPreferences().getString("sessionId")?.let { sessionId = it }

                                // The four empty strings fill the remaining page-view fields, and
                                // the first path segment of the category is passed as a separate
                                // argument.
                                BeymenApplication.analyticsV2.trackPageView(
                                    FireBasePageViewModel(
                                        sharePath,
                                        BeymenApplication.clientPreferences.getUser(),
                                        BeymenApplication.clientPreferences.getUserProperty(),
                                        BaseAnalyticsV2.getFirstPathSegment(
                                            response!!.category
                                        ),
                                        "",
                                        "",
                                        "",
                                        "",
                                        sessionId,
                                    )
                                )
                            }

                            // ANALYTICS
                            if (isSearch)
                                // Search-result tracking runs on every page that has products, not
                                // only the first, reporting lastCategory and the current total
                                // count.
                                BeymenApplication.analyticsV2.trackSearchResults(
                                    lastCategory,
                                    BeymenApplication.clientPreferences.getUser(),
                                    headerTitle,
                                    totalCount.toString(),
                                    BeymenApplication.clientPreferences.getUserProperty(),
                                    this.sessionId,
                                )

                            // Page one rebuilds the header content: existing content entries are
                            // stripped from the adapter and new ones are added from this response.
                            if (pageNumber == 1) {
                                // An explicit iterator is used so that items can be removed while
                                // traversing without a ConcurrentModificationException.
                                adapter?.let {
                                    // Only the three content model types are removed; products and
                                    // other entries stay in place.
                                    val iterator = it.items.iterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        // Removes content containers, content items and content
                                        // models alike, so stale header blocks do not pile up
                                        // across reloads.
                                        if (item is ContentContainerModel || item is ContentItemModel || item is ContentModel) {
                                            iterator.remove()
                                        }
                                    }
                                }

                                // This is already guaranteed by the outer non-empty check, so on
                                // page one the content block is always added.
                                if (!(response!!.productList.isNullOrEmpty())) {
                                    // Passes the content, slider and banner lists together with
                                    // page context. Product rows are appended separately further
                                    // down, after the item list is updated.
                                    adapter?.addItems(
                                        response!!.contentList,
                                        response!!.shareLink,
                                        response!!.sliderList,
                                        response!!.bannerList,
                                        isChanelCategory,
                                        categoryId,
                                        headerTitle,
                                        pendingQuery,
                                        searchAdResponse,
                                    )
                                    // Resets the running count to this page's size, overriding the
                                    // increment made at the start when this is page one.
                                    loadedCount = result.productList?.size ?: 0

                                    // Reports the first four products of the page, or fewer if the
                                    // page is shorter, as step 0. take(4) on a three-item list
                                    // returns three items.
                                    BeymenApplication.analyticsV2.trackCheckoutStep(
                                        lastCategory,
                                        BeymenApplication.clientPreferences.getUser(),
                                        categoryId,
                                        headerTitle,
                                        0,
                                        ArrayList(result.productList?.take(
                                            4
                                        )!!),
                                        pendingQuery,
                                        BeymenApplication.clientPreferences.getUserProperty(),
                                        this.sessionId,
                                    )
                                }
                            }

                            // Any exception from the product-list event is caught and logged, so
                            // an analytics failure does not stop the screen update.
                            try {
                                // Null entries are filtered out before the products are handed to
                                // the event.
                                AdjustManagerV2.trackProductListEvent(
                                    headerTitle,
                                    response!!.productList?.filterNotNull()
                                )
                            } catch (e: Exception) {
                                // Falls back to toString when the exception has no localized
                                // message, because Log does not accept a null message.
                                Log.i("TAG", e.localizedMessage ?: e.toString())
                            }

                            // The filter map is rebuilt only when the response carries filters;
                            // otherwise filterOptions keeps whatever the fragment already held.
                            response!!.filters?.let {
                                // Check if the link contains "excluding"
                                val isExcluding =
                                    link?.contains("excluding") ?: false // Safely check for null
                                // A non-empty excluding entry already in filterOptions protects
                                // the map from being rebuilt by the plain branch below.
                                val hasExcludingFilters =
                                    filterOptions["excluding"]?.isNotEmpty() ?: false

                                // If no excluding filters are in place, process all filters
                                if (!isExcluding && !hasExcludingFilters) {
                                    // The plain path replaces the whole map with the options the
                                    // server marks as checked.
                                    filterOptions.clear()
                                    // Attributes that are null or have no checked options add no
                                    // key, so they drop out of filterOptions entirely.
                                    for (i in it) {
                                        // Check for "fiyat" filter and process it
                                        if (i?.attribute != null) {
                                            // checkedOptionCount must be non-null for any
                                            // attribute that is present, otherwise this throws.
                                            if (i.attribute?.checkedOptionCount!! > 0) {
                                                // Price attributes are keyed as minfiyat and
                                                // maxfiyat and take their values from customFilter's
                                                // price bounds, not from the option values.
                                                if (i.attribute?.friendlyUrl.toString() == "fiyat" || i.attribute?.friendlyUrl.toString() == "minfiyat" || i.attribute?.friendlyUrl.toString() == "maxfiyat") {
                                                    val minFilterList = arrayListOf<String>()
                                                    val maxFilterList = arrayListOf<String>()
                                                    // Each checked price option appends the current
                                                    // bound again, so two checked options with a minimum
                                                    // of 100 give minfiyat = [100, 100].
                                                    i.attributeOptionList!!.forEach { filterOption ->
                                                        if (filterOption.isChecked == true) {
                                                            // A bound that is null or empty is skipped, so its
                                                            // key is never created.
                                                            if (!customFilter?.priceFilter?.filteredMin.isNullOrEmpty()) {
                                                                minFilterList.add(customFilter?.priceFilter?.filteredMin.toString())
                                                                filterOptions["minfiyat"] =
                                                                    minFilterList
                                                            }
                                                            if (!customFilter?.priceFilter?.filteredMax.isNullOrEmpty()) {
                                                                maxFilterList.add(customFilter?.priceFilter?.filteredMax.toString())
                                                                filterOptions["maxfiyat"] =
                                                                    maxFilterList
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // For other attributes, each checked option's value
                                                    // is collected, with null values stored as empty
                                                    // strings.
                                                    val filterList = arrayListOf<String>()
                                                    // Unchecked options are ignored; isChecked must be
                                                    // non-null, unlike the price branch, which accepts
                                                    // null as false.
                                                    i.attributeOptionList!!.forEach { filterOption ->
                                                        if (filterOption.isChecked!!) {
                                                            filterList.add(filterOption.value.orEmpty())
                                                        }
                                                    }
                                                    // The key is the attribute's friendlyUrl as text, so
                                                    // a null friendlyUrl would be stored under the
                                                    // literal key "null".
                                                    filterOptions[i.attribute?.friendlyUrl.toString()] =
                                                        filterList
                                                }
                                            }
                                        }
                                    }
                                }

                                // If the link contains "excluding"
                                if (isExcluding) {
                                    // Excluding mode also discards the previous map; when both the
                                    // link and the map lack excluding, neither branch runs and the
                                    // map stays as it was.
                                    filterOptions.clear() // Clear existing filters
                                    // Add the excluding items to filterOptions
                                    val excludingValue = link?.split("&")
                                        ?.find { item -> item.startsWith("excluding=") } // Extract the excluding URL part
                                        ?.substringAfter("excluding=") ?: ""
                                    // Values are split on commas and trimmed, so "x, y" gives [x,
                                    // y]; a missing parameter gives a single empty string.
                                    val excludingItems = excludingValue
                                        .split(",") // Split by comma to get the values
                                        .map { it.trim() } // Clean up each value

                                    // The excluded names are kept under the excluding key, which
                                    // on the next response keeps the plain branch from running.
                                    filterOptions["excluding"] = ArrayList(excludingItems)

                                    // Each excluded name is stored as a true boolean preference
                                    // keyed by the name itself, so it outlives this fragment.
                                    excludingItems.forEach {
                                        BeymenApplication.clientPreferences.putBoolean(
                                            it,
                                            true
                                        )
                                    }

                                    // Process other filters, excluding the ones specified
                                    for (i in it) {
                                        // Check for "fiyat" filter and process it
                                        if (i?.attribute != null) {
                                            // Same checked-count requirement as in the plain path;
                                            // a null count throws.
                                            if (i.attribute?.checkedOptionCount!! > 0) {
                                                // Price attributes are treated exactly as in the
                                                // plain path, whether or not they are excluded.
                                                if (i.attribute?.friendlyUrl.toString() == "fiyat" || i.attribute?.friendlyUrl.toString() == "minfiyat" || i.attribute?.friendlyUrl.toString() == "maxfiyat") {
                                                    // Each checked price option appends the current
                                                    // customFilter bound, one entry per checked option.
                                                    val minFilterList = arrayListOf<String>()
                                                    val maxFilterList = arrayListOf<String>()
                                                    // Null isChecked counts as unchecked here, as in the
                                                    // plain path.
                                                    i.attributeOptionList!!.forEach { filterOption ->
                                                        if (filterOption.isChecked == true) {
                                                            // An empty or null minimum leaves minfiyat unset.
                                                            if (!customFilter?.priceFilter?.filteredMin.isNullOrEmpty()) {
                                                                minFilterList.add(customFilter?.priceFilter?.filteredMin.toString())
                                                                filterOptions["minfiyat"] =
                                                                    minFilterList
                                                            }
                                                            // An empty or null maximum leaves maxfiyat unset.
                                                            if (!customFilter?.priceFilter?.filteredMax.isNullOrEmpty()) {
                                                                maxFilterList.add(customFilter?.priceFilter?.filteredMax.toString())
                                                                filterOptions["maxfiyat"] =
                                                                    maxFilterList
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Collects this attribute's values, with the sense
                                                    // of selection inverted when the attribute is
                                                    // excluded.
                                                    val list = arrayListOf<String>()
                                                    // The attribute is matched against the excluded
                                                    // names once per option, using its friendlyUrl.
                                                    i.attributeOptionList!!.forEach { filterOption ->
                                                        if (excludingItems.contains(i.attribute?.friendlyUrl.toString())) {
                                                            if (!filterOption.isChecked!!) {
                                                                list.add(filterOption.value.orEmpty())
                                                            }
                                                        } else {
                                                            // Non-excluded attributes keep their checked
                                                            // options, as in the plain path.
                                                            if (filterOption.isChecked!!) {
                                                                list.add(filterOption.value.orEmpty())
                                                            }
                                                        }
                                                    }
                                                    // Overwrites any earlier key of the same name,
                                                    // including excluding if an attribute's friendlyUrl
                                                    // were "excluding".
                                                    filterOptions[i.attribute?.friendlyUrl.toString()] =
                                                        list
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                            // The response's sort order is stored as a filter only when the query
                            // does not already carry one, so an explicit sort choice is kept.
                            if (!queryParams.containsKey("siralama")) putFilter(
                                "siralama",
                                response!!.orderOption.toString()
                            )

                            // Call selectCurrentSortItem after checking filterOptions
                            selectCurrentSortItem()

                            // Initialize filterCount
                            var filterCount = 0

                            // Calculate the total number of selected filters
                            filterOptions.keys.forEach {
                                // Counts values rather than keys, so {a: [x, y], minfiyat: [100]}
                                // gives 3 and the label reads the filter string followed by "
                                // (3)".
                                if (filterOptions[it] != null) {
                                    filterCount += filterOptions[it]!!.size
                                }
                            }

                            // Update the UI based on the filter count
                            if (filterCount == 0) {
                                // No filters selected
                                _binding.filterText.text = getString(R.string.filter)
                            } else {
                                // Show selected filters count
                                _binding.filterText.text =
                                    getString(R.string.filter) + " (" + filterCount + ")"
                            }

                            // Stores the same total shown in the label, for use elsewhere in the
                            // fragment.
                            checkedFilterSize = filterCount

                            hideLoading()
                            // The title is refreshed after the counts and filters above are set.
                            updateTitleText()

                            // The accumulated query string is cleared once a non-empty page has
                            // been applied.
                            queryString = ""

                        } else {
                            // Reached when the response has no products: the search is still
                            // reported, with the current totalCount, and a not-found toast is
                            // shown.
                            hideLoading()
                            BeymenApplication.analyticsV2.trackSearchResults(
                                lastCategory,
                                BeymenApplication.clientPreferences.getUser(),
                                headerTitle,
                                totalCount.toString(),
                                BeymenApplication.clientPreferences.getUserProperty(),
                                this.sessionId
                            )
                            // getString throws if the fragment is not attached to a context.
                            showToast(getString(R.string.product_not_fount))
                        }

                        // From here on, the item list is updated whether the product list was
                        // empty or not, as long as it is non-null.
                        val productResponse = response!!
                        // An empty but non-null list still clears everything on page one, which
                        // empties the screen for a search with no results.
                        if (productResponse.productList != null) {
                            // items is the fragment's own product list and is changed in place.
                            val currentList = items
                            // Page one resets the list, scroll position and adapter; later pages
                            // append to what is already shown.
                            if (pageNumber == 1) {
                                // The list is emptied before the position is read below, so
                                // numbering restarts at 0 on page one.
                                currentList.clear()
                                // Scrolling happens before the adapter is cleared and refilled.
                                _binding.searchResultRecycler.scrollToPosition(0)
                                adapter?.clearItems()
                            }
                            // The size before appending is the absolute position of this page's
                            // first product, so positions continue across pages.
                            val position = currentList.size
                            // Null products are not added to the list, but the loop below still
                            // walks the unfiltered list by index.
                            currentList.addAll(productResponse.productList!!.filterNotNull())
                            // Every seventh product is shown in the big view, ad products excluded
                            for (i in 0 until productResponse.productList!!.size) {
                                // For example, 10 products already shown and i = 3 give position
                                // 13; since (13 + 1) % 7 == 0, that product is shown large.
                                val itemPosition = position + i
                                // Positions 6, 13, 20 and so on are selected; the check on
                                // position 0 never changes the result, because position 0 gives 1
                                // % 7.
                                val shouldSetBigViewProduct =
                                    (itemPosition + 1) % 7 == 0 && itemPosition > 0
                                // Ad products keep whatever flag they already had; isAdProduct
                                // must be non-null, otherwise this throws.
                                if (!productResponse.productList!![i]!!.isAdProduct!!) {
                                    // Flags are written on the response's own product objects,
                                    // which are the same instances just added to items.
                                    productResponse.productList!![i]!!.isBigViewProduct =
                                        shouldSetBigViewProduct
                                }
                            }

                            // Updates the count text after the list has grown.
                            updateProductCountText()

                            if (!productResponse.productList.isNullOrEmpty()) {
                                // For the flagged category, existing footer entries are removed
                                // before new products are appended, as long as the page number is
                                // within totalPageCount.
                                if (isChanelCategory && pageNumber <= totalPageCount) {
                                    // Iterates over a copy of the adapter items, so removing from
                                    // the live list does not break the loop.
                                    adapter?.let {
                                        it.items.toList()
                                            .forEach { item ->
                                                if (item is FooterModel) {
                                                    // Removes an entry equal to FooterModel(1), once for
                                                    // each footer found, and refreshes after each
                                                    // removal.
                                                    it.items
                                                        .remove(
                                                            FooterModel(
                                                                1
                                                            )
                                                        )
                                                    it.notifyDataSetChanged()
                                                }
                                            }
                                    }
                                }
                                // The slider and banner arguments are null here, so only products
                                // are appended; the header content was added in the page-one block
                                // above.
                                adapter?.addItems(
                                    productResponse.productList!!,
                                    productResponse.shareLink,
                                    null,
                                    null,
                                    isChanelCategory,
                                    categoryId,
                                    headerTitle,
                                    pendingQuery,
                                    searchAdResponse,
                                )
                            }
                            // Cached views in the pool are discarded, so no item is reused from a
                            // holder created before this update.
                            _binding.searchResultRecycler.recycledViewPool.clear()
                            // A full refresh is used because items were removed and added in
                            // several places above.
                            adapter?.notifyDataSetChanged()
                            // The sort and filter bar becomes visible whenever the product list is
                            // non-null.
                            _binding.layoutSortFilter.visibility = View.VISIBLE

                            // Quick filters are shown only when the list has at least one option;
                            // otherwise the layout keeps its current visibility.
                            if (productResponse.quickFilters?.attributeOptionList != null && productResponse.quickFilters?.attributeOptionList?.size!! > 0) {
                                _binding.layoutQuickFilters.visibility = View.VISIBLE

                                // The fragment keeps the options so that later quick-filter clicks
                                // can refer to them.
                                attributeOptions = productResponse.quickFilters?.attributeOptionList!!

                                // A new adapter is created for each response, with a callback
                                // object that refers back to this fragment.
                                val quickFiltersAdapter =
                                    NewQuickFiltersAdapter(ProductListFragmentSetQuickFiltersAdapterQuickFiltersAdapterClosure(this))

                                // Always true here, because the enclosing condition already
                                // required a non-null list.
                                if (productResponse.quickFilters!!.attributeOptionList != null)
                                    quickFiltersAdapter.quickFilters = productResponse.quickFilters!!.attributeOptionList!!

                                // The layout manager is replaced along with the adapter, scrolling
                                // horizontally and not reversed.
                                _binding.quickFiltersRecycler.layoutManager =
                                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                                // Setting the adapter makes the recycler show the new options.
                                _binding.quickFiltersRecycler.adapter = quickFiltersAdapter
                            }

                            // The chip container is hidden when the response has no
                            // sub-categories.
                            _binding.subCategoryContainer.visibility = if (response!!.subCategoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            // Old chip rows are removed before new rows are added, so rows do not
                            // pile up across pages.
                            _binding.subCategoriesLayout.removeAllViews()

                            // Add the first row layout
                            var currentRowLayout = addRowLayout()

                            // The first-row layout is created even when there are no
                            // sub-categories.
                            if (!productResponse.subCategoryList.isNullOrEmpty()) {
                                // The list shown is a "show all" entry followed by every non-null
                                // sub-category.
                                val subCategories = arrayListOf<SubCategory>()

                                // The "show all" entry uses the first sub-category's categoryId in
                                // both id positions; a null first element throws.
                                subCategories.add(
                                    SubCategory(productResponse.subCategoryList!!.first()!!.categoryId, getString(R.string.text_show_all), getString(R.string.text_show_all), productResponse.subCategoryList!!.first()!!.categoryId)
                                ) // Add "Show All"

                                // Add the rest of the subcategories
                                productResponse.subCategoryList?.let {
                                    // Null sub-categories are dropped; the first one appears again
                                    // after the "show all" entry.
                                    subCategories.addAll(it.filterNotNull())
                                }

                                // Counts the items placed in the current row; it is reset whenever
                                // a new row starts.
                                var itemsInRow = 0
                                // Loop through the subcategory list, starting a new row when the current one gets wider than the screen
                                for (index in 0 until subCategories.size) {
                                    // Measure the current row to determine its width
                                    currentRowLayout?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                                    // The estimate is measured width plus 32 per item. With 2
                                    // items and a measured width of 900 it is 996, which fits a
                                    // 1080-pixel screen; with a measured width of 1000 it is 1096
                                    // and starts a new row.
                                    val tempWidth = currentRowLayout?.let { (itemsInRow + 1) * 32 + it.measuredWidth }
                                    itemsInRow++

                                    // If the row exceeds the screen width, create a new row
                                    if (tempWidth!! > Resources.getSystem().displayMetrics.widthPixels) {
                                        // A new row is appended and becomes the row that is
                                        // measured from now on.
                                        currentRowLayout = addRowLayout()
                                        itemsInRow = 0
                                    }

                                    // categoryId is copied, then asserted non-null when handed to
                                    // the adapter.
                                    val selectedCategoryId = categoryId
                                    // The adapter and layout manager are rebuilt on every pass
                                    // with the full list, so the recycler ends with the adapter
                                    // from the last pass.
                                    val subCategoryAdapter =
                                        SubCategoryAdapter(ProductListFragmentShowSubCategoriesSubCategoryAdapterClosure(this))
                                    _binding.subCategoriesRecycler.layoutManager =
                                        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                                    // The adapter receives the complete list, including the "show
                                    // all" entry.
                                    subCategoryAdapter.subCategories = subCategories
                                    // The adapter receives the current categoryId; a null
                                    // categoryId throws here.
                                    subCategoryAdapter.categoryId = selectedCategoryId!!
                                    // Assigning the adapter makes the recycler display the
                                    // sub-categories.
                                    _binding.subCategoriesRecycler.adapter = subCategoryAdapter
                                }
                            }
                        } else {
                            // A null product list shows the not-found toast and skips every list
                            // update.
                            showToast(getString(R.string.product_not_fount))
                        }
                        // Loading is hidden again on every non-redirect path.
                        hideLoading()
                        // isLoading is cleared only at the end of the non-redirect path; the
                        // redirect path leaves it unchanged.
                        isLoading = false
                        // The share link is stored after all other updates, whether or not it is
                        // null.
                        currentShareLink = response!!.shareLink
                    }
                }
                else -> hideLoading()
            }
            }
            else -> {
                // Any kind other than 0 or 1 expects a Resource; another value type throws
                // ClassCastException.
                val resource = value as Resource<*>
                // The activity is used only as the context for the error toast.
                val activity = target as ContactMainActivity
                // Each status is handled independently; unknown statuses do nothing.
                when (resource.status) {
                    // On success, configuration flags are only ever switched on; nothing in this
                    // branch sets them to false.
                    Status.SUCCESS -> {

                        // Logs the success before any flags are changed.
                        Log.d("CONTACTMAINACTIVITY", "SUCCESS")

                        // Null data or a null list of payment methods leaves every flag unchanged.
                        val methods =
                            (resource.data as PaymentMethodResponseModel?)?.paymentMethods

                        // Each known method code enables its flag, and unknown codes are ignored;
                        // duplicate codes just set the same flag again.
                        methods?.forEach { method ->

                            when (method.code) {

                                "credit_card" -> ConfigurationManager.creditCardEnabled =
                                    true

                                "bkm_express" -> ConfigurationManager.bkmEnabled =
                                    true

                                "garanti_pay" -> ConfigurationManager.garantiPayEnabled =
                                    true
                            }

                        }

                    }
                    // On error, the message is logged only when present, but the toast is shown
                    // either way.
                    Status.ERROR -> {
                        // The message may be null; logging is skipped in that case.
                        val msg = resource.message
                        msg?.let {
                            Log.d("CONTACTMAINACTIVITY", "Error: $it")
                        }
                        // The activity is the toast's context and the message is its text.
                        Toast.makeText(activity, msg, 11).show()
                    }
                    // Loading only writes a log line; no indicator is shown.
                    Status.LOADING -> {
                        Log.d("CONTACTMAINACTIVITY", "Loading")
                    }
                    else -> Unit
                }
            }
        }
    }
}
