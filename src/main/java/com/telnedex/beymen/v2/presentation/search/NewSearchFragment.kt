/*
 * Runs the search screen. It ties a floating search bar to SearchViewModel and sends typed text
 * through SearchViewListener into updateSuggestions. That method shows or hides the result
 * containers by query length and debounces the quick-search and product-list requests. Keyboard
 * submits, suggestion taps and onSuggestionSelected all end in performSearch, which adds fixed
 * keys to searchParams and requests a product list. Results come back through the five LiveData
 * observed in onViewCreated, each with its own SearchObserver. Those observers, SearchViewListener
 * and SearchMenuPageChangeCallback read and write this fragment's public fields, such as
 * currentQuery, selectedTabPosition and the menu texts.
 */
package com.telnedex.beymen.v2.presentation.search

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.facebook.appevents.AppEventsLogger
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.adapter.SearchHomeAdapter
import com.telnedex.beymen.databinding.FragmentSearch2Binding
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.responses.SuggestItem
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.SearchParams
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.v2.analytics.DornetraManagerV2
import com.telnedex.beymen.v2.presentation.ui.components.BottomAppBarLabel
import com.telnedex.beymen.viewmodel.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicInteger

class NewSearchFragment : BaseFragment(), IOnBackPressed {

    /**
     * Supplied by Koin; its LiveData are observed in onViewCreated, and its search calls are made
     * from updateSuggestions, performSearch and onResume.
     */
    val viewModel : SearchViewModel by viewModel()
    private val navController by lazy { findNavController() }
    /**
     * Assigned in onCreateView, so any use before that, such as from a listener firing early,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentSearch2Binding
    var shouldRefresh: Boolean = true
    var isRemovingSuggestion = false
    /**
     * Holds the latest text given to updateSuggestions. The delayed runnables read it when they
     * run, not when they are posted, so a request always uses the newest text.
     */
    var currentQuery = ""
    val visibleSuggestions: ArrayList<SearchSuggestionItem> = ArrayList()
    /**
     * Created with the no-argument constructor, so it posts to the thread that builds the
     * fragment, which is the main thread here. updateSuggestions clears its pending posts on each
     * keystroke, and onDestroyView clears them too.
     */
    private val debounceHandler = Handler()
    /**
     * Decides in the bind callback whether a row shows the left icon, and is the list that
     * suggestion taps are matched against.
     */
    private val recentSuggestions: ArrayList<SearchSuggestionItem> = arrayListOf()
    /**
     * Declared read-only but backed by a mutable map, which putSearchParam depends on. It is
     * joined into a filter string for each product-list request.
     */
    var searchParams: Map<String, List<String>> = mutableMapOf()
    private val categories: ArrayList<CategoryModel> = ArrayList()
    var lastSearchItem: SearchSuggestionItem? = null
    lateinit var adapter: SearchHomeAdapter
    /**
     * Written by SearchMenuPageChangeCallback on each page change and read by the
     * suggestions-height listener, where position 8 blocks the visibility changes.
     */
    val selectedTabPosition = AtomicInteger()
    val suggestItems: ArrayList<SuggestItem> = ArrayList()
    var screenName = "/search"
    var selectedMenuText = ""
    var lastMenuText = ""
    private var lastSelectedItem: SearchSuggestionItem? = null
    // Set when a search is sent; the product response is handled once and clears it.
    var isAwaitingProducts = false
    var clickedItem: SearchSuggestionItem? = null
    var shouldUpdateQuery = false
    val resultItems: ArrayList<SearchSuggestionItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearch2Binding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Resets the screen on each resume: it clears focus and text and requests a quick search with
     * an empty query. A pending deep-link keyword is then applied once, through updateSuggestions.
     */
    override fun onResume() {
        super.onResume()
        shouldRefresh = true
        _binding.floatingSearchView.clearSearchFocus()
        _binding.floatingSearchView.clearQuery()
        currentQuery = ""
        viewModel.productQuickSearch(currentQuery)
        if (SearchParams.getInstance().isFromDeeplink) {
            _binding.floatingSearchView.setSearchFocused(true)
            val searchParamsX: SearchParams = SearchParams.getInstance()
            val text = searchParamsX.searchKeyword
            if (text != null) {
                // The trim treats spaces and control characters as blank, so a keyword of "  " is
                // neither shown nor searched.
                if (text.trim { it <= ' ' }.isNotEmpty()) {
                    _binding.floatingSearchView.setSearchText(text)
                    updateSuggestions(text)
                }
            }
            // Both the keyword and the flag are reset even when the keyword was null or blank, so
            // the deep link is used only once.
            SearchParams.getInstance().searchKeyword = null
            SearchParams.getInstance().isFromDeeplink = false
        }
        // These lines run after updateSuggestions, so even the deep-link path ends with the
        // suggestion container and the product title hidden.
        _binding.llSearchSuggestionContainer.visibility = View.GONE
        _binding.clProductSearchTitle.visibility = View.GONE
    }

