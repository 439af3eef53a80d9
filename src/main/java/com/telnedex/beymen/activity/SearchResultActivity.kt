/*
 * Shows a two-column grid of products for a search keyword, a category or a link, and sends a new
 * request whenever the filter screen, the sort dialog or the clear-filter dialog changes what is
 * asked for. setupActivity reads the intent extras into queryParams, filterOptions, searchKeyword
 * and requestUrl, then calls performSearchRequest, which picks one of three view-model calls.
 * Results come back through the observers registered on the view model. queryParams is the shared
 * request state: putParam and applyDefaultParams write to it, parseRequestUrl replaces it from a
 * URL, and onActivityResult replaces it with the map the filter screen returns. onResume sends a
 * page-view analytics event only while searchResultCount is above zero.
 */
package com.telnedex.beymen.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.Analytics.MivetraManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.NewSearchListAdapter
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.v2.presentation.productlist.filter.NewFilterActivity
import com.telnedex.beymen.viewmodel.SearchResultViewModel
import org.koin.java.KoinJavaComponent
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.LinkedList
import mivetra.android_wis.Mivetra

class SearchResultActivity : DeeplinkBaseActivity() {
    lateinit var gridLayoutManager: GridLayoutManager
    var searchAdapter: NewSearchListAdapter? = null
    var deepLinkUrl: String? = null
    /**
     * The view model comes from Koin lazily and is resolved on the first .value access. Every call
     * in this class goes through viewModel.value.
     */
    val viewModel: Lazy<SearchResultViewModel> =
        KoinJavaComponent.inject<SearchResultViewModel>(SearchResultViewModel::class.java)
    val sortValues = ArrayList<String>()
    val sortLabels = ArrayList<String>()
    val rootUrl = BeymenApplication.baseUrl.replace("/mobile2/", "")
    val pendingItems = ArrayList<String?>()
    val defaultPage: Int? = 1
    var isActive = false
    /**
     * Each key maps to a list of values. A key parsed from a URL can hold several values, or a
     * null value when the parameter had no value text.
     */
    var queryParams: MutableMap<String, List<String?>> = mutableMapOf()
    var navHostFragment: NavHostFragment? = null

    var scrollPosition: Int = 0
    var lastResultCount: Int = 0
    var requestStarted: Boolean = false
    @JvmField
    var title: String? = ""
    var isSearch: Boolean = false
    var searchKeyword: String? = ""
    /**
     * Either filled from the "FilterOptions" intent string, with one value per key, or replaced by
     * the map the filter screen returns. performSearchRequest passes it through
     * joinFilterOptionsMap as the filter argument.
     */
    var filterOptions = hashMapOf<String, List<String>>()
    /**
     * Rebuilt by the quick-filter listener under the single key "urun-cesidi" and emptied by the
     * clear-filter dialog.
     */
    val productTypeFilters = hashMapOf<String, List<String?>>()
    /**
     * Set to "Search", "product_list", "Category" or "search_results". The code compares it only
     * against "Search".
     */
    var pageType: String = ""
    var requestUrl: String? = ""
    var previousUrl: String = ""
    /**
     * Reset to 1 after a filter result and after clearing filters. Page 1 also switches on
     * includeContents and includeFacets in applyDefaultParams.
     */
    var pageNumber: Int = 1
    var searchResultCount = 0
    var categoryId: String? = ""
    var sortDialog: BottomSheetDialog? = null
    var isUserFiltered: Boolean = false
    var hasFilterSelection: Boolean = false
    lateinit var sortListView: ListView
    var sortOption: String? = ""
    var sourceTag: String? = ""
    /**
     * Recomputed on each performSearchRequest as pageNumber <= 1, then also sent to the filter
     * screen.
     */
    var isFirstRequest: Boolean = true
    var attributeOptions = mutableListOf<AttributeOptionList>()

    @BindView(R.id.bottomNavigationView)
    lateinit var bottomNavigationView: BottomNavigationView

    @BindView(R.id.searchResult_recycler)
    lateinit var rvSearch: RecyclerView

