/*
 * Holds the state and request logic of a product listing screen that shows a category, a search
 * result or a list opened from a link. The UI reads uiState and productListResponseState. Filter,
 * sort, price, sub-category and paging actions change filterQueries, selectedAttributes,
 * pendingFilters or the page number, then call loadProducts. loadProducts merges those into query
 * maps, or into a URL string when queryString is set, and hands them to getProductListOrSearch or
 * to a launched block. initialize must run first, because it sets the lateinit baseUrl that
 * loadProducts and parseBaseUrl read. The analytics methods read pagePath, searchKey and
 * analyticsCategory from this same state.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.model.responses.productListResponse.SubCategory
import com.telnedex.beymen.v2.analytics.BaseAnalyticsV2
import com.telnedex.beymen.v2.analytics.bigdata.ListingStep
import com.telnedex.beymen.v2.analytics.bigdata.ListingType
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.model.responses.productListResponse.Attribute
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.analytics.EvviNixEventManager
import com.telnedex.beymen.v2.analytics.EvvinixEvent
import com.telnedex.beymen.v2.analytics.bigdata.BigDataManager
import com.telnedex.beymen.v2.data.model.request.GetAdsRequestModel
import com.telnedex.beymen.v2.data.repository.FilterRepository
import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepository
import com.telnedex.beymen.v2.data.repository.EvviNixSearchAdRepositoryImpl
import com.telnedex.beymen.v2.data.repository.ProductListRepository
import com.telnedex.beymen.v2.data.repository.ProductListRepositoryImpl
import com.telnedex.beymen.v2.manager.backinstock.BackInStockManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the constructor arguments; the plain repository parameters become properties only
 * through the explicit vals below.
 */
