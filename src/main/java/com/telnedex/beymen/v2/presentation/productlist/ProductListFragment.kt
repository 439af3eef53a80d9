/*
 * Shows a two-column, paged grid of products for a category, a link or a search term, with sort,
 * filter and fast-delivery controls. onViewCreated reads the arguments into queryParams,
 * filterOptions and queryString, builds the sort dialog and the adapter, and registers LiveData
 * observers on the shared SearchResultViewModel. requestProducts chooses one of three ViewModel
 * calls, depending on queryString and the search flags, and the registered observers receive the
 * answers. queryParams is the central state: putFilter and removeFilter change it, every request
 * reads it, and a new result from the filter screen (request code 201) or a change of the
 * fast-delivery flag resets pageNumber and the item list before requesting page 1 again.
 */
package com.telnedex.beymen.v2.presentation.productlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.example.tutorialtooltip.viewBinding.TutorialManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.databinding.FragmentProductListBinding
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.model.responses.productListResponse.ProductListItem
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.KotlinUtils
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptions
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog
import com.telnedex.beymen.v2.presentation.utils.ComposeViewManager
import com.telnedex.beymen.viewmodel.SearchResultViewModel
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.LinkedList

/**
 * The host activity must be a HomeActivity, because onCreate casts to it; back presses arrive
 * through IOnBackPressed.onBackPressed.
 */
class ProductListFragment : BaseFragment(), IOnBackPressed {
    var unusedIntA: Int = 0
    var unusedIntB = 0
    /**
     * requestProducts sets this to true; the fast-delivery observer reads it to skip a reset while
     * page 1 with matching filters is already on its way.
     */
    var isLoading: Boolean = false
    /**
     * Filled from the "CustomFilters" result extra; when its discountedProductFilterSelected text
     * parses as true, the "indirimliurunler" filter is added.
     */
    var customFilter: CustomFilterModel? = null
    var isChanelCategory: Boolean = false
    var isSearch: Boolean = false
    var title: String? = null
    /**
     * Sent as a query parameter on every request; each filter-screen result overwrites it, with
     * false when the extra is missing.
     */
    var filterSelection: Boolean = false
    /**
     * Only ever switched to true, once a filter result carries the "IsRequestUserFiltered" extra;
     * it is sent with every later request.
     */
    var isRequestUserFiltered: Boolean = false
    /**
     * Assigned in onViewCreated from the inflated sort dialog layout.
     */
    lateinit var sortItemListView: ListView
    var sortDialog: BottomSheetDialog? = null
    var slideBottomSheet: SlideBottomSheetDialog? = null
    var link: String? = null
    var unusedIntY: Int = 0

    var isPageViewTracked: Boolean = false

    var tutorialManager: TutorialManager? = null
    var isBeymenFastShown: Boolean = false
    var adapter: ProductListAdapter? = null
    var currentShareLink: String? = null
    /**
     * Inflated in onCreateView; every UI method reads views through it, so those methods need
     * onCreateView to have run first.
     */
    lateinit var _binding: FragmentProductListBinding

    var categoryId: String? = null

    // Number of checked filter options handed to the filter screen
    var checkedFilterSize: Int = 0
    var totalCount: Int = 0
    var totalPageCount: Int = 0
    // Furthest grid position seen so far; impressions are reported up to it
    var maxVisiblePosition: Int = 0
    var loadedCount: Int = 0

