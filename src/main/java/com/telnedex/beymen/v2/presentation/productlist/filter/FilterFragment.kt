/*
 * Drives a two-pane filter screen: a list of filter attributes, the options of the selected
 * attribute, and switches for discounted, fast-cargo and in-stock products. On view creation it
 * takes the filter maps from the hosting NewFilterActivity, adds fixed request flags and sends a
 * product list request through FilterViewModel, whose state is observed for the lifetime of the
 * view. updateFilters rebuilds displayedFilters, the shown options and, when no "excluding" entry
 * exists, activeFilters from the filter list it is given together with productListResponse. Two
 * maps are shared: activeFilters, attribute friendly urls to checked option values, and
 * selectedFilters, request flags and switch values. Both go into the request and, on apply or
 * back, to the activity's FilterApplyListener; updateFilters reads binding, so the view must exist
 * first.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.example.tutorialtooltip.viewBinding.BalloonPosition
import com.example.tutorialtooltip.viewBinding.OnTutorialFinish
import com.example.tutorialtooltip.viewBinding.TutorialManager
import com.example.tutorialtooltip.viewBinding.TutorialStep
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.NewAttributeType
import com.telnedex.beymen.adapter.NewFilterAttributeAdapter
import com.telnedex.beymen.databinding.FragmentFilterBinding
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.model.responses.productListResponse.ProductListResponse
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType
import com.telnedex.beymen.viewmodel.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import java.util.stream.IntStream
import org.koin.java.KoinJavaComponent

/**
 * The host activity must be both a FilterApplyListener and a NewFilterActivity: onAttach throws
 * RuntimeException for the first, and onViewCreated and updateEditFilterButton cast to the second,
 * which throws ClassCastException for any other host.
 */