    @BindView(R.id.tv_filter)
    lateinit var filterTV: TextView

    @BindView(R.id.layout_sort_filter)
    lateinit var sortFilterLayout: AppBarLayout

    @BindView(R.id.layoutQuickFilters)
    lateinit var layoutQuickFilters: LinearLayout

    @BindView(R.id.rvQuickFilters)
    lateinit var rvQuickFilters: RecyclerView

    @BindView(R.id.tvScrollToTop)
    lateinit var tvScrollToTop: TextView

    override fun getLayoutResId(): Int {
        return R.layout.activity_search_result
    }

    /**
     * Order matters here: observers and the list are set up first, the intent is turned into
     * request state and the first request is sent, and only then is the sort dialog built from the
     * shared sort lists.
     */
    override fun setupActivity(savedInstanceState: Bundle?) {
        initToolbar()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The second argument tells the shared observer type which stream it handles: 0 for
        // results (errors included), 1 for a link the server resolved.
        viewModel.value.productListResult.observe(this, SearchResultObserver(this, 0))
        viewModel.value.deepLinkResult.observe(this, SearchResultObserver(this, 1))
        // Zeroes the counters before the first request, so onResume sends no analytics event until
        // a count is set.
        clearSearchState()
        searchButton.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        toolbarIcon.visibility = View.VISIBLE
        tvScrollToTop.setOnClickListener(SearchResultActivityClosure5(this))
        searchButton.setOnClickListener(SearchResultActivityClosure6(this))
        backButton.setOnClickListener(SearchResultActivityClosure7(this))
        // pageViewSource is copied only when it is non-null. Otherwise sourceTag stays "" and the
        // adapter receives "".
        val source = BeymenApplication.pageViewSource
        if (source != null) {
            sourceTag = source
        }
        searchAdapter = NewSearchListAdapter(this, sourceTag ?: "", SearchResultActivityClosure8(this))
        // With stable ids, RecyclerView expects the adapter's getItemId to give the same id for
        // the same item across data changes.
        searchAdapter!!.setHasStableIds(true)
        // Two columns. The span of each position comes from the lookup set on the next line.
        gridLayoutManager = GridLayoutManager(this, 2)
        gridLayoutManager.spanSizeLookup = SearchResultActivityClosure9(this)
        rvSearch.layoutManager = gridLayoutManager
        rvSearch.addOnScrollListener(SearchResultActivityClosure10(this))

        rvSearch.itemAnimator = DefaultItemAnimator()
        rvSearch.adapter = searchAdapter
        val scrollListener = SearchResultActivityClosure11(this)
        rvSearch.addOnScrollListener(scrollListener)
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            FavoriteManager.instance.refreshFavorites()
        }
        isSearch = intent.getBooleanExtra("isSearch", false)
        title = intent.getStringExtra("title")
        deepLinkUrl = intent.getStringExtra("link")
        categoryId = intent.getStringExtra("categoryId")
        // The guest gender is added only when no user is logged in and the stored value is
        // non-null and non-empty. putParam also skips null and empty values.
        if (BeymenApplication.getClientPreferences().getUser() == null && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences().getString("GuestUserGender")
                .equals("")
        ) {
            putParam("GuestCustomerGenderType", BeymenApplication.getClientPreferences().getString("GuestUserGender"))
        }
        // putParam ignores null, so a missing categoryId extra adds nothing.
        putParam("categoryId", intent.getStringExtra("categoryId"))
        val link = deepLinkUrl
        // A link starting with "http" goes to getDeepLink, and its answer arrives through the
        // observer of type 1. Any other non-empty link is treated as a path under rootUrl.
        if (!isSearch && link != null && link.isNotEmpty()) {
            if (link.startsWith("http")) {
                viewModel.value.getDeepLink(link)
            } else {
                requestUrl = link
                // setTitle runs before parseRequestUrl, so it can only show the "title" extra, not
                // a title that parseRequestUrl would fall back to from the "q" keyword.
                setTitle()
                // parseRequestUrl replaces queryParams as a whole, so the categoryId and guest
                // gender put above are dropped unless the link carries them. performSearchRequest
                // adds the gender back.
                parseRequestUrl()
                performSearchRequest()
            }
        } else {
            // This branch adds categoryId and the guest gender again. The outer calls have already
            // run, so the duplicate calls matter only as far as putSingleValue treats a repeated
            // key.
            putParam("categoryId", intent.getStringExtra("categoryId"))

            if (BeymenApplication.getClientPreferences().getUser() == null && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences()
                        .getString("GuestUserGender").equals("")
            ) {
                putParam("GuestCustomerGenderType", BeymenApplication.getClientPreferences().getString("GuestUserGender"))
            }
            // On this path the keyword comes from the "title" extra.
            searchKeyword = intent.getStringExtra("title")
            putParam("siralama", intent.getStringExtra("siralama"))

            if (intent.getStringExtra("FilterOptions") != null) {
                intent.getStringExtra("FilterOptions")?.let {

                    // Trailing empty parts are dropped as String.split does in Java
                    val filterOptList = it.split("&").dropLastWhile { part -> part.isEmpty() }
                    // Example: "a=1&b=2" gives {a:[1], b:[2]}. Parts such as "a=" (one piece left
                    // after split) or "a=1=2" (three pieces) are skipped. A repeated key keeps
                    // only its last value, because the entry is replaced.
                    for (i in filterOptList.indices) {
                        val filterKeyValue = filterOptList[i].split("=").dropLastWhile { part -> part.isEmpty() }
                        val valueList = ArrayList<String>()

                        if (filterKeyValue.size == 2) {
                            valueList.add(filterKeyValue[1])
                            filterOptions[filterKeyValue[0]] = valueList
                        }
                    }
                }

            }
            performSearchRequest()
        }