    companion object {
        /**
         * Takes the window token from the focused view. When nothing has focus, it makes a new
         * View so the call still has a view to ask.
         */
        fun hideKeyboard(activity: FragmentActivity) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view: View? = activity.currentFocus
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }



    override fun onBackPressed() {
        navController.popBackStack()
    }

    // The debounced searches need the activity: none may run once the view is gone.
    override fun onDestroyView() {
        debounceHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Sets up the HomeActivity toolbar for search. The cast throws if the fragment is hosted by
     * any other activity.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).apply {
            toolbar.visibility = View.VISIBLE
            mainLogo.visibility = View.GONE
            titleText.visibility = View.VISIBLE
            toolbar.setBackgroundColor(Color.WHITE)
            toolbarBackground.setBackgroundColor(Color.WHITE)
            titleText.text = getString(R.string.search_title)
        }
    }

    /**
     * Observers are registered with viewLifecycleOwner, so they stop when the view is destroyed.
     * Each LiveData gets its own SearchObserver with a distinct number.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true
        viewModel.deleteSearchLogStatus.observe(viewLifecycleOwner, SearchObserver(this, 3))
        viewModel.searchSuggestions.observe(viewLifecycleOwner, SearchObserver(this, 4))
        viewModel.addSearchLogStatus.observe(viewLifecycleOwner, SearchObserver(this, 0))
        viewModel.quickSearchResult.observe(viewLifecycleOwner, SearchObserver(this, 1))
        viewModel.productListSearchResult.observe(viewLifecycleOwner, SearchObserver(this, 2))

        (requireActivity() as HomeActivity).currentTag = "SearchFragment"

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        _binding.lvCategories.layoutManager = mLayoutManager

        // The adapter shares the categories list by reference, so changes to that list appear
        // after the adapter is notified.
        adapter = SearchHomeAdapter(requireActivity(),
            categories,
            object : OnClickInterface {
                override fun onItemClick(position: Int) {
                }

            })
        _binding.lvCategories.setHasFixedSize(true)
        _binding.lvCategories.adapter = adapter

        _binding.floatingSearchView.setOnQueryChangeListener(SearchViewListener(this))
        _binding.floatingSearchView.setDimBackground(true)

        // Membership uses SearchSuggestionItem equality. Recent rows show the left icon, and
        // tapping it clears the whole suggestion list. Other rows set the icon to GONE, so a
        // rebound row does not keep the icon from an earlier item.
        _binding.floatingSearchView.setOnBindSuggestionCallback{ _, leftIcon, textView, item, _ ->
            val suggestionItem: SearchSuggestionItem = item as SearchSuggestionItem
            if (recentSuggestions.contains(suggestionItem)) {
                leftIcon.visibility = View.VISIBLE
                textView.text = suggestionItem.text
                leftIcon.setOnClickListener {
                    _binding.floatingSearchView.clearSuggestions()
                }
            } else {
                leftIcon.visibility = View.GONE
                textView.text = suggestionItem.text
            }
            }

        _binding.floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            // Wraps the submitted text in a new item whose query is that same text.
            override fun onSearchAction(currentQuery: String) {
                val searchSuggestionItem = SearchSuggestionItem(currentQuery)
                searchSuggestionItem.query = currentQuery
                performSearch(searchSuggestionItem)
                hideKeyboard(requireActivity())
            }

            // Matches the tapped item against recent entries by searchUrl and stops at the first
            // match. If the entry has the same query, or has a null query and an empty searchUrl,
            // the tapped item's query and URL are cleared and isRemovingSuggestion becomes true.
            // If the entry has a non-empty URL and no query, the item takes those values and the
            // flag becomes false.
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                val searchSuggestionItem = searchSuggestion as SearchSuggestionItem
                for (item in recentSuggestions) {
                    if (item.searchUrl != null && item.searchUrl == searchSuggestionItem.searchUrl) {
                        if (item.query != null && item.query == searchSuggestionItem.query
                            || item.query == null && item.searchUrl == ""
                        ) {
                            searchSuggestionItem.query = null
                            searchSuggestionItem.searchUrl = null
                            isRemovingSuggestion = true
                            break

                        } else if (item.searchUrl != "" && item.searchUrl != null
                            && item.query == null
                        ) {
                            searchSuggestionItem.query = item.query
                            searchSuggestionItem.searchUrl = item.searchUrl
                            isRemovingSuggestion = false
                            break
                        }
                    }
                }
                performSearch(searchSuggestionItem)
                hideKeyboard(requireActivity())
            }
        })

        // The delete-all tap is handled by SearchClickListener, built with this fragment and the
        // number 3.
        _binding.tvDeleteAllSearches.setOnClickListener(SearchClickListener(this, 3))

        // Nothing changes while the selected tab position is 8. An empty query shows old searches
        // (when there are any); any other query shows the search container.
        _binding.floatingSearchView.setOnSuggestionsListHeightChanged { _ ->
             if(selectedTabPosition.get() != 8) {
                 if (currentQuery.isEmpty() && _binding.llOldSearches.childCount > 0) _binding.llOldSearchContainer.visibility = View.VISIBLE
                 else if (currentQuery.length >= 1) {
                     _binding.llSearchContainer.visibility = View.VISIBLE
                 }
             }
                }
        // A second SearchViewListener instance handles the barcode callback.
        _binding.floatingSearchView.setOnBarkodListener(SearchViewListener(this))

        if (arguments != null) {
            // Replaces the default "/search", which SearchMenuPageChangeCallback passes as the
            // screen name in its analytics events.
            screenName = (requireArguments().getString("screenName") as String?).toString()
        }

        // Works as a one-shot static flag: this view creation focuses the search bar, and
        // resetting the flag stops the next one from doing so.
        if(BaseActivity.bindViewsEnabledFlag) {
            _binding.floatingSearchView.setSearchFocused(true)
            BaseActivity.bindViewsEnabledFlag = false
        }

        BeymenApplication.getClientPreferences().putString("CurrentBottomNavItem", BottomAppBarLabel.SEARCH.labelname)
    }

    /**
     * Adds an empty horizontal row to llOldSearches and returns it for the caller to fill. The
     * height listener checks that container's child count before showing old searches.
     */
    fun createSearchLayout() : LinearLayout {
        val layout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
        }
        _binding.llOldSearches.addView(layout)
        _binding.llOldSearches.invalidate()
        return layout
    }

    /**
     * Sets clickedItem and isAwaitingProducts before the request, so the product response that
     * follows can be tied to this selection.
     */
    fun onSuggestionSelected(item: SearchSuggestionItem) {
        clickedItem = item
        isAwaitingProducts = true
        performSearch(item)
    }

    /**
     * Calls text!!, so a null text throws. Blank text returns with no message. The guest gender is
     * added before the length check, so it stays in searchParams even when the search is rejected.
     * For example, "a" shows a toast and sends nothing, while "ab" sends a request for page 1.
     */
    fun performSearch(searchSuggestionItem: SearchSuggestionItem) {
        if (searchSuggestionItem.text!!.trim { it <= ' ' } == "") {
            return
        }
        if (BeymenApplication.getClientPreferences()
                .getUser() == null && BeymenApplication.getClientPreferences()
                .getString("GuestUserGender") != null && BeymenApplication.getClientPreferences()
                .getString("GuestUserGender") != ""
        ) {
            val tempGuestGender = BeymenApplication.getClientPreferences().getString("GuestUserGender")
            putSearchParam("GuestCustomerGenderType", tempGuestGender)
        }
        // Length is counted after trimming, so " a " counts as one character and is rejected.
        if (searchSuggestionItem.text!!.trim { it <= ' ' }.length < 2) {
            showToast(getString(R.string.search_short_text))
            return
        } else {
            putSearchParam("includeDocuments", "true")
            putSearchParam("includeFacets", "true")
            putSearchParam("includeContents", "true")
            putSearchParam("IsNerSearchActive", "true")

            // Sent to analytics only for searches that pass both checks.
            DornetraManagerV2.dornetraSendSearchPageView(searchSuggestionItem.text)

            viewModel.productListSearchService(
                searchSuggestionItem.text,
                HashMap(),
                1,
                Utils.getDeviceIdentifier(requireActivity()),
                true,
                joinFilterOptionsMap(searchParams)
            )
            // Set only after the request is sent, so a rejected search leaves the earlier item in
            // place.
            lastSearchItem = searchSuggestionItem
        }
    }

    /**
     * Picks a layout by query length. An empty query shows recent searches, runs an empty quick
     * search and logs a Facebook search event with fb_success set to 0. One character clears the
     * suggestions and shows the one-character hint. Two or more characters debounce the requests:
     * typing "ab" and then "abc" within 300 ms sends a single quick search, for "abc".
     */
    fun updateSuggestions(string: String) {
        _binding.llOldSearchContainer.visibility = View.GONE
        currentQuery = string

        if (string.isEmpty()) {
            visibleSuggestions.clear()
            visibleSuggestions.addAll(recentSuggestions)
            _binding.llOldSearchContainer.visibility = View.VISIBLE
            viewModel.productQuickSearch(currentQuery)
            _binding.clProductSearchTitle.visibility = View.GONE
            _binding.tvOneCharacter.visibility = View.GONE
            _binding.llSearchContainer.visibility = View.VISIBLE
            _binding.llSearchSuggestionContainer.visibility = View.GONE

            val logger = AppEventsLogger.newLogger(requireContext())
            val parameter = Bundle()
            parameter.putString("fb_content_type", "product")
            parameter.putString("fb_search_string", currentQuery)
            parameter.putInt("fb_success", 0)
            logger.logEvent("fb_mobile_search", parameter)
        } else if (string.length < 2) {
            _binding.floatingSearchView.swapSuggestions(ArrayList<SearchSuggestion>())
            visibleSuggestions.clear()
            _binding.llSearchSuggestionContainer.visibility = View.GONE
            _binding.tvOneCharacter.visibility = View.VISIBLE
            _binding.llSearchContainer.visibility = View.GONE
            _binding.llOldSearchContainer.visibility = View.GONE
        } else {
            _binding.llSearchContainer.visibility = View.VISIBLE
            _binding.tvOneCharacter.visibility = View.GONE
            // Cancels both runnables left from the previous keystroke, so the 1800 ms product
            // request never runs for text that has since changed.
            debounceHandler.removeCallbacksAndMessages(null)
            debounceHandler.postDelayed({ viewModel.productQuickSearch(currentQuery) }, 300)
            debounceHandler.postDelayed({
                // Passes false where performSearch passes true.
                viewModel.productListSearchService(currentQuery, HashMap(), 1, Utils.getDeviceIdentifier(requireActivity()), false,
                    joinFilterOptionsMap(searchParams)
                )
            }, 1800)
        }
    }

    override fun getLayoutId(): Int {return R.layout.fragment_search2}

    /**
     * Changes the shared map in place through a cast, so the keys put here stay for every later
     * request, including the debounced ones.
     */
    fun putSearchParam(key: String, value: String) {
        val params = searchParams as MutableMap<String?, List<String>>
        putSingleValue(params, key, value)
        searchParams = params as Map<String, List<String>>
    }
}