@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_filter

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException, so no binding access may run earlier in the lifecycle.
     */
    lateinit var _binding: FragmentFilterBinding
    private val binding: FragmentFilterBinding
        get() = _binding

    /**
     * Both views belong to the host activity's layout, not this fragment's, and are looked up in
     * onViewCreated; updateEditFilterButton must not run before that lookup.
     */
    private lateinit var tvEditFilter: TextView
    private lateinit var btnEdit: LinearLayout
    /**
     * updateFilters reads filters, customFilters and totalItemCount from this response and indexes
     * its filters with positions computed from the list passed in, so both must hold the same
     * filters in the same order.
     */
    var productListResponse: ProductListResponse? = null
    /**
     * Shared by reference with productFilterAdapter and with the edit screen's arguments;
     * updateFilters clears and refills it in place so the adapter keeps seeing the same list
     * object.
     */
    val displayedFilters = arrayListOf<FiltersItem>()
    /**
     * NewAttributeType.PRICE.value when the selected attribute is the price attribute, otherwise
     * 0; passed to attributeAdapter.setList with each option list.
     */
    var priceTypeValue = 0
    /**
     * Handed to the attribute adapter at construction. updateFilters either refills this list in
     * place or points the field at the selected filter's own option list, and always passes the
     * current list to setList afterwards.
     */
    var attributeOptions = mutableListOf<AttributeOptionListItem>()
    var productFilterAdapter: ProductFilterAdapter? = null
    var attributeAdapter: NewFilterAttributeAdapter? = null
    /**
     * Taken from the activity's isFirstRequest and passed unchanged to both product list service
     * calls.
     */
    private var selectAllVisible: Boolean? = null
    private val selectedOptions = arrayListOf<String>()
    // Friendly urls of the categories whose options are all checked; they go under "excluding"
    var selectedLabels: ArrayList<String>? = null
    var initialFilterState: Map<String, List<String>>? = null
    var previousFilterState: Map<String, List<String>>? = null
    private var optionValues = arrayListOf<String>()
    /**
     * Holds the activity's own filterOptions map: the cast in onViewCreated does not copy, so
     * clearing or filling it here changes the activity's map too.
     */
    var activeFilters: HashMap<String, MutableList<String>> = hashMapOf()
    /**
     * Holds request flags, the custom switch keys and the whitelisted keys of the activity's split
     * query list; joined into the selected query string by fetchProducts.
     */
    var selectedFilters: MutableMap<String, MutableList<String>> = mutableMapOf()
    /**
     * Position in displayedFilters of the attribute whose options are shown; updateFilters sets it
     * to null only when it gets no filters.
     */
    var selectedFilterIndex: Int? = 0
    var totalItemCount: Int? = 0
    var checkedFilterCount = 0
    /**
     * Resolved lazily from Koin on first use, not through Hilt injection, even though the fragment
     * is a Hilt entry point.
     */
    private val filterViewModel: FilterViewModel by KoinJavaComponent.inject(FilterViewModel::class.java)
    /**
     * Chooses between the search and the listing service in fetchProducts and which analytics
     * object the apply and back buttons write to.
     */
    private var sourceScreen: String = ""
    private var searchTerm: String = ""
    var filterApplyListener: FilterApplyListener? = null
    var customFilterModel: CustomFilterModel? = null
    /**
     * Set true by the 24-hour and stock switches, not by the discount switch; sent with
     * applyFilters, and while false updateFilters always refills the option list from the selected
     * filter.
     */
    var filterSelected: Boolean = false
    var isUserFiltered: Boolean = false

    var tutorialManager: TutorialManager? = null
    /**
     * When not blank, updateFilters narrows the shown options through filterOptionsByText before
     * giving them to the adapter.
     */
    var filterSearchText = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is FilterApplyListener) {
            filterApplyListener = context
        } else {
            throw RuntimeException("$context must implement FilterApplyListener")
        }
    }

    var query: String? = null
    var allFilters: List<FiltersItem>? = null
    var visibleFilters: List<FiltersItem>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFilterBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true

        // The callback dismisses a showing tutorial balloon first, then disables itself so the
        // re-dispatched back press reaches the next handler instead of this one again, and
        // re-enables itself so later presses are caught.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    tutorialManager?.let { manager ->
                        manager.dismiss(false)
                        tutorialManager = null
                    }

                    isEnabled = false
                    requireActivity().onBackPressed()
                    isEnabled = true
                }
            },
        )

        // Registered on the view lifecycle owner, so the observer stops when the view is destroyed
        // and is added again for each new view.
        filterViewModel.productListState.observe(
            viewLifecycleOwner,
            FilterFragmentSamAndroidxLifecycleObserverClosure0(FilterFragmentInitObserverClosure(this)),
        )

        val filterActivity = activity as NewFilterActivity
        // Same map instance as the activity's, not a copy; see activeFilters.
        activeFilters = filterActivity.filterOptions as HashMap<String, MutableList<String>>
        isUserFiltered = filterActivity.isRequestUserFiltered

        checkedFilterCount = filterActivity.checkedFilterSize

        sourceScreen = filterActivity.pageType.orEmpty()
        selectAllVisible = filterActivity.isFirstRequest
        searchTerm = filterActivity.query
        val queryList = filterActivity.splitQueryList
        customFilterModel = filterActivity.customFilter

        // Copies only the listed keys from the activity's split query list into selectedFilters
        // and drops all others; for example keys q and foo yield only q. Each copied value must be
        // a MutableList or the cast throws.
        queryList?.keys?.let { keys ->
            val desiredKeys = setOf(
                "link",
                "cityId",
                "districtId",
                "categoryId",
                "title",
                "siralama",
                "includeContents",
                "includeDocuments",
                "includeFacets",
                "indirimliurunler",
                "q",
                "FilterOptions",
                "PageType",
                "outlet",
                "SPLITQUERYLIST",
                "CustomFilters",
            )

            for (key in keys) {
                if (key in desiredKeys) {
                    selectedFilters[key] = queryList[key] as MutableList<String>
                }
            }
        }

        // Runs before fetchProducts so the switch keys taken from the custom filter model are
        // already in selectedFilters when the request query is built.
        updateCustomFilterVisibility()

        fetchProducts()

        // The adapter gets displayedFilters itself, so later in-place rebuilds by updateFilters
        // show up after notifyDataSetChanged.
        productFilterAdapter = ProductFilterAdapter(
            requireContext(),
            displayedFilters,
            FilterFragmentInitAdapterClosure(this),
        )

        attributeAdapter = NewFilterAttributeAdapter(
            attributeOptions,
            customFilterModel,
            FilterFragmentInitAdapterClosure2(this),
            FilterFragmentInitAdapterClosure3(this),
        )

        binding.filterRecycler.adapter = productFilterAdapter
        binding.filterAttributeRecycler.adapter = attributeAdapter

        productFilterAdapter?.apply {
            filterList = displayedFilters
            notifyDataSetChanged()
        }

        // Tries to select the first attribute by clicking its row; the nullable chain skips the
        // click when no view holder is bound at position 0.
        if (displayedFilters.isNotEmpty()) {
            binding.filterRecycler.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }

        binding.searchAttributeInput.addTextChangedListener(FilterFragmentInitSearchQueryChangeListtenerClosure(this))

        // Sends both maps to the activity and then records the formatted filters on the analytics
        // object for the source screen; a sourceScreen outside the listed values records nothing.
        // The back button repeats the same steps.
        binding.applyButton.setOnClickListener {
            filterApplyListener?.applyFilters(activeFilters, customFilterModel, selectedFilters, filterSelected)

            when (sourceScreen) {
                "category_page" -> {
                    // Only the category branch also stores query, as text, in addition to the
                    // filter list and filter values.
                    Analytics.category?.category = query.toString()
                    Analytics.category?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                    Analytics.category?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                }

                "shopping_page" -> {
                    Analytics.shopping?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.shopping?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "home_page" -> {
                    Analytics.home?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.home?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "search_results" -> {
                    Analytics.search?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.search?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "discover_products_page" -> {
                    Analytics.discoverProducts?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.discoverProducts?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "collection_page" -> {
                    Analytics.collections?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.collections?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }
            }
        }

        // The first tap marks the tutorial as shown under a boolean key and dismisses any balloon;
        // this key differs from the int counter that updateFilters checks before showing the
        // balloon.
        binding.searchBarLayout.setOnClickListener {
            // İlk kez tıklanıyorsa gizle
            if (!BeymenApplication.clientPreferences.getBoolean(
                    "filterPageTutorialShown",
                )
            ) {
                BeymenApplication.clientPreferences.putBoolean("filterPageTutorialShown", true)
                if (tutorialManager != null) {
                    tutorialManager?.dismiss(false)
                    tutorialManager = null
                }
            }
        }

        btnEdit = requireActivity().findViewById(R.id.btnEdit)
        var backButton = requireActivity().findViewById<ImageView>(R.id.ivBack)

        val titleText = requireActivity().findViewById<TextView>(R.id.tvTitleFilter)
        tvEditFilter = requireActivity().findViewById<TextView>(R.id.tvEditFilter)
        val clearFilterText = requireActivity().findViewById<TextView>(R.id.tvClearFilter)

        // One bundle and one edit fragment per view creation, reused for every tap on the edit
        // button; each tap rewrites the arguments with the current filters and custom model.
        val bundle = Bundle()
        val filterEditFragment = FilterEditFragment()
        clearFilterText.visibility = View.GONE
        titleText.text = getString(R.string.filter)

        // Needs btnEdit and tvEditFilter, which were assigned just above.
        updateEditFilterButton()

        btnEdit.setOnClickListener {
            // The edit screen lists the checked options of the filters shown here
            bundle.putParcelableArrayList("filterList", displayedFilters)
            bundle.putParcelable("customFilters", customFilterModel)
            filterEditFragment.arguments = bundle
            val fragmentManager = requireActivity().supportFragmentManager
            // The edit screen takes the container; its back and apply buttons pop it again.
            fragmentManager.beginTransaction().replace(R.id.container, filterEditFragment).addToBackStack(null).commit()
        }

        // Applies and logs like the apply button, then triggers a back press that goes through the
        // callback registered above, so any tutorial balloon is dismissed before the activity
        // handles it.
        backButton.setOnClickListener {
            filterApplyListener?.applyFilters(activeFilters, customFilterModel, selectedFilters, filterSelected)

            when (sourceScreen) {
                "category_page" -> {
                    Analytics.category?.category = query.toString()
                    Analytics.category?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                    Analytics.category?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                }

                "shopping_page" -> {
                    Analytics.shopping?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.shopping?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "home_page" -> {
                    Analytics.home?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.home?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "search_results" -> {
                    Analytics.search?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.search?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "discover_products_page" -> {
                    Analytics.discoverProducts?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.discoverProducts?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }

                "collection_page" -> {
                    Analytics.collections?.Filter = FilterAnalytics.getFormattedFilter(
                        selectedFilters as Map<String, List<String?>?>?,
                    )
                    Analytics.collections?.FilterList =
                        FilterAnalytics.getFormattedFilterList(selectedFilters as Map<String, List<String?>?>?)
                }
            }

            requireActivity().onBackPressed()
        }
    }

    /**
     * Shows each of the three custom filter layouts only when its flag on customFilterModel holds,
     * then syncs the switch states and selectedFilters with the model's selected flags before
     * wiring the user listeners.
     */
    private fun updateCustomFilterVisibility() {
        if (customFilterModel?.showDiscountedProductFilter.toBoolean()) {
            binding.discountProductLayout.visibility = View.VISIBLE
        } else {
            binding.discountProductLayout.visibility = View.GONE
        }

        if (customFilterModel?.showTwentyFourHoursCargoFilter.toBoolean()) {
            binding.twentyFourHourLayout.visibility = View.VISIBLE
        } else {
            binding.twentyFourHourLayout.visibility = View.GONE
        }

        if (customFilterModel?.showStockAvaliableFilter.toBoolean()) {
            binding.stockAvailableLayout.visibility = View.VISIBLE
        } else {
            binding.stockAvailableLayout.visibility = View.GONE
        }

        // Listeners are removed before isChecked is set so these programmatic changes do not fire
        // them; each listener ends in applyButton.performClick, which would apply the filters and
        // log analytics.
        binding.discountProductSwitch.setOnCheckedChangeListener(null)
        binding.twentyFourHourSwitch.setOnCheckedChangeListener(null)
        binding.stockAvailableSwitch.setOnCheckedChangeListener(null)
        // A selected flag both checks the switch and adds its key; an unselected one unchecks it
        // and removes the key, so selectedFilters matches the model after each call.
        if (customFilterModel?.discountedProductFilterSelected.toBoolean()) {
            binding.discountProductSwitch.isChecked = true
            addSelectedFilter("indirimliurunler", "evet")
        } else {
            binding.discountProductSwitch.isChecked = false
            selectedFilters.remove("indirimliurunler")
        }

        if (customFilterModel?.twentyFourHoursFilterSelected.toBoolean()) {
            binding.twentyFourHourSwitch.isChecked = true
            addSelectedFilter("yirmidortsaattekargo", "evet")
            filterSelected = true
        } else {
            binding.twentyFourHourSwitch.isChecked = false
            selectedFilters.remove("yirmidortsaattekargo")
        }

        if (customFilterModel?.stockAvaliableFilterSelected.toBoolean()) {
            binding.stockAvailableSwitch.isChecked = true
            addSelectedFilter("stockavaliable", "true")
            filterSelected = true
        } else {
            binding.stockAvailableSwitch.isChecked = false
            selectedFilters.remove("stockavaliable")
        }

        // Each user toggle applies at once through the apply button. Unchecking removes the
        // "fiyat" key as well as the switch's own key, and checking leaves filterSelected
        // unchanged for this switch.
        binding.discountProductSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addSelectedFilter("indirimliurunler", "evet")
            } else {
                selectedFilters.remove("fiyat")
                selectedFilters.remove("indirimliurunler")
            }
            binding.applyButton.performClick()
        }

        // The label text is replaced only when settings exist and carry a non-empty display name;
        // otherwise the layout's own text stays.
        var settings = BeymenApplication.clientPreferences.settings
        if (settings != null) {
            val twentyFourHoursCargoDisplayName = settings.twentyFourHoursCargoDisplayName
            if (twentyFourHoursCargoDisplayName != null && twentyFourHoursCargoDisplayName.length > 0) {
                binding.twentyFourHourText.text = "Sadece Hızlı Teslimat Ürünleri"
            }
        }

        // Same pattern as the discount switch, except that checking also sets filterSelected.
        binding.twentyFourHourSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addSelectedFilter("yirmidortsaattekargo", "evet")
                filterSelected = true
            } else {
                selectedFilters.remove("fiyat")
                selectedFilters.remove("yirmidortsaattekargo")
            }
            binding.applyButton.performClick()
        }
        // Stores "true" as the value, where the other two switches store "evet".
        binding.stockAvailableSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addSelectedFilter("stockavaliable", "true")
                filterSelected = true
            } else {
                selectedFilters.remove("fiyat")
                selectedFilters.remove("stockavaliable")
            }
            binding.applyButton.performClick()
        }
    }

    /**
     * Keeps, in their original order, the options whose valueText contains the current search
     * input as a case-insensitive substring after clearTurkishChars runs on both sides. Whatever
     * clearTurkishChars returns is quoted, so regex metacharacters in it match literally. An empty
     * input matches every option, and a null list gives an empty list.
     */
    fun filterOptionsByText(attributeOptions: List<AttributeOptionListItem>?): ArrayList<AttributeOptionListItem> {
        val filteredOptions = ArrayList<AttributeOptionListItem>()

        if (attributeOptions != null) {
            for (i in attributeOptions.indices) {
                val query = binding.searchAttributeInput.text.toString()
                val normalizedSubQuery = StringUtils.clearTurkishChars(query)
                val pattern = Pattern.compile(
                    Pattern.quote(normalizedSubQuery),
                    Pattern.CASE_INSENSITIVE,
                )
                val matcher = pattern.matcher(StringUtils.clearTurkishChars(attributeOptions[i].valueText.orEmpty()))
                if (matcher.find()) {
                    filteredOptions.add(attributeOptions[i])
                }
            }
        }

        return filteredOptions
    }

    internal fun updateFilters(filters: List<FiltersItem>?) {
        // Maps the attribute id of the filter shown at the remembered position to its position in
        // the new list, falling back to position 0 when none is shown there or no filter has that
        // id. For example, if id 7 sits at index 2 the result is 2; if absent the result is 0. With
        // no filters at all nothing is selected.
        val selectedAttributeId = selectedFilterIndex?.let { displayedFilters.getOrNull(it) }?.attribute?.id
        selectedFilterIndex = filters?.takeIf { it.isNotEmpty() }?.let { list ->
            IntStream.range(0, list.size)
                .filter { selectedAttributeId != null && list[it].attribute?.id == selectedAttributeId }
                .findFirst()
                .orElse(0)
        }
        // Looked up in the new filter list rather than in displayedFilters, so attributeId names
        // the attribute that should stay selected after the rebuild below.
        val filter = selectedFilterIndex?.let { filters?.get(it) }?.attribute
        // Null when no filter is selected, so the category's empty filter list is told below.
        val attributeId = filter?.id

        // Cleared in place because productFilterAdapter holds this same list.
        displayedFilters.clear()

        // Reads productListResponse at the index computed against the filters parameter, which
        // assumes both lists line up; an index past the response's list throws.
        val isSelectAllVisible = selectedFilterIndex?.let { index ->
            productListResponse?.filters?.get(index)?.attribute?.isSelectAllVisible
        }

        // The attribute adapter gets the selected filter's friendly url only when that filter has
        // options; otherwise it keeps the previous one.
        selectedFilterIndex?.let { index ->
            val attributeList =
                productListResponse?.filters?.get(index)?.attributeOptionList

            if (!attributeList.isNullOrEmpty()) {
                val friendlyUrl =
                    productListResponse?.filters?.get(index)?.attribute?.friendlyUrl
                attributeAdapter?.updateFriendlyUrl(friendlyUrl.orEmpty())
            }
        }

        // The outlet and otomatik-filtreler filters keep only options whose value is an
        // activeFilters key, or every option when their own friendly url is a key. For example,
        // options a and b with only key a active leave just a. Other filters pass through
        // unchanged, so indexes match the input list.
        filters?.forEach { filter ->
            val displayedFilter =
                if (filter.attribute?.friendlyUrl == "outlet" || filter.attribute?.friendlyUrl == "otomatik-filtreler") {
                    FiltersItem(
                        filter.attribute,
                        filter.attributeOptionList?.filter { option ->
                            (activeFilters.containsKey(option.value) || activeFilters.containsKey(
                                filter.attribute?.friendlyUrl.orEmpty(),
                            ))
                        },
                    )
                } else {
                    filter
                }
            displayedFilters.add(displayedFilter)
        }

        // A missing flag counts as false.
        val selectAll =
            isSelectAllVisible ?: false
        attributeAdapter?.setShowAllSelected(selectAll)

        // Sets the selected position on both the field and the adapter wherever the kept attribute
        // id appears in the rebuilt list.
        displayedFilters.forEachIndexed { index, filterItem ->
            if (filterItem.attribute?.id == attributeId) {
                selectedFilterIndex = index
                productFilterAdapter?.selectedPosition = index
                productFilterAdapter?.notifyDataSetChanged()
            }
        }

        // Replaced from the response before updateCustomFilterVisibility runs, so the switches
        // follow the server's state; a null response sets the model to null.
        customFilterModel = productListResponse?.customFilters

        // With no filters only the toast is shown, and the rest of the rebuild is skipped.
        if (displayedFilters.isEmpty()) {
            showToast(getString(R.string.no_filter_for_category))
        } else {
            updateCustomFilterVisibility()

            // The index is non-null here: a non-empty displayedFilters means filters was
            // non-empty, which always yields an index.
            val selectedFilterValues =
                activeFilters[displayedFilters[selectedFilterIndex!!].attribute?.friendlyUrl]
            val filterOptions =
                displayedFilters[selectedFilterIndex!!].attributeOptionList
            val containsExcluding =
                activeFilters.containsKey("excluding")

            // The options are refilled in place when filterSelected is false, or when this
            // attribute has no active values and no "excluding" key exists; the selected filter
            // must then have a non-null option list. Otherwise the field points at that filter's
            // own list and priceTypeValue keeps its previous value.
            if (!filterSelected ||
                selectedFilterValues == null && !containsExcluding
            ) {
                attributeOptions.clear()
                priceTypeValue =
                    if (displayedFilters[selectedFilterIndex!!].attribute?.id == NewAttributeType.PRICE.value) NewAttributeType.PRICE.value else 0
                attributeOptions.addAll(
                    displayedFilters[selectedFilterIndex!!].attributeOptionList!!,
                )
            } else {
                attributeOptions = filterOptions as MutableList<AttributeOptionListItem>
            }

            totalItemCount = productListResponse?.totalItemCount
            // The show_results string gets the response's total item count as its format argument.
            binding.applyButton.text = getString(R.string.show_results, totalItemCount)

            productFilterAdapter?.apply {
                filterList = displayedFilters
                notifyDataSetChanged()
            }

            if (selectedFilterIndex != null &&
                displayedFilters.size > selectedFilterIndex!! &&
                displayedFilters[selectedFilterIndex!!].attributeOptionList != null
            ) {
                displayedFilters.forEachIndexed { _, filterItem ->
                    if (filterItem.attribute?.id == NewAttributeType.PRICE.value) {
                    }
                }

                // Blank search text gives the adapter the whole option list; otherwise only the
                // options matching the search input.
                if (filterSearchText.isBlank()) {
                    attributeAdapter?.setList(priceTypeValue, attributeOptions)
                } else {
                    attributeAdapter?.setList(
                        priceTypeValue,
                        filterOptionsByText(attributeOptions),
                    )
                }
            }

            // Rebuilds activeFilters from the server's checked options only when no "excluding"
            // values exist; every attribute must carry a non-null checkedOptionCount and, when it
            // is above zero, a non-null option list.
            productListResponse?.filters?.filterNotNull()?.let { filters ->

                if (activeFilters["excluding"].isNullOrEmpty()) {
                    activeFilters.clear()
                    filters.forEach { filter ->
                        if (filter.attribute?.checkedOptionCount!! > 0) {
                            val filters = ArrayList<String>()

                            val friendlyUrl = filter.attribute?.friendlyUrl.toString()
                            // For price attributes, each checked option adds the model's
                            // filteredMin and filteredMax to minfiyat and maxfiyat, skipping empty
                            // bounds. Two checked options with filteredMin "100" give minfiyat
                            // ["100", "100"], and the attribute's own key is not written.
                            if (friendlyUrl == "fiyat" || friendlyUrl == "minfiyat" || friendlyUrl == "maxfiyat") {
                                var minPriceList: ArrayList<String> = ArrayList()
                                var maxPriceList: ArrayList<String> = ArrayList()
                                filter.attributeOptionList!!.forEach { option ->
                                    if (option.isChecked == true) {
                                        if (!customFilterModel?.priceFilter?.filteredMin.isNullOrEmpty()) {
                                            minPriceList.add(customFilterModel?.priceFilter?.filteredMin.toString())
                                            activeFilters["minfiyat"] = minPriceList
                                        }
                                        if (!customFilterModel?.priceFilter?.filteredMax.isNullOrEmpty()) {
                                            maxPriceList.add(customFilterModel?.priceFilter?.filteredMax.toString())
                                            activeFilters["maxfiyat"] = maxPriceList
                                        }
                                    }
                                }
                            } else {
                                // Other attributes store the values of their checked options under
                                // their friendly url.
                                filter.attributeOptionList!!.forEach { option ->
                                    if (option.isChecked == true) {
                                        filters.add(option.value.toString())
                                    }
                                }
                                activeFilters[filter.attribute?.friendlyUrl.toString()] = filters
                            }
                        }
                    }
                }
            }

            binding.searchAttributeInput.hint =
                buildString {
                    append(displayedFilters[selectedFilterIndex!!].attribute?.displayName)
                    append(" arayın")
                }

            // The search bar appears only when the selected filter has ten or more options; that
            // option list must be non-null.
            if (displayedFilters[selectedFilterIndex!!].attributeOptionList?.size!! >= 10) {
                binding.searchBarLayout.visibility = View.VISIBLE
            } else {
                binding.searchBarLayout.visibility = View.GONE
            }

            val clientPreferences = BeymenApplication.clientPreferences
            val sfSettings = clientPreferences.sfSettingsResponse

            val isTutorialShown =
                clientPreferences.getInt("filterPageTutorialShownCount", 0)
            val isNullOrEmpty = attributeOptions.isNullOrEmpty()

            // The balloon is offered only while the shown counter is still 0, settings exist,
            // same-day delivery is not explicitly false and options are shown. A null flag also
            // passes.
            if (sfSettings != null &&
                isTutorialShown <= 0 &&
                sfSettings.isSameDayDeliveryActive != false &&
                !isNullOrEmpty
            ) {
                val targetId =
                    if (BuildConfig.FLAVOR == "sitBeymen" || BuildConfig.FLAVOR == "sitBeymenClub") {
                        98786
                    } else {
                        103970
                    }

                // The target option id depends on the build flavor; when the shown options lack
                // it, updateFilters returns here with nothing further to do.
                val targetPosition =
                    attributeOptions.indexOfFirst { it.id == targetId }.takeIf { it != -1 } ?: return

                // One is added to the adapter position when the selected attribute has
                // isSelectAllVisible set, before scrolling to it.
                val isLastSelected =
                    selectedFilterIndex?.let { index ->
                        displayedFilters[index]
                            .attribute
                            ?.isSelectAllVisible
                    } ?: false

                val selectAllOffset = if (isLastSelected) 1 else 0
                binding.filterAttributeRecycler.scrollToPosition(targetPosition + selectAllOffset)

                // Posted so the view holder is looked up after the scroll is applied; when it is
                // still not bound the runnable returns without showing the balloon or writing the
                // counter, so a later updateFilters can try again.
                Runnable {
                    val target = binding.filterAttributeRecycler
                        .findViewHolderForAdapterPosition(targetPosition + selectAllOffset)?.itemView ?: return@Runnable
                    tutorialManager = TutorialManager(
                        requireActivity(),
                        listOf(
                            TutorialStep(
                                targetView = target,
                                title = "Hızlı",
                                description = sfSettings.getTypeFromTutorials(TutorialPageType.FilterPage.type)
                                    .firstOrNull()?.text?.takeIf { it.isNotEmpty() }
                                    ?: getString(R.string.same_day_delivery),
                                balloonPosition = BalloonPosition.AUTO,
                            ),
                        ),
                        OnTutorialFinish { },
                    ).apply { start() }

                    // Written only after the balloon has started, so the balloon is shown at most
                    // once per stored counter.
                    clientPreferences.putInt("filterPageTutorialShownCount", 1)
                }.let { runnable ->
                    binding.filterAttributeRecycler.post(runnable)
                }
            }
        }
    }

    /**
     * Shows loading, adds the guest gender for users without an account and the fixed request
     * flags to selectedFilters, joins both maps into query strings and requests page 1. Search
     * results use the stored search term with the search service; every other source uses the
     * listing service.
     */
    fun fetchProducts() {
        showLoading()
        if (BeymenApplication.clientPreferences.user == null &&
            BeymenApplication.clientPreferences.getString("GuestUserGender") != null &&
            BeymenApplication.clientPreferences.getString("GuestUserGender") != ""
        ) {
            addSelectedFilter(
                "GuestCustomerGenderType",
                BeymenApplication.clientPreferences.getString("GuestUserGender"),
            )
        }

        if (BeymenApplication.clientPreferences.user == null &&
            BeymenApplication.clientPreferences.getString("GuestUserGender") != null &&
            BeymenApplication.clientPreferences.getString("GuestUserGender") != ""
        ) {
            addSelectedFilter(
                "GuestCustomerGenderType",
                BeymenApplication.clientPreferences.getString("GuestUserGender"),
            )
        }

        addSelectedFilter("includeDocuments", "false")
        addSelectedFilter("includeFacets", "true")
        addSelectedFilter("includeContents", "true")
        addSelectedFilter("IsNerSearchActive", "true")
        // Sent as the text "true" or "false" taken from the activity's isRequestUserFiltered flag.
        addSelectedFilter("IsRequestUserFiltered", isUserFiltered.toString())

        val request =
            joinFilterOptionsMap(activeFilters)
        val selectedQuery = joinFilterOptionsMap(selectedFilters)

        val isSearchResults = (sourceScreen == "search_results")

        if (isSearchResults) {
            filterViewModel.productListSearchService(
                searchTerm,
                request,
                1,
                Utils.getDeviceIdentifier(requireContext()),
                selectAllVisible,
                selectedQuery,
            )
        } else {
            filterViewModel.productListService(
                request,
                1,
                Utils.getDeviceIdentifier(requireContext()),
                selectAllVisible,
                selectedQuery,
            )
        }
    }

    /**
     * Reads the activity's current checked filter count rather than the count cached in
     * checkedFilterCount; for example a count of 3 shows the label followed by "(3)".
     */
    fun updateEditFilterButton() {
        if ((activity as NewFilterActivity).checkedFilterSize > 0) {
            btnEdit.visibility = View.VISIBLE
            tvEditFilter.text =
                getString(R.string.editGiftNote) + "(" + (activity as NewFilterActivity).checkedFilterSize + ")"
        } else {
            btnEdit.visibility = View.GONE
        }
    }

    /**
     * Ignores an empty key and a null or empty value; the cast only changes the map's static type
     * to fit putSingleValue, and the same map is written.
     */
    fun addSelectedFilter(key: String, value: String?) {
        if (key.length > 0 && value != null && value.length > 0) {
            @Suppress("UNCHECKED_CAST")
            putSingleValue(selectedFilters as MutableMap<String?, List<String>>, key, value)
        }
    }

    /**
     * Puts the active filters back to a copy taken earlier; nothing takes such a copy yet, so a
     * null state keeps the current selection.
     */
    fun restoreFilterState(state: Map<String, List<String>>?) {
        // Clears first so keys missing from the state are dropped, then copies each value list
        // into a new mutable list so later edits do not touch the state's own lists.
        state ?: return
        activeFilters.clear()
        state.forEach { (key, values) -> activeFilters[key] = values.toMutableList() }
    }
}