        val inputManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(rvSearch.windowToken, 0)
        // setOrderOptions is called only while BeymenApplication.sortValues is empty.
        if (BeymenApplication.getClientPreferences().getSettings() != null) {
            val orderOption = BeymenApplication.getClientPreferences().getSettings().orderOption
            if (orderOption != null && orderOption.isNotEmpty() && BeymenApplication.sortValues.isEmpty()) {
                KotlinUtils.setOrderOptions(orderOption)
            }
        }
        // Clearing first makes the local lists copies of the shared ones. The adapter below wraps
        // sortLabels, so row i of the dialog stands for sortValues[i].
        sortValues.clear()
        sortLabels.clear()
        sortValues.addAll(BeymenApplication.sortValues)
        sortLabels.addAll(BeymenApplication.sortLabels)


        // The dialog is built once here and only shown again by sortViewOnClick.
        sortDialog = BottomSheetDialog(this)

        val dialogView = layoutInflater.inflate(R.layout.dialog_sort, null)
        sortDialog!!.setContentView(dialogView)

        sortListView = dialogView.findViewById(R.id.lv_sort_items)
        val btnClose = dialogView.findViewById<ImageView>(R.id.iv_close)

        val adapter = ArrayAdapter<String>(this, R.layout.item_sort, sortLabels)
        sortListView.adapter = adapter
        // Single-choice mode keeps at most one row checked. A later setItemChecked moves the
        // check.
        sortListView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        // The checked row is looked up in sortValues. A given sort checks its own row, and no
        // sort checks the "akillisiralama" row when it is configured.
        if (queryParams["siralama"] != null && !"akillisiralama".equals(queryParams["siralama"]!![0])) {
            selectCurrentSortOption()
        } else {
            // indexOf returns -1 when "akillisiralama" is not configured, and then no row is
            // checked.
            val defaultIndex = sortValues.indexOf("akillisiralama")
            if (defaultIndex >= 0) {
                sortListView.setItemChecked(defaultIndex, true)
            }
        }
        btnClose.setOnClickListener(SearchResultActivityClosure3(this))
        sortListView.onItemClickListener = SearchResultActivityClosure4(this)

    }

    override fun onDestroy() {
        // The adapter is detached from the RecyclerView before the field is cleared, so the view
        // no longer refers to it.
        rvSearch.adapter = null
        searchAdapter = null
        Mivetra.adDetails.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            // Only a logged-in user sees the cart count. For a guest the container is INVISIBLE,
            // so it keeps its layout space.
            cartCountTextView.text = BeymenApplication.getClientPreferences().getString("CartQuantity")
        } else {
            cartCountContainer.visibility = View.INVISIBLE
        }
        // Redraws every bound row each time the screen returns to the foreground.
        searchAdapter?.notifyDataSetChanged()
        pendingItems.size
        if (!pageType.equals("Search") && queryParams["categoryId"] != null) {
            if (queryParams["categoryId"] != null) {
                val path = "shop://categories?id=" + queryParams["categoryId"]?.firstOrNull()

                if (queryParams["categoryId"] != null && searchResultCount > 0) {
                    val catId = queryParams["categoryId"]!![0]
                    var params = MivetraManager.buildParams("Category_Product_List_Page", path)
                    // A null first value is sent as an empty string.
                    params["pcatc"] = catId ?: ""
                    params["sresn"] = searchResultCount.toString()
                    MivetraManager.sendEvent(
                        params,
                        this
                    )
                }
            }
        } else {
            val keyword = searchKeyword
            if (keyword != null) {
                if (searchResultCount > 0) {

                    // The search event is built with an empty path and carries the keyword as both
                    // pttl and skw.
                    var params = MivetraManager.buildParams(
                        "Search_Result_Page",
                        ""
                    )
                    params["pttl"] = keyword
                    params["skw"] = keyword
                    params["sresn"] = searchResultCount.toString()
                    MivetraManager.sendEvent(
                        params,
                        this
                    )

                }

            }
        }
    }

    /**
     * Passes the full current request state to the filter screen. Its answer is handled in
     * onActivityResult under request code 201. REORDER_TO_FRONT brings an existing instance of
     * that activity forward instead of stacking a new one.
     */
    @OnClick(R.id.tv_filter)
    fun filterViewOnClick() {
        val filterIntent = Intent(this, NewFilterActivity::class.java)
        filterIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        filterIntent.putExtra("FilterOptions", filterOptions)
        filterIntent.putExtra("q", searchKeyword)
        filterIntent.putExtra("PageType", pageType)
        // The runtime map is a LinkedHashMap or a HashMap, and both are Serializable, so the cast
        // holds.
        filterIntent.putExtra("SPLITQUERYLIST", queryParams as Serializable)
        filterIntent.putExtra("CustomFilters", customFilters)
        filterIntent.putExtra("IsRequestUserFiltered", isUserFiltered)
        filterIntent.putExtra("filterSelection", hasFilterSelection)
        filterIntent.putExtra("IsFirstRequest", isFirstRequest)
        startActivityForResult(filterIntent, 201)
    }

    @OnClick(R.id.tv_sort)
    fun sortViewOnClick() {
        sortDialog?.show()
    }

    /**
     * The request route depends on requestUrl and pageType. A relative URL without rootUrl goes to
     * getListFromUrl. A URL containing rootUrl goes to productListService. Without a URL, an empty
     * keyword on a non-Search page goes to category products, and everything else goes to
     * productListSearchService.
     */
    fun performSearchRequest() {

        requestStarted = true

        putParam("IsRequestUserFiltered", isUserFiltered.toString())
        putParam("filterSelection", hasFilterSelection.toString())

        putParam("IsNerSearchActive", "true")
        if (BeymenApplication.getClientPreferences().getUser() == null && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences()
                    .getString("GuestUserGender").equals("")
        ) {
            putParam("GuestCustomerGenderType", BeymenApplication.getClientPreferences().getString("GuestUserGender"))
        }
        // The defaults are applied after the flags, so every route sees them. Both joined maps are
        // built even though the relative-URL route below does not use them.
        applyDefaultParams()
        val filterParams = joinFilterOptionsMap(filterOptions)
        val queryParamMap = joinFilterOptionsMap(queryParams)
        isFirstRequest = (pageNumber <= 1)
        val url = requestUrl
        if (url != null && url.isNotEmpty()) {
            // Example: requestUrl "/search?q=x" on page 1 with no guest gender becomes
            // "/search?q=x&includeContents=true&CustomerSessionId=<id>&IsFirstRequest=true" and is
            // requested at rootUrl plus that string.
            if (!url.contains(rootUrl)) {
                if (!url.contains("includeContents") && pageNumber == 1) {
                    requestUrl += "&includeContents=true"
                }
                if (BeymenApplication.getClientPreferences().getUser() == null && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences()
                        .getString("GuestUserGender").equals("")
                ) {
                    requestUrl += "&GuestCustomerGenderType=" + BeymenApplication.getClientPreferences().getString("GuestUserGender")
                }
                requestUrl += "&CustomerSessionId=" + BeymenApplication.getClientPreferences().getString("sessionId")
                requestUrl += "&IsFirstRequest=" + isFirstRequest
                viewModel.value.getListFromUrl(rootUrl + requestUrl)
            } else {
                // On this route the text of requestUrl itself is not sent. The request is built
                // from the filter map, the page and queryParams.
                pageType = "product_list"
                viewModel.value.productListService(
                    filterParams,
                    pageNumber,
                    BeymenApplication.getClientPreferences().getString("sessionId"),
                    isFirstRequest,
                    queryParamMap
                )
            }
        } else {
            // A non-Search page with no keyword loads category products and returns before the
            // search call.
            if (!pageType.equals("Search")) {
                val keyword = searchKeyword
                if (keyword == null || keyword.isEmpty()) {
                    pageType = "Category"
                    viewModel.value.productListService(
                        filterParams,
                        pageNumber,
                        BeymenApplication.getClientPreferences().getString("sessionId"),
                        isFirstRequest,
                        queryParamMap
                    )
                    return
                }
            }
            // "Search" is kept as it is. Every other page type becomes "search_results" before the
            // keyword request.
            if (!pageType.equals("Search")) {
                pageType = "search_results"
            }

            viewModel.value.productListSearchService(
                searchKeyword,
                filterParams,
                pageNumber,
                BeymenApplication.getClientPreferences().getString("sessionId"),
                isFirstRequest,
                queryParamMap
            )
        }
    }

    /**
     * Reads the query of rootUrl + requestUrl into queryParams, and from it the sort, the keyword,
     * the fallback title and the Search page type. If the URL is malformed, queryParams is left
     * unchanged and the remaining steps are skipped.
     */
    fun parseRequestUrl() {
        try {
            queryParams = parseQueryString(URL(rootUrl + requestUrl))
            // Multiple sort values are written back as one comma-joined value, for example [a,b]
            // gives "a,b". With no siralama key the join is "", and putParam adds nothing.
            putParam("siralama", joinCommaSeparated(queryParams["siralama"]))
            searchKeyword = joinCommaSeparatedValues(queryParams["q"])
            if (title.isNullOrEmpty()) {
                title = searchKeyword
            }
            val url = requestUrl
            // Only a path containing "/search?" marks the page as Search. Otherwise pageType keeps
            // its value until performSearchRequest sets it.
            if (url != null && url.contains("/search?")) {
                pageType = "Search"
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    fun applyDefaultParams() {
        // includeContents is first set false and then overridden on page 1. The final value
        // depends on putSingleValue replacing an existing key instead of adding to it.
        putParam("includeContents", "false")
        if (pageNumber == 1) {
            putParam("includeContents", "true")
            putParam("includeFacets", "true")
        }
        // includeDocuments and includeFacets get defaults only when the key is absent. On page 1
        // includeFacets was just put, so the false default does not apply. On later pages the
        // value already in the map stays.
        if (!queryParams.containsKey("includeDocuments")) {
            putParam("includeDocuments", "true")
        }
        if (!queryParams.containsKey("includeFacets")) {
            putParam("includeFacets", "false")
        }
    }

    /**
     * Compares the first sort value with each entry of sortValues as exact strings. Under
     * single-choice mode, if several rows match, the last one stays checked.
     */
    fun selectCurrentSortOption() {
        if (queryParams["siralama"] != null && queryParams["siralama"]!![0] != null) {
            for (i in sortValues.indices) {
                if (queryParams["siralama"]!![0].equals(sortValues[i])) {
                    sortListView.setItemChecked(i, true)
                }
            }
        }
    }


    /**
     * Titles over 25 characters are cut. Example: a 30-character title shows its first 25
     * characters plus "...", 28 in all. A null or empty title leaves the text view as it was.
     */
    fun setTitle() {
        if (title != null && !title!!.isEmpty()) {
            if (title!!.length > 25) {
                titleView.text = title!!.substring(0, 25) + "..."
            } else {
                titleView.text = title
            }
        }
    }

    /**
     * Forgets where the list was and how much the last request found, before the list is built
     * again from a new request.
     */
    fun clearSearchState() {
        scrollPosition = 0
        lastResultCount = 0
        searchResultCount = 0
        pendingItems.clear()
    }

    /**
     * Drops empty keys and null or empty values. The cast only changes the static type: generics
     * are erased, so the same map object is written.
     */
    fun putParam(key: String, value: String?) {
        if (key.isNotEmpty() && value != null && value.isNotEmpty()) {

            putSingleValue(queryParams as MutableMap<String?, List<String>>, key, value)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("ShopApp", "resultCode: $resultCode requestcode: $requestCode")

        // Only an OK result for request 201 (the filter screen) rebuilds the request. Any other
        // result leaves the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            // Clearing requestUrl sends the next request through the service routes in
            // performSearchRequest instead of the relative-URL route.
            requestUrl = ""
            clearSearchState()
            if (data!!.getSerializableExtra("FilterOptions") != null) {
                filterOptions =
                    data.getSerializableExtra("FilterOptions") as HashMap<String, List<String>>
            }
            if (data.getParcelableExtra<CustomFilterModel>("CustomFilters") != null) {
                customFilters = data.getParcelableExtra("CustomFilters")
                // The discount flag puts or removes "indirimliurunler". A SPLITQUERYLIST in the
                // result then replaces queryParams as a whole, so that change survives only if the
                // returned map carries it.
                if (java.lang.Boolean.parseBoolean(customFilters!!.discountedProductFilterSelected)) {
                    putParam("indirimliurunler", "evet")
                } else {
                    queryParams.remove("indirimliurunler")
                }
            }
            if (data.getSerializableExtra("SPLITQUERYLIST") != null) {
                queryParams =
                    data.getSerializableExtra("SPLITQUERYLIST") as HashMap<String, List<String?>>
            }

            // The presence of the extra, not its value, sets isUserFiltered. An extra holding
            // false still sets it to true.
            if (data.hasExtra("IsRequestUserFiltered")) {
                isUserFiltered = true
            }

            hasFilterSelection = data.getBooleanExtra("filterSelection", false)
            // Page 1 makes performSearchRequest ask for contents and facets and mark the request
            // as first.
            pageNumber = 1
            pendingItems.clear()

            searchAdapter!!.notifyDataSetChanged()
            performSearchRequest()
        }
    }

    var customFilters: CustomFilterModel? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Example: [a, null, b] gives "a,null,b", because a null element is appended as "null". A
         * null or empty list gives "".
         */
        fun joinCommaSeparated(list: List<String?>?): String {
            val join = StringBuilder()
            if (list != null) {

                for (i in list.indices) {
                    join.append(list[i])
                    if (list.size > 1 && i != list.size - 1) {
                        join.append(",")
                    }
                }
            }
            return join.toString()
        }

        /**
         * Same joining as joinCommaSeparated.
         */
        fun joinCommaSeparatedValues(list: List<String?>?): String {
            var join = StringBuilder()
            if (list != null) {

                for (i in list.indices) {
                    join.append(list[i])
                    if (list.size > 1 && i != list.size - 1) {
                        join.append(",")
                    }
                }
            }
            return join.toString()
        }

        /**
         * Example: "a=1&a=2&b&c=" gives {a:[1,2], b:[null], c:[null]} in first-seen key order. A
         * key is decoded only when "=" appears after its first character, so "=x" is kept whole as
         * a key with a null value. Decoding may throw UnsupportedEncodingException, which
         * parseRequestUrl catches.
         */
        fun parseQueryString(url: URL): LinkedHashMap<String, List<String?>> {
            val params = LinkedHashMap<String, List<String?>>()
            if (url.query != null) {
                // Trailing empty parts are dropped as String.split does in Java
                for (param in url.query.split("&").dropLastWhile { it.isEmpty() }) {
                    val index = param.indexOf("=")
                    val key = if (index > 0) {
                        URLDecoder.decode(param.substring(0, index), "UTF-8")
                    } else {
                        param
                    }
                    if (!params.containsKey(key)) {
                        params[key] = LinkedList<String?>()
                    }
                    val value = if (index > 0) {
                        if (param.length > index + 1) {
                            URLDecoder.decode(param.substring(index + 1), "UTF-8")
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    (params[key] as MutableList<String?>).add(value)
                }
            }
            return params
        }
    }

    override fun onBackPressed() {

        // With a filter selection, back asks first instead of leaving. Cancel and a tap on the
        // description only dismiss the dialog and stay on the page.
        if (hasFilterSelection) {

            val dialog = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.clear_filter_dialog, null)
            dialog.setContentView(view)
            view.setBackgroundColor(Color.TRANSPARENT)
            val btnClose = view.findViewById<TextView>(R.id.tvCancelFilter)
            val btnClearFilter = view.findViewById<Button>(R.id.btnClearFilter)
            val desc = view.findViewById<TextView>(R.id.tvDescriptionDialog) as TextView
            btnClose.setOnClickListener { dialog.dismiss() }

            desc.setOnClickListener { dialog.dismiss() }

            btnClearFilter.setOnClickListener { v ->

                hasFilterSelection = false
                requestStarted = false
                searchAdapter?.clearData()
                // The dismiss listener is set only by the clear button and before dismiss(), so
                // only this dismissal resets the state and sends a fresh page-1 request.
                dialog.setOnDismissListener {
                    isUserFiltered = false
                    pageNumber = 1
                    productTypeFilters.clear()
                    // A new empty list is assigned instead of clearing the old one.
                    attributeOptions = mutableListOf()
                    clearSearchState()
                    searchAdapter?.clearData()
                    isFirstRequest = true

                    performSearchRequest()
                }

                dialog.dismiss()

            }
            dialog.show()
        } else {

            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_app) as NavHostFragment?
        navHostFragment = fragment
        // Bottom navigation is bound to the nav controller only when the NavHostFragment is found.
        if (fragment != null) {
            fragment.navController
            NavigationUI.setupWithNavController(
                bottomNavigationView,
                navHostFragment!!.navController
            )
        }

        // Release builds only. ColorStateList takes the first state that matches, so checked items
        // use bottom_nav_text_color and all others gray_bottom_nav.
        if (!BuildConfig.DEBUG) {

            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked), intArrayOf(
                    -android.R.attr.state_checked
                )
            )
            val colors = intArrayOf(
                resources.getColor(R.color.bottom_nav_text_color), resources.getColor(
                    R.color.gray_bottom_nav
                )
            )
            bottomNavigationView.itemIconTintList = ColorStateList(states, colors)
            bottomNavigationView.itemTextColor = ColorStateList(states, colors)
        }
        // The second item is selected before the listeners are attached, so this selection does
        // not reach NavItemSelectedListener.
        bottomNavigationView.selectedItemId = bottomNavigationView.menu.getItem(1).itemId
        bottomNavigationView.setOnNavigationItemSelectedListener(
            NavItemSelectedListener(
                this
            )
        )
        bottomNavigationView.setOnNavigationItemReselectedListener(
            NavItemSelectedListener(this)
        )
    }


}