    /**
     * The view model is created on the first getSearchViewModel call, and that same instance is
     * reused afterwards.
     */
    val searchViewModelLazy: Lazy<SearchResultViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, SearchResultViewModelProvider(this))
    /**
     * The NavController is only looked up on first use, which is a back press.
     */
    val navControllerLazy = lazy {
        findNavController()
    }

    /**
     * The application base URL with every "/mobile2/" removed, so "x/mobile2/" becomes "x". It
     * prefixes relative links, and a queryString that already contains it is treated as a full URL
     * by requestProducts.
     */
    val baseUrl: String = BeymenApplication.baseUrl.replace("/mobile2/", "")

    /**
     * One-based page index. Page 1 asks for contents and facets, and each reset sets it back to 1.
     */
    var pageNumber = 1
    val items: ArrayList<ProductListItem> = ArrayList()
    var pendingQuery: String = ""
    var response: ProductListResponse = ProductListResponse()

    var headerTitle: String = ""
    var sessionId: String = ""
    val defaultPage: Int = 1
    var lastCategory: String = ""

    /**
     * Maps a parameter name to its values. putFilter and removeFilter assign it again after each
     * change, and a filter-screen result can replace it with the map from the "SPLITQUERYLIST"
     * extra.
     */
    var queryParams: Map<String, List<String?>> = LinkedHashMap()

    /**
     * True only until the first requestProducts call finishes. It travels both as a service
     * argument and as the IsFirstRequest text inside queryString.
     */
    var isFirstRequest: Boolean = true
    /**
     * parseInitialUrl sets "Search" for "/search?" links. A later request with an empty
     * queryString, for example after a filter result, then takes the search service instead of the
     * category one.
     */
    var requestSource: String = ""
    /**
     * The relative path and query from the "link" argument. It is cleared on a filter result, so
     * later requests use the map-based services.
     */
    var queryString: String = ""
    /**
     * Filter key to value list, filled from the "FilterOptions" argument or from the filter-screen
     * result and joined by joinFilterOptions for each request.
     */
    var filterOptions: HashMap<String, List<String>> = HashMap()

    val sortKeys = ArrayList<String>()
    /**
     * Rebuilt in onViewCreated. Unlike sortKeys, it holds one extra leading label before the
     * labels from the application.
     */
    val sortLabels = ArrayList<String>()

    var attributeOptions: List<AttributeOptionList> = ArrayList()
    val selectedQuickFilterNames: ArrayList<String> = ArrayList()
    val selectedFilters: HashMap<String, List<String?>> = HashMap()
    var lastSearchTerm: String = ""
    var isFirstLoad: Boolean = true
    var searchAdResponse = GetSearchAdResponse(0)

    companion object {

        // Only acts while sameDayDeliveryActive is true, and the sameDayDeliveryActive observer
        // hides the view otherwise. The tutorial step is deferred through post and then a global
        // layout listener, so it runs after the compose view has been laid out, and it is skipped
        // when mayShowTutorial is false or the tutorial was already shown.
        fun updateBeymenFast(fragment: ProductListFragment, isChecked: Boolean, mayShowTutorial: Boolean) {
            if (fragment.getSearchViewModel().sameDayDeliveryActive.value == true) {
                ComposeViewManager.setContent(
                    fragment._binding.composeBeymenFast,
                    { ProductListFragmentSetBeymenFastClosure(fragment, isChecked).invoke(it) }
                )
                if (isChecked && mayShowTutorial && !fragment.isBeymenFastShown) {
                    fragment._binding.composeBeymenFast.post {
                        fragment._binding.composeBeymenFast.viewTreeObserver
                            .addOnGlobalLayoutListener(ProductListFragmentSetBeymenFastClosure2x1(fragment, isChecked))
                    }
                }
            }
        }

        // Joins the values with commas: ["a","b","c"] gives "a,b,c", a single element gives
        // itself, and a null or empty list gives "". Null elements are appended as the text
        // "null".
        fun joinListToString(list: List<String?>?): String {
            val sb = StringBuilder()
            list?.let {
                for (i in it.indices) {
                    sb.append(it[i])
                    if (it.size > 1 && i != it.size - 1) {
                        sb.append(",")
                    }
                }
            }
            return sb.toString()
        }

        // Produces exactly the same comma-joined text as joinListToString; parseInitialUrl uses it
        // for the "q" title.
        fun joinListPlain(list: List<String?>?): String {
            val sb = StringBuilder()
            list?.let {
                for (i in it.indices) {
                    sb.append(it[i])
                    if (it.size > 1 && i != it.size - 1) {
                        sb.append(",")
                    }
                }
            }
            return sb.toString()
        }

        // Splits the URL query into decoded keys, each with the list of its decoded values (null when a key has no value).
        fun parseQueryParams(sUrl: URL): LinkedHashMap<String, MutableList<String?>> {
            val params = LinkedHashMap<String, MutableList<String?>>()
            if (sUrl.query != null) {
                val queryStr: String = sUrl.query
                // Trailing empty pieces are dropped, so "a=1&" gives only "a=1".
                val split = queryStr.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (param in split) {
                    val equalIndex = param.indexOf("=")
                    // A key is decoded only when "=" comes after its first character. "flag" or
                    // "=x" is kept raw as the key.
                    val key = if (equalIndex > 0) {
                        URLDecoder.decode(param.substring(0, equalIndex), "UTF-8")
                    } else {
                        param
                    }
                    if (!params.containsKey(key)) {
                        params[key] = LinkedList()
                    }
                    // "k" and "k=" both store null, so "a=1&a=2&b" gives a=[1,2] and b=[null],
                    // with the values in their order of appearance.
                    val value: String? = if (equalIndex > 0 && param.length > equalIndex + 1) {
                        URLDecoder.decode(param.substring(equalIndex + 1), "UTF-8")
                    } else {
                        null
                    }
                    params[key]!!.add(value)
                }
            }
            return params
        }
    }

    /**
     * Checks the row whose index in sortKeys equals the first "siralama" value; nothing happens
     * when that key is absent.
     */
    fun selectCurrentSortItem() {
        val ordinalKey = queryParams["siralama"]
        if (ordinalKey != null) {
            for (j in sortKeys.indices) {
                if (queryParams["siralama"]?.firstOrNull() == sortKeys[j]) {
                    sortItemListView.setItemChecked(j, true)
                }
            }
        }
    }

    /**
     * The cast returns the same map object, so it is changed in place and then assigned back. This
     * relies on queryParams holding a mutable map.
     */
    fun putFilter(filter: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val params = queryParams as MutableMap<String?, List<String>>
        putSingleValue(params, filter, value)
        queryParams = params as Map<String, List<String?>>
    }

    /**
     * Titles longer than 40 characters are cut: a 45-character title shows its first 40 characters
     * plus "...". An empty title leaves the current text unchanged.
     */
    fun updateTitleText() {
        if (headerTitle.length > 0) {
            if (headerTitle.length > 40) {
                val titleText = _binding.toolBarBinding.textTitleActivity
                val substring: String = headerTitle.substring(0, 40)
                titleText.text = substring + "..."
            } else {
                _binding.toolBarBinding.textTitleActivity.text = headerTitle
            }
        }
    }

    /**
     * Shows the back, title and count views. Both clicks go to ProductListClickListener, and the
     * integer selects the action.
     */
    fun setupToolbar() {
        _binding.toolBarBinding.run {
            ivToolbarBack.visibility = View.VISIBLE
            textTitleActivity.visibility = View.VISIBLE
            productCount.visibility = View.VISIBLE

            ivToolbarBack.setOnClickListener(ProductListClickListener(this@ProductListFragment, 3))
            ivSearch.setOnClickListener(ProductListClickListener(this@ProductListFragment, 4))
        }
    }

    /**
     * A visible tutorial is dismissed and dropped before the back stack is popped, so it does not
     * remain over the screen.
     */
    override fun onBackPressed() {
        val manager = tutorialManager
        if (manager != null) {
            manager.dismiss(false)
            tutorialManager = null
        }
        navControllerLazy.value.popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted result for request code 201 resets the list. Clearing queryString sends
        // the next request through the map-based services.
        if (resultCode == Activity.RESULT_OK && requestCode == 201) {
            this.queryString = ""
            showLoading()
            if (data!!.getSerializableExtra("FilterOptions") != null) {
                val filterOptions = data.getSerializableExtra("FilterOptions") as HashMap<String, List<String>>
                this.filterOptions = filterOptions
            }
            if (data.getParcelableExtra<Parcelable>("CustomFilters") != null) {
                val parcelableExtra = data.getParcelableExtra<Parcelable>("CustomFilters")
                this.customFilter = parcelableExtra as CustomFilterModel?
                if (this.customFilter!!.discountedProductFilterSelected.toBoolean()) {
                    putFilter("indirimliurunler", "evet")
                }
            }
            if (data.getSerializableExtra("SPLITQUERYLIST") != null) {
                val queryParams = data.getSerializableExtra("SPLITQUERYLIST") as HashMap<String, List<String>>
                this.queryParams = queryParams
            }
            if (data.hasExtra("IsRequestUserFiltered")) {
                this.isRequestUserFiltered = true
            }
            this.filterSelection = data.getBooleanExtra("filterSelection", false)
            // The page, the item list and the adapter are reset before the request, so page 1 does
            // not show the old results.
            this.pageNumber = 1
            this.items.clear()
            adapter!!.notifyDataSetChanged()
            requestProducts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header title comes from the "title" argument and is used by updateTitleText and
        // parseInitialUrl.
        headerTitle = arguments?.getString("title").toString()
        (activity as HomeActivity).currentTag = "ProductListFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProductListBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Clears the "selectedAll" preference whenever the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BeymenApplication.getClientPreferences().putString("selectedAll", null)
    }

    /**
     * Redraws the rows, asks for the same-day delivery status and, for a signed-in user, refreshes
     * favorites. The fast-delivery LiveData is set only when it differs from the stored
     * preference, and the first resume always differs because it is still null; that change starts
     * the observer's reset.
     */
    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
        getSearchViewModel().getSameDayDeliveryStatus()
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            FavoriteManager.instance.refreshFavorites()
        }
        val viewModel = getSearchViewModel()
        val fastDeliveryEnabled = BeymenApplication.getClientPreferences().getFastSelectCityOn()

        if (viewModel.fastDeliverySelected.value != fastDeliveryEnabled) {
            viewModel.fastDeliverySelected.value = fastDeliveryEnabled
            BeymenApplication.getClientPreferences().setFastSelectCityOn(fastDeliveryEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        setupToolbar()
        // Clears any applied price range held by the application before this list builds its first
        // request.
        BeymenApplication.appliedPriceRange = null
        lifecycleScope.launch(block = ProductListFragmentInitObserversClosure(this))

        getSearchViewModel().deepLinkResult.observe(
            viewLifecycleOwner,
            ProductListFragmentSamAndroidxLifecycleObserverClosure0(ProductListFragmentInitObserversClosure2(this))
        )

        // The product list result is handled by a DispatchingObserver bound to this fragment with
        // code 1.
        getSearchViewModel().productListResult.observe(viewLifecycleOwner, androidx.lifecycle.DispatchingObserver(this, 1))

        isSearch = arguments?.getBoolean("IsSearch", false) ?: false
        link = arguments?.getString("link")
        categoryId = arguments?.getString("categoryId")

        if (BeymenApplication.getClientPreferences().getUser() == null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != ""
        ) {
            val genderCustomerId = BeymenApplication.getClientPreferences().getString("GuestUserGender")
            putFilter("GuestCustomerGenderType", genderCustomerId)
        }

        if (categoryId != null) {
            putFilter("categoryId", categoryId!!)
        }
        // An "http" link is resolved through getDeepLink, and its answer comes through the
        // deepLinkResult observer. Any other link is parsed and requested at once.
        if (!isSearch) {
            if (link != null && link!!.isNotEmpty()) {
                if (link!!.startsWith("http")) {
                    getSearchViewModel().getDeepLink(link.toString())
                } else {
                    queryString = link.toString()
                    updateTitleText()
                    parseInitialUrl()
                    requestProducts()
                }
            }
        }
        if (categoryId != null) {
            putFilter("categoryId", categoryId!!)
        }

        if (BeymenApplication.getClientPreferences().getUser() == null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != ""
        ) {
            val genderCustomerId = BeymenApplication.getClientPreferences().getString("GuestUserGender")
            putFilter("GuestCustomerGenderType", genderCustomerId)
        }

        title = arguments?.getString("title")
        arguments?.let { bundle ->
            bundle.getString("siralama")?.let { sort ->
                putFilter("siralama", sort)
            }
        }

        // Filter options arrive as "key=value&key=value"
        if (arguments?.getString("FilterOptions") != null) {
            val filterBlock = arguments?.getString("FilterOptions")
            if (filterBlock != null) {
                val filterItems = filterBlock.split(Regex("&")).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (filterItem in filterItems) {
                    val pairBlock = filterItem.split(Regex("=")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val pair = ArrayList<String>()
                    if (pairBlock.size == 2) {
                        pair.add(pairBlock[1])
                        filterOptions[pairBlock[0]] = pair
                    }
                }
            }
        }

        selectCurrentSortItem()
        // Searches request at once; category lists request through the link branch or the
        // fast-delivery observer.
        if (isSearch) {
            requestProducts()
        }
        val userOptions = BeymenApplication.getClientPreferences().getSettings()
        if (userOptions != null) {
            val orderOption = userOptions.orderOption
            // Order options are loaded from the app config only while
            // BeymenApplication.sortValues is still empty, so existing entries are not
            // replaced.
            if (orderOption != null && orderOption.isNotEmpty() && BeymenApplication.sortValues.isEmpty()) {
                KotlinUtils.setOrderOptions(orderOption)
            }
        }

        // Both lists are cleared before filling, so recreating the view does not duplicate sort
        // options.
        sortKeys.clear()
        sortLabels.clear()
        sortKeys.addAll(BeymenApplication.sortValues)
        sortLabels.add(0, "S\u0131rala")
        sortLabels.addAll(BeymenApplication.sortLabels)

        val context = requireContext()
        sortDialog = BottomSheetDialog(context)
        val sortDialogView: View = layoutInflater.inflate(R.layout.dialog_sort, null)
        sortDialog?.setContentView(sortDialogView)
        sortItemListView = sortDialogView.findViewById<ListView>(R.id.lv_sort_items)
        val ivClose: ImageView = sortDialogView.findViewById<ImageView>(R.id.iv_close)
        sortItemListView.adapter = ArrayAdapter(requireContext(), R.layout.item_sort, sortLabels)
        // Choice mode 1 is single choice, so checking one row unchecks the others.
        sortItemListView.choiceMode = 1
        // Row 2 is checked when a "siralama" value other than "akillisiralama" is present,
        // otherwise row 3.
        if (queryParams["siralama"] != null && "akillisiralama" != queryParams["siralama"]!![0]) {
            sortItemListView.setItemChecked(2, true)
        } else {
            sortItemListView.setItemChecked(3, true)
        }
        ivClose.setOnClickListener(ProductListClickListener(this, 2))

        sortItemListView.onItemClickListener = SortItemClickListener(this)

        // The session id handed to the adapter stays an empty string while
        // BeymenApplication.unusedName is null.
        val name = BeymenApplication.unusedName
        if (name != null) {
            sessionId = name
        }

        adapter = ProductListAdapter(
            requireActivity(),
            sessionId,
            ProductListFragmentSetAdapterClosure(this),
            ProductListFragmentSetAdapterClosure2(this),
            ProductListFragmentSetAdapterClosure3(this)
        )
        // RecyclerView requires stable ids to be enabled before the adapter gets observers, so
        // this must stay before the adapter is attached to the RecyclerView.
        adapter!!.setHasStableIds(true)

        val mLayoutManager = GridLayoutManager(getContext(), 2)
        _binding.searchResultRecycler.layoutManager = mLayoutManager

        // For each position, decides how many of the two grid columns the item takes.
        mLayoutManager.spanSizeLookup = ProductListFragmentSetAdapterClosure4(this)

        _binding.searchResultRecycler.addOnScrollListener(ProductListFragmentSetAdapterClosure5(mLayoutManager, this))
        _binding.searchResultRecycler.itemAnimator = DefaultItemAnimator()
        _binding.searchResultRecycler.adapter = adapter
        if (BeymenApplication.getClientPreferences().getUser() != null) {
            FavoriteManager.instance.refreshFavorites()
        }

        _binding.filterView.setOnClickListener(ProductListClickListener(this, 0))

        // When same-day delivery is active, the fast-delivery state comes from the LiveData, or
        // from the stored preference while the LiveData has no value.
        getSearchViewModel().sameDayDeliveryActive.observe(viewLifecycleOwner) { isActive ->
            if (isActive!!) {
                val flag = this@ProductListFragment.getSearchViewModel().fastDeliverySelected.value
                    ?: BeymenApplication.getClientPreferences().getFastSelectCityOn()
                updateBeymenFast(this@ProductListFragment, flag, true)
            } else {
                this@ProductListFragment._binding.composeBeymenFast.visibility = View.GONE
            }
        }

        // A change of the fast-delivery flag resets the list: it adds or removes the location
        // filters, scrolls to the top, clears items and requests page 1 again, unless page 1 is
        // already loading with those filters (the flag's first value, set on the first resume) or
        // an http link is still being resolved (its answer requests page 1 itself).
        // The 40-item threshold picks an animated scroll for short lists and a jump for long ones.
        getSearchViewModel().fastDeliverySelected.observe(viewLifecycleOwner) { isSelected ->
            if (isLoading && pageNumber == 1 && queryParams.containsKey("cityId") == isSelected) return@observe
            if (!isSearch && link?.startsWith("http") == true && getSearchViewModel().deepLinkResult.value == null) return@observe
            if (isSelected!!) {
                putFilter(
                    "cityId", BeymenApplication.getClientPreferences().getFastSelectedCity().value.toString()
                )
                putFilter(
                    "districtId", BeymenApplication.getClientPreferences().getFastSelectedDistrict().value.toString()
                )
            } else {
                removeFilter("cityId")
                removeFilter("districtId")
            }
            updateBeymenFast(this@ProductListFragment, isSelected, false)
            val count = adapter?.itemCount
            if (count!! <= 40) {
                _binding.searchResultRecycler.smoothScrollToPosition(0)
                _binding.layoutSortFilter.setExpanded(true)
            } else {
                _binding.searchResultRecycler.scrollToPosition(0)
                _binding.layoutSortFilter.setExpanded(true)
            }
            // Both the fragment's list and the adapter's own list are emptied before page 1 is
            // requested.
            items.clear()
            adapter?.clearItems()
            pageNumber = 1
            requestProducts()
        }
    }

    /**
     * Adds a new empty horizontal row to the sub-category container and returns it for the caller
     * to fill.
     */
    fun addRowLayout(): LinearLayout {
        val layout: LinearLayout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.HORIZONTAL
        _binding.subCategoriesLayout.addView(layout)
        _binding.subCategoriesLayout.invalidate()
        return layout
    }

    /**
     * includeContents is written as false and, on page 1, written again as true. includeDocuments
     * and includeFacets are written only when the key is absent, so a value from an earlier page
     * is kept.
     */
    fun addDefaultParams() {
        putFilter("includeContents", "false")
        if (pageNumber == 1) {
            putFilter("includeContents", "true")
            putFilter("includeFacets", "true")
        }
        if (!queryParams.containsKey("includeDocuments")) {
            putFilter("includeDocuments", "true")
        }
        if (!queryParams.containsKey("includeFacets")) {
            putFilter("includeFacets", "false")
        }
    }

    /**
     * For example, 20 loaded out of 135 gives "(20 / 135 " plus the product label and ")".
     */
    fun updateProductCountText() {
        val productCount = _binding.toolBarBinding.productCount
        productCount.text = "(" + loadedCount + " / " + totalCount + " " + getString(R.string.product_label) + ")"
    }

    /**
     * Route choice: a non-empty queryString without baseUrl is completed and fetched as a URL. A
     * queryString that contains baseUrl goes to productListService, as does an empty one outside
     * search mode. An empty one in search mode uses productListSearchService and also asks for
     * search ads.
     */
    fun requestProducts() {
        isLoading = true
        // These flags are written into queryParams on every call, so each request carries the
        // current values.
        putFilter("IsRequestUserFiltered", isRequestUserFiltered.toString())
        putFilter("filterSelection", filterSelection.toString())
        putFilter("IsNerSearchActive", "true")

        if (BeymenApplication.getClientPreferences().getUser() == null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null
            && BeymenApplication.getClientPreferences().getString("GuestUserGender") != ""
        ) {
            val genderCustomerId = BeymenApplication.getClientPreferences().getString("GuestUserGender")
            putFilter("GuestCustomerGenderType", genderCustomerId)
        }

        addDefaultParams()
        @Suppress("UNCHECKED_CAST")
        val filterOptionsMap = joinFilterOptions(this.filterOptions as HashMap<String?, List<String>>)

        @Suppress("UNCHECKED_CAST")
        val queryParamsMap = joinFilterOptionsMap(queryParams as Map<String, List<String>>)
        val isQueryEmpty: Boolean
        if (queryString.length != 0) {
            isQueryEmpty = false
        } else {
            isQueryEmpty = true
        }
        if (!isQueryEmpty) {
            // The appended parameters are only added when they are missing, so a queryString
            // reused across pages does not gain duplicates. The exception is
            // GuestCustomerGenderType, which is appended on every call.
            if (!queryString.contains(baseUrl)) {
                val missingIncludeContents: Boolean
                if (!queryString.contains("includeContents")) {
                    missingIncludeContents = true
                } else {
                    missingIncludeContents = false
                }
                val isFirstPage: Boolean
                if (pageNumber != 1) {
                    isFirstPage = false
                } else {
                    isFirstPage = true
                }
                // includeContents is added only for page 1 and only once.
                if (missingIncludeContents && isFirstPage) {
                    val queryStringBuilder = StringBuilder()
                    queryStringBuilder.append(queryString)
                    queryStringBuilder.append("&includeContents=true")
                    queryString = queryStringBuilder.toString()
                }

                if (BeymenApplication.getClientPreferences().getUser() == null
                    && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null
                    && BeymenApplication.getClientPreferences().getString("GuestUserGender") != ""
                ) {
                    val genderCustomerId = BeymenApplication.getClientPreferences().getString("GuestUserGender")
                    queryString = queryString + "&GuestCustomerGenderType=" + genderCustomerId
                }

                if (!queryString.contains("CustomerSessionId")) {
                    val customerSessionID = "&CustomerSessionId=" + Utils.getDeviceIdentifier(requireContext())
                    queryString = queryString + customerSessionID
                }
                // On the first call "&IsFirstRequest=true" is appended. On later calls the
                // opposite text is swapped, so "IsFirstRequest=true" becomes
                // "IsFirstRequest=false".
                if (!queryString.contains("IsFirstRequest")) {
                    val isFirstRequestStr: String = isFirstRequest.toString()
                    queryString = queryString + "&IsFirstRequest=" + isFirstRequestStr
                } else {
                    queryString = queryString.replace("IsFirstRequest=${!isFirstRequest}", "IsFirstRequest=$isFirstRequest")
                }
                // With fast delivery on, city and district are appended to queryString once and
                // also mirrored into queryParams.
                if (BeymenApplication.getClientPreferences().getFastSelectCityOn()) {
                    if (!queryString.contains("cityId")) {
                        val cityId = "&cityId=" + BeymenApplication.getClientPreferences().getFastSelectedCity().value
                        queryString = queryString + cityId
                        val districtId = "&districtId=" + BeymenApplication.getClientPreferences().getFastSelectedDistrict().value
                        queryString = queryString + districtId
                    }
                    putFilter(
                        "cityId", BeymenApplication.getClientPreferences().getFastSelectedCity().value.toString()
                    )
                    putFilter(
                        "districtId", BeymenApplication.getClientPreferences().getFastSelectedDistrict().value.toString()
                    )
                } else {
                    removeFilter("cityId")
                    removeFilter("districtId")
                }
                getSearchViewModel().getListFromUrl(baseUrl + queryString)
            } else {
                // A queryString that already holds the full base URL is sent through the map-based
                // service instead.
                requestSource = "product_list"
                getSearchViewModel().productListService(
                    filterOptionsMap,
                    pageNumber,
                    Utils.getDeviceIdentifier(this.requireContext()),
                    isFirstRequest,
                    queryParamsMap
                )
            }
        } else if (requestSource != "Search" && !isSearch) {
            requestSource = "Category"
            getSearchViewModel().productListService(
                filterOptionsMap,
                pageNumber,
                Utils.getDeviceIdentifier(this.requireContext()),
                isFirstRequest,
                queryParamsMap
            )
        } else {
            requestSource = "search_results"
            // The search service is queried with the title taken from the "q" parameter or the
            // "title" argument; search ads use the stored "sessionId" preference.
            getSearchViewModel().productListSearchService(
                title,
                filterOptionsMap,
                pageNumber,
                Utils.getDeviceIdentifier(this.requireContext()),
                isFirstRequest,
                queryParamsMap
            )
            getSearchViewModel().getSearchAds(
                BeymenApplication.getClientPreferences().getString("sessionId"),
                title
            )
        }
        // Cleared after any route, so only the first request of this fragment sends true.
        isFirstRequest = false
    }

    fun getSearchViewModel(): SearchResultViewModel {
        return searchViewModelLazy.value
    }

    /**
     * Parses baseUrl + queryString into queryParams. The "siralama" values are collapsed into one
     * comma-joined value, so ["a","b"] becomes "a,b" and a missing key gives "". The title comes
     * from "q", and headerTitle is filled from it only when headerTitle is empty.
     */
    fun parseInitialUrl() {
        try {
            this.queryParams = parseQueryParams(URL(baseUrl + queryString))

            putFilter(
                "siralama",
                joinListToString(queryParams["siralama"])
            )
            title = joinListPlain(queryParams["q"])
            if (headerTitle.length == 0) {
                headerTitle = title.toString()
            }
            if (queryString.contains("/search?")) {
                requestSource = "Search"
            }
        } catch (e: UnsupportedEncodingException) {
            // Parsing errors are only printed; whatever was set before the exception stays in
            // place.
            e.printStackTrace()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * Works on a copy and assigns it back; removing a missing key changes nothing.
     */
    fun removeFilter(key: String) {
        val queryParams = this.queryParams.toMutableMap()
        queryParams.remove(key)
        this.queryParams = queryParams
    }
}