@HiltViewModel
class ProductListViewModel @Inject constructor(
    productListRepository: ProductListRepositoryImpl,
    filterRepository: FilterRepository,
    evviNixSearchAdRepository: EvviNixSearchAdRepositoryImpl,
    private val evviNixEventManager: EvviNixEventManager,
    val clientPreferences: ClientPreferences,
    val bigDataManager: BigDataManager,
    val backInStockManager: BackInStockManager
) : ViewModel() {

    val productListRepository: ProductListRepositoryImpl = productListRepository
    val evviNixSearchAdRepository: EvviNixSearchAdRepositoryImpl = evviNixSearchAdRepository

    /**
     * Most setters replace the state through update with copy, which is what makes uiState emit;
     * clearFilters also writes a field of the current value directly.
     */
    val uiStateFlow = MutableStateFlow(ProductListUiState())
    val uiState: StateFlow<ProductListUiState> = uiStateFlow.asStateFlow()

    /**
     * Starts as an empty response rather than null, so getSearchAds, sendFilterAnalytics and
     * setQuickFilter read their fields from that object until a real response is stored.
     */
    val productListResponseFlow = MutableStateFlow<ProductListResponse?>(ProductListResponse())
    val productListResponseState: StateFlow<ProductListResponse?> = productListResponseFlow.asStateFlow()

    val eventFlow: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()

    /**
     * Set by setPriceValue and consumed by applyPriceFilter, which clears the flag and does
     * nothing when it is false, so a price is applied only once per edit.
     */
    var minPriceChanged = false
    var maxPriceChanged = false
    /**
     * Once true, sendProductListAnalytics skips the page view and the pagePath update; nothing in
     * this class sets it back to false.
     */
    var shareLinkTracked: Boolean = false
    /**
     * Running position of the next impression, passed to buildProductItemBundles;
     * setVisibleProducts advances it by the number of newly tracked items and
     * resetImpressionTracking sets it to 0.
     */
    var pageIndex: Int = 0
    var timestamp: Long = 0L
    var isPending = false
    var lastQuery: String? = null
    var lastCategory: String? = null
    /**
     * Set by initialize; reading it earlier, as loadProducts with a non-empty queryString or
     * parseBaseUrl do, throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String
    var searchQuery: String? = null
    var customerSessionId: String? = null
    var sourceTag: String? = null
    var lastSort: String? = null
    /**
     * Non-filter request parameters such as paging flags, sort, price bounds and categoryId.
     * putQueryParam casts it to a mutable map, so every value assigned here must be mutable: the
     * initial LinkedHashMap, parseQuery's LinkedHashMap and removeQueryParam's toMutableMap copy
     * all are.
     */
    var filterQueries: Map<String, List<String>> = LinkedHashMap()
    val selectedItems = ArrayList<String>()
    /**
     * Query part of a link-driven list; when non-empty, loadProducts requests baseUrl plus this
     * string unless it already contains baseUrl.
     */
    var queryString: String = ""
    /**
     * Nullable, but every check uses == true, so null behaves like false.
     */
    var isNerSearch: Boolean? = false
    var searchKey: String? = ""
    var pageType: String = ""
    /**
     * Sent with the next request and set to false at the end of loadProducts; resetQueryParameter
     * sets it back to true.
     */
    var isFirstRequest: Boolean = true
    val filterParams = HashMap<String, List<String>>()
    var analyticsCategory: String = ""
    val impressionItems = ArrayList<String>()
    /**
     * Product ids already sent as impressions; add returns false for a repeat, which is how
     * setVisibleProducts filters them out.
     */
    val sentImpressionIds = LinkedHashSet<String>()
    var visibleIndexes: Set<Int> = emptySet()
    val selectedFilterState: MutableState<FiltersItem?> = mutableStateOf(null)
    /**
     * Both maps are merged into the filter query by loadProducts. selectedAttributes is keyed by
     * attribute friendlyUrl, as isAttributeSelected shows, and setQuickFilter stores its values in
     * pendingFilters.
     */
    val pendingFilters = LinkedHashMap<String, MutableList<String>>()
    val selectedAttributes = SnapshotStateMap<String, SnapshotStateList<String>>()

    init {
        // Only the first entry of each option map becomes a sort pair and empty maps are dropped,
        // e.g. [{k1=v1, k2=v2}, {}] gives [(k1, v1)]. If settings or orderOption is null,
        // sortOptions keeps its default.
        clientPreferences.settings?.orderOption?.let { orderOption ->
            val list = orderOption.mapNotNull { map ->
                map.entries.firstOrNull()?.let { entry -> entry.key to entry.value }
            }

            uiStateFlow.update {
                it.copy(sortOptions = list)
            }
        }
    }

    /**
     * resetAttributes assigns a new map instead of clearing this one, so code holding the old
     * instance keeps its entries.
     */
    var attributeMap = SnapshotStateMap<Int, Dp>()

    /**
     * Null items and items without an attribute are skipped, but a null friendlyUrl still adds an
     * empty slot: friendlyUrls a, null and c give "a,,c". A null list gives an empty string.
     */
    fun getCurrentFacets(filters: List<FiltersItem?>?): String {
        return (filters ?: emptyList())
            .mapNotNull { it?.attribute }
            .joinToString(",") { it.friendlyUrl.orEmpty() }
    }

    fun getSearchAds(searchText: String?) {
        // Search results map to 1; the category type and every other page type fall to 2.
        val adPageType = when (pageType) {
            ProductListPageType.SEARCH_RESULT.pageType -> 1
            ProductListPageType.CATEGORY.pageType -> 2
            else -> 2
        }
        val state = uiStateFlow.value
        val response = productListResponseFlow.value
        // The session id comes from the application-wide preferences, not from the injected
        // clientPreferences.
        val sessionId = BeymenApplication.clientPreferences.getString("sessionId")
        val categoryId = response?.categoryID
        // A null item or product id becomes 0 so the ids keep the list's length and order; the
        // whole list is null when there is no response or product list.
        val productIds = response?.productList?.map { it?.productId ?: 0 }
        val request = GetAdsRequestModel(
            2,
            adPageType,
            1,
            sessionId,
            categoryId,
            searchText,
            "tr",
            productIds,
            state.evvinixAdFilter,
            2,
            1
        )
        // The request is built on the calling thread; the block runs on Dispatchers.IO with this
        // view model and that request.
        viewModelScope.launch(Dispatchers.IO, block = ProductListViewModelGetSearchAdsClosure(this, request))
    }

    /**
     * A non-empty page resets impression tracking when it is page 1, sends the page view at most
     * once, reports search results only for NER searches and passes the products to Adjust. An
     * empty or missing list reports search results with its total count, whatever isNerSearch is.
     */
    fun sendProductListAnalytics(response: ProductListResponse?) {
        val productList = response?.productList
        if (!productList.isNullOrEmpty()) {
            if (uiStateFlow.value.currentPage == 1) {
                resetImpressionTracking()
            }
            val shareLink = response?.shareLink
            val category = response?.category
            if (shareLink != null && !shareLinkTracked) {
                shareLinkTracked = true
                val pagePath = if (shareLink.isNotEmpty()) {
                    shareLink.substringAfter(".com", "").substringBefore("?")
                } else ""
                uiStateFlow.update {
                    it.copy(pagePath = pagePath)
                }
                // A non-null pageViewSource overwrites analyticsCategory, and the new value stays
                // for all later events.
                BeymenApplication.pageViewSource?.let { analyticsCategory = it }
                BeymenApplication.analytics.sendPageViewEvent(
                    FireBasePageViewModel(
                        uiStateFlow.value.pagePath,
                        clientPreferences.user,
                        clientPreferences.userProperty,
                        category,
                        "",
                        "",
                        "",
                        "",
                        analyticsCategory
                    )
                )
            }
            val totalCount = response?.totalItemCount ?: 0
            if (isNerSearch == true) {
                BeymenApplication.analyticsV2.trackSearchResults(
                    uiStateFlow.value.pagePath,
                    clientPreferences.user,
                    uiStateFlow.value.searchKey,
                    totalCount.toString(),
                    clientPreferences.userProperty,
                    analyticsCategory
                )
            }
            // An exception from the Adjust call is only logged, so it does not reach the caller.
            try {
                AdjustManagerV2.trackProductListEvent(uiStateFlow.value.searchKey, response?.productList?.filterNotNull())
            } catch (e: Exception) {
                Log.i("TAG", e.localizedMessage ?: e.toString())
            }
        } else {
            val totalCount = response?.totalItemCount ?: 0
            BeymenApplication.analyticsV2.trackSearchResults(
                uiStateFlow.value.pagePath,
                clientPreferences.user,
                uiStateFlow.value.searchKey,
                totalCount.toString(),
                clientPreferences.userProperty,
                analyticsCategory
            )
        }
    }

    /**
     * For each incoming item, copies isChecked from the selected filter's option with the same
     * value, changing the passed objects in place, then stores the list as attributes. With no
     * selected filter nothing is copied; a null list sets attributes to null.
     */
    fun updateSelectedFilterOptions(list: List<AttributeOptionListItem>?) {
        list?.forEach { item ->
            getSelectedFilter()?.attributeOptionList?.forEach { selected ->
                if (item.value == selected.value && item.isChecked != selected.isChecked) {
                    item.isChecked = selected.isChecked
                }
            }
        }
        uiStateFlow.update {
            it.copy(attributes = list)
        }
    }

    fun sendFilterAnalytics(count: Int, list: List<String>) {
        // categoryID and category go through toString, so a missing value is sent as the text
        // null; the list is copied into a new ArrayList.
        BeymenApplication.analyticsV2.trackCheckoutStep(
            uiStateFlow.value.pagePath,
            clientPreferences.user,
            productListResponseFlow.value?.categoryID.toString(),
            uiStateFlow.value.searchKey,
            count,
            ArrayList(list),
            productListResponseFlow.value?.category.toString(),
            clientPreferences.userProperty,
            analyticsCategory
        )
    }

    fun setSelectedFilter(item: FiltersItem?) {
        selectedFilterState.value = item
    }

    fun putQueryParam(key: String, value: String) {
        // The cast changes the existing map in place instead of copying it, which only works
        // because filterQueries holds a mutable map; the reassignment keeps the same instance.
        @Suppress("UNCHECKED_CAST")
        val updated = filterQueries as MutableMap<String?, List<String>>
        putSingleValue(updated, key, value)
        filterQueries = updated as Map<String, List<String>>
    }

    fun setSearchText(value: String) {
        var newText = ""
        // Empty input stays empty; anything over 40 characters is cut to 40 plus "...", so 45
        // characters become 43.
        if (value.isNotEmpty()){
             newText = if (value.length > 40) value.substring(0, 40) + "..." else value
        }

        uiStateFlow.update {
            it.copy(searchKey = newText)
        }

    }

    fun setFilterVisible(visible: Boolean) {
        uiStateFlow.update {
            it.copy(sfIsFilterVisible = visible)
        }
    }

    fun setRefreshing(isRefresh: Boolean) {
        uiStateFlow.update {
            it.copy(
                refreshing = isRefresh
            )
        }
    }

    /**
     * Under the matching attribute, the option with optionToRemove's id is replaced by a copy
     * whose isChecked is optionToRemove's flipped; a null flag stays null. Other attributes and
     * options are kept, and a null editedFiltersItem stays null.
     */
    fun removeAttributeOption(
        attribute: Attribute,
        optionToRemove: AttributeOptionListItem
    ) {
        uiStateFlow.update { currentState ->
            val updatedMap = currentState.editedFiltersItem?.mapValues { (key, value) ->
                if (key == attribute) {
                    (value as List<AttributeOptionListItem>?)?.map {
                        if (it.id == optionToRemove.id) {
                            AttributeOptionListItem(
                                id = optionToRemove.id,
                                isChecked = optionToRemove.isChecked?.not(),
                                value = optionToRemove.value,
                                valueText = optionToRemove.valueText
                            )
                        } else {
                            it
                        }
                    }
                } else {
                    value
                }
            }
            currentState.copy(editedFiltersItem = updatedMap)
        }
    }

    fun setSearchLoading(loading: Boolean) {
        uiStateFlow.update {
            it.copy(
                isSearchLoading = loading
            )
        }
    }
    fun resetAttributes() {
        attributeMap = SnapshotStateMap()
    }

    fun setPriceValue(value: String, type: PriceType) {
        // Non-digits are dropped, so "1.250 abc" is stored as "1250" and a minus sign cannot get
        // through.
        val digitsOnly = value.filter { it.isDigit() }
        uiStateFlow.update {
            when (type) {
                PriceType.MIN -> {
                    // The flag is set inside the update lambda; if update retries the lambda,
                    // setting it again is harmless.
                    minPriceChanged = true
                    it.copy(minPrice = digitsOnly)
                }

                PriceType.MAX -> {
                    maxPriceChanged = true
                    it.copy(maxPrice = digitsOnly)
                }
            }
        }

    }
    fun putItemSize(offset: IntOffset, size: IntSize, key: String) {
        // Adds or replaces the entry for key; clearTooltip empties the whole map.
        uiStateFlow.update {
            it.copy(
                targetPositions = it.targetPositions + (key to Pair(offset, size))
            )
        }
    }

    fun clearFilters(refresh:Boolean) {
        // This writes a field of the current state object without emitting; the update below emits
        // a copy that carries the null.
        uiStateFlow.value.editedFiltersItem = null
        selectedAttributes.clear()
        pendingFilters.clear()
        getSelectedFilter()?.attributeOptionList?.forEach { it.isChecked = false }
        uiStateFlow.update {
            it.copy(refreshing = true)
        }
        // Resetting both prices before the reload removes their query keys, so the new request
        // goes out without price bounds.
        resetPrice(PriceType.MIN)
        resetPrice(PriceType.MAX)
        if (refresh) loadProducts(isFilterScreen = true, refresh = true)
    }

    fun addDefaultParams() {
        // includeContents starts as false and is overwritten with true on page 1. includeDocuments
        // and includeFacets are only written when missing, so an includeFacets value set on page 1
        // is left as it is on later pages.
        putQueryParam("includeContents", "false")

        if (uiStateFlow.value.currentPage == 1) {

            putQueryParam("includeContents", "true")
            putQueryParam("includeFacets", "true")
        }
        if (!filterQueries.containsKey("includeDocuments")) {
            putQueryParam("includeDocuments", "true")
        }
        if (!filterQueries.containsKey("includeFacets")) {
            putQueryParam("includeFacets", "false")
        }

        // City and district are added only when the city preference is on and same-day delivery
        // was found active.
        if (BeymenApplication.clientPreferences.fastSelectCityOn && uiStateFlow.value.isBeymenFastActive == true) {
            putQueryParam(
                "cityId",
                BeymenApplication.clientPreferences.fastSelectedCity.value.toString()
            )
            putQueryParam(
                "districtId",
                BeymenApplication.clientPreferences.fastSelectedDistrict.value.toString()
            )
        }
    }
    /**
     * Clears the typed price and removes its query key but does not reload.
     */
    fun resetPrice(type: PriceType) {
        val queryKey = when (type) {
            PriceType.MIN -> "minfiyat"
            PriceType.MAX -> "maxfiyat"
        }

        uiStateFlow.update {
            when (type) {
                PriceType.MIN -> it.copy(minPrice = "")
                PriceType.MAX -> it.copy(maxPrice = "")
            }
        }

        removeQueryParam(queryKey) // Query string'den siliyoruz
    }

    /**
     * Counts options with isChecked == true across all filters; a null filter, option list or flag
     * counts as unchecked.
     */
    fun countCheckedOptions(): Int {
        return uiStateFlow.value.filters
            .flatMap { it?.attributeOptionList ?: emptyList() }
            .count { it.isChecked == true }
    }

    fun loadProducts(isFilterScreen: Boolean = false, refresh: Boolean = false) {
        // These two flags are reset to false on every load before the other parameters are added.
        putQueryParam("IsRequestUserFiltered", false.toString())

        putQueryParam("filterSelection", false.toString())
        if (isNerSearch == true) {
            putQueryParam("IsNerSearchActive", "true")
        } else {
            removeQueryParam("IsNerSearchActive")
        }
        // A signed-out user with a non-empty saved gender gets it as a query parameter.
        if (clientPreferences.user == null) {
            if (clientPreferences.getString("GuestUserGender") != null && clientPreferences.getString("GuestUserGender") != "") {
                val value = clientPreferences.getString("GuestUserGender")
                putQueryParam("GuestCustomerGenderType", value)
            }
        }

        addDefaultParams()

        // toQueryMap adds an excluding key listing the selected attributes, and on a key clash the
        // pendingFilters entry wins because Map plus keeps the right side. Example:
        // selectedAttributes {a=[x, y]} gives excluding=a and a=x,y, then the joined
        // pendingFilters entries are added.
        val query: Map<String, String> = if (selectedAttributes.isNotEmpty()) {
            if (pendingFilters.isEmpty()) {
                toQueryMap(selectedAttributes)
            } else {
                toQueryMap(selectedAttributes) + joinFilterOptionsMap(pendingFilters)
            }
        } else joinFilterOptionsMap(pendingFilters)

        val otherQueries = joinFilterOptionsMap(filterQueries)
        // A null toggle matches neither branch, so cityId and districtId are neither removed nor
        // set.
        if (uiStateFlow.value.isBeymenFastToggleChecked == false) {
            otherQueries.remove("cityId")
            otherQueries.remove("districtId")
        } else if (queryString.isEmpty() && uiStateFlow.value.isBeymenFastToggleChecked == true && uiStateFlow.value.isBeymenFastActive == true) {
            otherQueries["cityId"] =
                BeymenApplication.clientPreferences.fastSelectedCity.value.toString()
            otherQueries["districtId"] =
                BeymenApplication.clientPreferences.fastSelectedDistrict.value.toString()
        }

        // A non-empty queryString means the list came from a link. Unless it already holds
        // baseUrl, the URL is built by appending params. Each append except the guest gender one is
        // guarded by contains(), so a repeat call does not add the same key twice.
        if (queryString.isNotEmpty()) {
            // When queryString already contains baseUrl, the link is not requested as a URL; the
            // list loads through the repository with pageType PRODUCT_LIST and the merged maps.
            if (!queryString.contains(baseUrl)) {
                if (!queryString.contains("includeContents") && uiStateFlow.value.currentPage == 1) {
                    queryString += "&includeContents=true"
                }

                if (clientPreferences.user == null) {
                    if (clientPreferences.getString("GuestUserGender") != null && clientPreferences.getString(
                            "GuestUserGender"
                        ) != ""
                    ) {
                        val value = clientPreferences.getString("GuestUserGender")
                        queryString += "&GuestCustomerGenderType=" + value
                    }
                }

                if (!queryString.contains("CustomerSessionId")) {
                    queryString += "&CustomerSessionId=$customerSessionId"
                }
                if (!queryString.contains("IsFirstRequest")) {
                    queryString += "&IsFirstRequest=$isFirstRequest"
                } else {
                    // Flips the previous value in place: with isFirstRequest false,
                    // IsFirstRequest=true becomes IsFirstRequest=false.
                    queryString = queryString.replace("IsFirstRequest=${!isFirstRequest}", "IsFirstRequest=$isFirstRequest")
                }
                // Only cityId is checked, and city and district are appended together.
                if (BeymenApplication.clientPreferences.fastSelectCityOn && uiStateFlow.value.isBeymenFastActive == true && !queryString.contains("cityId")) {
                    queryString += "&cityId=${BeymenApplication.clientPreferences.fastSelectedCity.value}"
                    queryString += "&districtId=${BeymenApplication.clientPreferences.fastSelectedDistrict.value}"
                }
                val fullUrl = baseUrl + queryString

                // queryString keeps the appended params, so the next call's contains() checks see
                // them.
                viewModelScope.launch(block = ProductListViewModelGetProductListFromUrlClosure(this, fullUrl))
            } else {
                pageType = ProductListPageType.PRODUCT_LIST.pageType
                getProductListOrSearch(
                    searchKey = null,
                    filterOption = query,
                    page = uiStateFlow.value.currentPage,
                    customerSessionId = customerSessionId,
                    isFirstRequest = isFirstRequest,
                    otherQueries = otherQueries,
                    isFilterScreen = isFilterScreen,
                    isAllClearFilters = refresh
                )
            }
        } else if (pageType == "Search" || isNerSearch == true) {

            pageType = ProductListPageType.SEARCH_RESULT.pageType

            getProductListOrSearch(
                searchKey = searchQuery,
                filterOption = query,
                page = uiStateFlow.value.currentPage,
                customerSessionId = customerSessionId,
                isFirstRequest = isFirstRequest,
                otherQueries = otherQueries,
                isFilterScreen = isFilterScreen,
                isAllClearFilters = refresh
            )
        } else {
            pageType = ProductListPageType.CATEGORY.pageType
            getProductListOrSearch(
                searchKey = null,
                filterOption = query,
                page = uiStateFlow.value.currentPage,
                customerSessionId = customerSessionId,
                isFirstRequest = isFirstRequest,
                otherQueries = otherQueries,
                isAllClearFilters = refresh,
                isFilterScreen = isFilterScreen
            )
        }

        // Cleared after dispatch; each branch above already took the current value as an argument
        // or in the URL.
        isFirstRequest = false

    }

    /**
     * Each call launches its own coroutine and earlier ones are not cancelled. It marks loading
     * and clears the error, picks the plain list service when searchKey is null or empty and the
     * search service otherwise, then hands each emitted result to the collector block with the
     * search key and the clear-all flag.
     */
    fun getProductListOrSearch(
        searchKey: String?,
        filterOption: Map<String, String>,
        page: Int?,
        customerSessionId: String?,
        isFirstRequest: Boolean?,
        otherQueries: Map<String, String>,
        isFilterScreen: Boolean,
        isAllClearFilters: Boolean
    ) {
        viewModelScope.launch {
            uiStateFlow.update {
                it.copy(
                    isLoading = true,
                    errorMessage = null
                )
            }
            // Facets are sent only from the filter screen; other loads pass null.
            val selectedFiltersList = if (isFilterScreen) {
                uiStateFlow.value.currentFacets
            } else null
            val flow = if (searchKey.isNullOrEmpty()) {
                productListRepository.productListService(
                    filterOption = filterOption,
                    page = page,
                    customerSessionId = customerSessionId,
                    isFirstRequest = isFirstRequest,
                    currentFacets = selectedFiltersList,
                    otherQueries = otherQueries
                )
            } else {
                productListRepository.productListSearchService(
                    searchKey = searchKey,
                    filterOption = filterOption,
                    page = page,
                    customerSessionId = customerSessionId,
                    isFirstRequest = isFirstRequest,
                    currentFacets = selectedFiltersList,
                    otherQueries = otherQueries

                )
            }
            // collectLatest cancels the block for an earlier emission when a newer one arrives
            // before it finishes.
            flow.collectLatest(
                ProductListViewModelGetProductListOrSearchClosure1x2(
                    this@ProductListViewModel,
                    searchKey,
                    isAllClearFilters
                )
            )
        }
    }


    fun removeQueryParam(key: String) {
        // Unlike putQueryParam this works on a copy; removing a missing key changes nothing.
        val updated = filterQueries.toMutableMap()
        updated.remove(key)
        filterQueries = updated
    }

    /**
     * Called by sendProductListAnalytics on page 1 so a restarted list sends its impressions again
     * from position 0.
     */
    fun resetImpressionTracking() {
        impressionItems.clear()
        sentImpressionIds.clear()
        visibleIndexes = emptySet()
        pageIndex = 0
    }

    fun resetProductList() {
        // Back to page 1 with no products, then reload with isFilterScreen true, the positional
        // argument, so the current facets are sent.
        uiStateFlow.update {
            it.copy(
                products = emptyList(),
                currentPage = 1,
            )
        }
        loadProducts(true)
    }
    fun getSelectedFilter(): FiltersItem? {
        return selectedFilterState.value
    }
    /**
     * Events without a key or product code are dropped. Event types other than 0 (click) and 1
     * (impression) are ignored.
     */
    fun sendEvvinixEvent(event: EvvinixEvent) {
        val key = event.adId
        val productCode = event.sessionId
        val eventType = event.eventType

        if (key.isNullOrEmpty() || productCode.isNullOrEmpty()) return

        when (eventType) {
            0 -> {
                evviNixEventManager.sendClick(key, productCode)
            }


            1 -> {
                evviNixEventManager.sendImpression(key, productCode, null)
            }


        }
    }
    fun applyPriceFilter(type: PriceType) {

        // The flag is cleared before any check, so an invalid or overflowing value is not retried
        // until the user types again.
        val hasChanged = when (type) {
            PriceType.MIN -> minPriceChanged
            PriceType.MAX -> maxPriceChanged
        }
        if (!hasChanged) return

        when (type) {
            PriceType.MIN -> minPriceChanged = false
            PriceType.MAX -> maxPriceChanged = false
        }

        val currentState = uiStateFlow.value
        val inputValue = when (type) {
            PriceType.MIN -> currentState.minPrice
            PriceType.MAX -> currentState.maxPrice
        }?.filter { it.isDigit() }.orEmpty()
        val queryKey = if (type == PriceType.MIN) "minfiyat" else "maxfiyat"

        // A blank value removes the bound and reloads from page 1.
        if (inputValue.isBlank()) {
            // Eğer kullanıcının girdiği değer boşsa query string'den kaldır
            removeQueryParam(queryKey)
            resetProductList()
            return
        }

        // Digits longer than Int can hold give null here, and then nothing changes at all.
        inputValue.toIntOrNull()?.let { value ->
            val minAllowed = currentState.customFilters?.priceFilter?.min?.toIntOrNull()
            val maxAllowed = currentState.customFilters?.priceFilter?.max?.toIntOrNull()
            val maxInput = currentState.maxPrice?.filter { it.isDigit() }?.toIntOrNull()
            val minInput = currentState.minPrice?.filter { it.isDigit() }?.toIntOrNull()


            // A bound needs its server limit: MIN is invalid when minAllowed is null, MAX when
            // maxAllowed is null. Example with limits 100 to 5000 and a typed max of 2000: min 150
            // is valid, min 2500 fails the typed-max check and min 50 fails the lower limit.
            val isValid = when (type) {
                PriceType.MIN -> {
                    minAllowed != null && value >= minAllowed && (maxAllowed == null || value <= maxAllowed) &&
                            (maxInput == null || value <= maxInput)
                }

                PriceType.MAX -> {
                    maxAllowed != null && value <= maxAllowed && (minAllowed == null || value >= minAllowed) &&
                            (minInput == null || value >= minInput)
                }
            }

            // A valid value is stored and the list reloads from page 1; an invalid one clears the
            // field and its key without reloading.
            if (isValid) {
                putQueryParam(queryKey, inputValue)
                resetProductList()
            } else {
                resetPrice(type)
            }
        }
    }

    fun isAttributeSelected(attribute: Attribute?): Boolean? {
        // Null when the attribute or its friendlyUrl is null, otherwise whether selectedAttributes
        // has that key.
        return attribute?.friendlyUrl?.let { selectedAttributes.containsKey(it) }
    }
    fun parseBaseUrl() {
        // Replaces filterQueries wholesale with the parsed link params, so earlier entries are
        // dropped.
        try {
            val fullUrl = baseUrl + queryString
            val url = URL(fullUrl)
            val queries = parseQuery(url)
            filterQueries = queries
            // Multiple values are rejoined with commas; without the key an empty value is stored.
            putQueryParam("siralama", joinList(queries["siralama"]))
            // Never null: a missing q gives an empty string, and searchKey takes it only when it
            // was empty or null.
            searchQuery = joinListOrEmpty(filterQueries["q"])
            if (searchKey.isNullOrEmpty()) {
                searchKey = searchQuery.toString()
            }

            // Only a queryString containing /search? marks the page as a search; otherwise
            // pageType is left as it was.
            if (queryString.contains("/search?")) {
                pageType = "Search"
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: MalformedURLException) {

            // URL throws before filterQueries is assigned, so a malformed link leaves the map as
            // it was; the exception is only printed.
            e.printStackTrace()
        }
    }

    var categoryId: String? = null
    var isMaxPriceAdjusted = false

    /**
     * First load of the screen: a link is resolved through the deeplink service, otherwise the
     * category (or search) list is loaded straight away.
     */
    fun initialize(baseUrl: String, isSearch: Boolean, link: String?, categoryId: String?, title: String?, sessionId: String?) {
        // baseUrl is set first because both the deeplink block and the category load may read it.
        this.baseUrl = baseUrl
        this.categoryId = categoryId
        customerSessionId = sessionId
        // A search page's title is the word searched (NavigationHelper.openProductListSearch / openSearchResults).
        if (isSearch) { pageType = "Search"; searchQuery = title; searchKey = title }
        title?.let { text -> uiStateFlow.update { it.copy(title = text) } }
        // A link goes through the launched block; without one, categoryId, when present, is added
        // as a query param and the list loads at once, even when categoryId is null.
        if (!link.isNullOrEmpty()) {
            viewModelScope.launch(block = ProductListViewModelGetDeeplinkClosure(this, link))
        } else {
            categoryId?.let { putQueryParam("categoryId", it) }
            refreshProducts(true)
        }
    }

    fun markFirstOpenHandled() {
        uiStateFlow.update { it.copy(isFirstOpen = false) }
    }

    fun refreshProducts(showProgress: Boolean = false) {
        // showProgress is stored as isShowLoading before the reload from page 1.
        uiStateFlow.update { it.copy(isShowLoading = showProgress) }
        resetProductList()
    }

    fun loadNextPage() {
        val state = uiStateFlow.value
        // Skips while a load is running or on the last page: currentPage 3 with totalPages 3
        // returns. For the repository branches, isLoading is set inside getProductListOrSearch's
        // coroutine; viewModelScope uses Dispatchers.Main.immediate, so on the main thread that
        // happens before loadProducts returns.
        if (state.isLoading || state.currentPage >= state.totalPages) return
        // The page is raised before loadProducts, which reads currentPage from the state.
        uiStateFlow.update { it.copy(currentPage = it.currentPage + 1) }
        loadProducts()
    }

    fun resetLoading() {
        uiStateFlow.update { it.copy(isLoading = false) }
    }

    fun clearError() {
        uiStateFlow.update { it.copy(errorMessage = null) }
    }

    fun clearTooltip() {
        uiStateFlow.update { it.copy(isShowTutorial = false, tooltipData = emptyList(), targetPositions = emptyMap()) }
    }

    fun updateFastToggle(checked: Boolean) {
        uiStateFlow.update { it.copy(isBeymenFastToggleChecked = checked) }
    }

    fun getSameDayDeliveryStatus() {
        viewModelScope.launch {
            productListRepository.getSameDayDeliveryStatus().collectLatest { result ->
                if (result is NetworkResult.OnSuccess) {
                    // Active needs a successful result with isActive true and a non-null
                    // fastSelectedCity holder; the toggle starts checked only when the city
                    // preference is also on. Other results leave the state unchanged.
                    val active = result.data?.isActive == true && clientPreferences.fastSelectedCity != null
                    uiStateFlow.update {
                        it.copy(isBeymenFastActive = active, isBeymenFastToggleChecked = active && clientPreferences.fastSelectCityOn == true)
                    }
                }
            }
        }
    }

    fun fetchGridVastVideoContent(vastUrl: String) {
        viewModelScope.launch(block = ProductListViewModelFetchGridVastVideoContentClosure2(this, vastUrl))
    }

    fun shouldShowBackInStock(isRemoteFlagEnabled: Boolean): Boolean =
        backInStockManager.isBackInStockEnabled(isRemoteFlagEnabled)

    /**
     * Impressions go out once per product until the list starts again from page 1.
     */
    fun setVisibleProducts(products: List<Pair<Int, ProductListItem?>>) {
        // Visible indexes are replaced on every call, even when no product is new.
        visibleIndexes = products.map { it.first }.toSet()
        // add also drops repeats within one call, so each id is tracked once until
        // resetImpressionTracking.
        val newItems = products.mapNotNull { it.second }.filter { sentImpressionIds.add(it.productId.toString()) }
        if (newItems.isNotEmpty()) {
            BeymenApplication.analyticsV2.trackProductListView(
                analyticsCategory, BaseAnalyticsV2.buildProductItemBundles(pageIndex, analyticsCategory, newItems)
            )
            // Example: 4 new items at pageIndex 0 are sent from 0 and the next batch starts at 4.
            pageIndex += newItems.size
        }
    }

    /**
     * Ad slots come after every product whose index is in the mix banner or grid video display
     * orders.
     */
    fun shouldShowAdAt(state: ProductListUiState, index: Int): Boolean =
        state.getAdsResponseModel?.mixBannerResponse?.any { it.displayOrder == index } == true ||
            state.evvinixGridVideoModels?.any { it?.displayOrder == index } == true

    /**
     * The checked quick filters are sent under "urun-cesidi", as the legacy list does.
     */
    fun setQuickFilter(option: AttributeOptionList) {
        // The checked set comes from the quick filters stored in the response, so their isChecked
        // must be updated before this call; no checked option removes the key, and the list
        // reloads either way.
        val checked = productListResponseFlow.value?.quickFilters?.attributeOptionList
            ?.filter { it.isChecked == true }?.mapNotNull { it.value }.orEmpty()
        if (checked.isEmpty()) pendingFilters.remove("urun-cesidi") else pendingFilters["urun-cesidi"] = checked.toMutableList()
        refreshProducts(true)
    }

    // share_click and search_click go out as the legacy list sends them, with the page as screen_names
    fun trackShareClick() {
        BeymenApplication.analyticsV2.trackNotification(uiStateFlow.value.pagePath)
    }

    fun trackSearchClick() {
        BeymenApplication.analyticsV2.trackBrandView(uiStateFlow.value.pagePath)
    }

    // smart_order with action "click"; the chosen sort goes out as smart_order/sorting_method
    fun trackSortClick() {
        BeymenApplication.analyticsV2.trackSessionStart()
    }

    fun trackExistingQuickFilterForSearch(value: String?) {
        BeymenApplication.analyticsV2.trackScreen(value)
    }

    fun trackAddQuickFilterForSearch(value: String, list: String) {
        BeymenApplication.analyticsV2.trackLogin(value, list)
    }

    fun trackRemoveQuickFilterForSearch(value: String, list: String) {
        BeymenApplication.analyticsV2.trackLinkClick(value, list)
    }

    /**
     * The sub-category id replaces the categoryId filter; the show-all entry carries the parent
     * category and brings back the screen's own title.
     */
    fun selectSubCategory(subCategory: SubCategory, title: String?) {
        // A sub-category without an id changes nothing.
        val id = subCategory.subCategoryId?.toString() ?: return
        putQueryParam("categoryId", id)
        // The display name is compared as written; any other name becomes the new title, a null
        // name giving an empty one.
        val newTitle = if (subCategory.subCategoryDisplayName == "Tümünü Gör") title.orEmpty() else subCategory.subCategoryDisplayName.orEmpty()
        uiStateFlow.update { it.copy(selectedSubCategoryId = id, title = newTitle) }
        refreshProducts(true)
        // The event goes out after the reload starts, with the display name as text, so a null
        // name is sent as null.
        BeymenApplication.analyticsV2.trackFavoriteList(subCategory.subCategoryDisplayName.toString())
    }

    fun getSelectedFilterCount(): Int = countCheckedOptions()

    /**
     * The filter screen starts from the check marks of the current list.
     */
    fun prepareFilterSelections() {
        uiStateFlow.update { it.copy(isFirstOpenFilterScreen = true, clickedClearBtn = false, clickedApplyBtn = false) }
    }

    fun syncCheckedOptions(options: List<AttributeOptionListItem>?) {
        updateSelectedFilterOptions(options)
    }

    fun setSearchAttributes(pending: Boolean) {
        // Passing true leaves searchAttributes untouched.
        if (!pending) uiStateFlow.update { it.copy(searchAttributes = null) }
    }

    fun clearSelections() {
        // Unlike clearFilters, this does not reset prices or reload.
        pendingFilters.clear()
        selectedAttributes.clear()
    }

    fun resetQueryParameter() {
        // Only rewinds paging state; the caller must trigger the next load.
        uiStateFlow.update { it.copy(currentPage = 1) }
        isFirstRequest = true
    }

    fun trackSort(trigger: Int, lastList: Map<String, List<String>>) {
        // The listing type is search only when pageType is the search-result type; the filters go
        // out as the map's toString, e.g. {a=[x]}, and the total count defaults to 0.
        bigDataManager.trackListing(
            clientPreferences.user,
            ListingStep.FILTERING,
            if (pageType == ProductListPageType.SEARCH_RESULT.pageType) ListingType.SEARCH else ListingType.CATEGORY,
            uiStateFlow.value.selectedSortOption?.second,
            uiStateFlow.value.totalItemCount ?: 0,
            lastList.toString(),
            uiStateFlow.value.top12Ids?.filterNotNull()
        )
    }

    companion object {
        // Converts Map<String, List<String>> to Map<String, String>, adding the "excluding" key list
        @JvmStatic
        fun toQueryMap(filterOption: Map<String, List<String>>): HashMap<String, String> {
            return HashMap<String, String>().apply {
                // The excluding key lists every key, even ones with empty values, which get no
                // entry of their own: {a=[x, y], b=[]} gives excluding=a,b and a=x,y. Empty input
                // gives only an empty excluding.
                put("excluding", filterOption.keys.joinToString(","))
                filterOption.forEach { (key, value) ->
                    if (value.isNotEmpty()) {
                        put(key, value.joinToString(","))
                    }
                }
            }
        }

        // Splits the URL query into decoded keys with all their values; a key without value gets null
        @JvmStatic
        fun parseQuery(url: URL): Map<String, List<String>> {
            val queryPairs = LinkedHashMap<String, MutableList<String?>>()
            if (url.query != null) {
                // Example: a=1&a=2&b gives a=[1, 2] and b=[null]. A pair with no = or starting
                // with = keeps its raw text as key, undecoded; a= with nothing after gives a null
                // value. Trailing empty pieces are dropped by dropLastWhile.
                val pairs = url.query.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (pair in pairs) {
                    val idx = pair.indexOf("=")
                    val key = if (idx > 0) URLDecoder.decode(pair.substring(0, idx), "UTF-8") else pair
                    if (!queryPairs.containsKey(key)) {
                        queryPairs[key] = LinkedList()
                    }
                    val value = if (idx > 0 && pair.length > idx + 1) {
                        URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                    } else null
                    queryPairs[key]!!.add(value)
                }
            }
            // The cast hides the null values inside lists typed as List<String>.
            @Suppress("UNCHECKED_CAST")
            return queryPairs as Map<String, List<String>>
        }

        @JvmStatic
        fun joinList(list: List<String>?): String {
            val builder = StringBuilder()
            if (list != null) {
                for (i in list.indices) {
                    builder.append(list[i])
                    if (list.size > 1 && i != list.size - 1) {
                        builder.append(",")
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun joinListOrEmpty(list: List<String>?): String? {
            val builder = StringBuilder()
            if (list != null) {
                for (i in list.indices) {
                    builder.append(list[i])
                    if (list.size > 1 && i != list.size - 1) {
                        builder.append(",")
                    }
                }
            }
            return builder.toString()
        }
    }
}
