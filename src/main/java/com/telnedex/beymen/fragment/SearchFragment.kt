/*
 * Runs the product search screen: a floating search box with suggestions, past searches and a
 * category list. Typing goes through onQueryChanged, which switches the visible containers by
 * query length and debounces quick-search requests. Submitting goes through searchFor, which
 * validates the text, adds request parameters and either runs productListSearchService in place or
 * hands off to navigateToSearch. navigateToSearch sends analytics, opens the product list and, for
 * signed-in users, records a search log. ViewModel results come back through SearchStateObserver
 * instances that are registered in onViewCreated. The listeners and the Closure classes share
 * currentQuery, suggestionSelected, useTextAsQuery and requestParams, so the order in which these
 * are set matters.
 */
package com.telnedex.beymen.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayout
import com.telnedex.beymen.Analytics.AdjustEventConstant
import com.telnedex.beymen.Analytics.AdjustManager
import com.telnedex.beymen.Analytics.AnalyticsManager
import com.telnedex.beymen.Analytics.ClubAdjustEventConstant
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.Analytics.DornetraAnalyticManagerDornetraSendSearchPageViewClosure
import com.telnedex.beymen.Analytics.MivetraManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BarcodeScannerActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.activity.SubCategoryFragment
import com.telnedex.beymen.adapter.SearchHomeAdapter
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.responses.SuggestItem
import com.telnedex.beymen.model.responses.searchSuggestionResponse.SearchSuggestionItem
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.SearchParams
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptionsMap
import com.telnedex.beymen.utils.putSingleValue
import com.telnedex.beymen.viewmodel.SearchViewModel
import com.telnedex.beymen.v2.presentation.search.setOnBarkodListener
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.SearchPageModel
import com.visilabs.Visilabs
import java.util.concurrent.atomic.AtomicInteger
import org.koin.java.KoinJavaComponent
import mivetra.android_wis.Mivetra

/**
 * Back presses only unwind the sub-category fragments that were pushed onto childFragmentManager
 * from the category list.
 */
class SearchFragment : BaseFragment(), IOnBackPressed {

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.lvCategories)
    lateinit var recyclerViewCategories: RecyclerView

    @BindView(R.id.floating_search_view)
    lateinit var floatingSearchView: FloatingSearchView

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager2

    @BindView(R.id.llProductNotFoundContainer)
    lateinit var llProductNotFoundContainer: LinearLayout

    @BindView(R.id.tvProductNotFound)
    lateinit var tvProductNotFound: TextView

    @BindView(R.id.tvProductSearchDescription)
    lateinit var tvProductSearchDescription: TextView

    @BindView(R.id.llFuzzySearchContainer)
    lateinit var llFuzzySearchContainer: LinearLayout

    @BindView(R.id.tvFuzzySearchTitle)
    lateinit var tvFuzzySearchTitle: TextView

    @BindView(R.id.tvFuzzySearchDescription)
    lateinit var tvFuzzySearchDescription: TextView

    @BindView(R.id.tvFuzzySearchShowAll)
    lateinit var tvFuzzySearchShowAll: TextView

    @BindView(R.id.tvSearchShowAll)
    lateinit var tvSearchShowAll: TextView

    @BindView(R.id.llSearchContainer)
    lateinit var llSearchContainer: LinearLayout

    @BindView(R.id.tvOneCharacter)
    lateinit var tvOneCharacter: TextView

    @BindView(R.id.llOldSearchContainer)
    lateinit var llOldSearchContainer: LinearLayout

    @BindView(R.id.llOldSearches)
    lateinit var llOldSearches: LinearLayout

    @BindView(R.id.tvDeleteAllSearches)
    lateinit var tvDeleteAllSearches: TextView

    @BindView(R.id.llSearchSuggestionContainer)
    lateinit var llSearchSuggestionContainer: LinearLayout

    @BindView(R.id.llSearchSuggestion)
    lateinit var llSearchSuggestion: LinearLayout

    @BindView(R.id.clProductSearchTitle)
    lateinit var clProductSearchTitle: LinearLayout

    /**
     * lastSearchItem is set in navigateToSearch just before addSearchLog. lastQueryItem is set
     * only after a direct productListSearchService call in searchFor.
     */
    var lastSearchItem: SearchSuggestionItem? = null
    var lastQueryItem: SearchSuggestionItem? = null
    val viewModel: SearchViewModel by KoinJavaComponent.inject<SearchViewModel>(SearchViewModel::class.java)

    /**
     * When the query becomes empty, these items are copied into suggestionItems.
     * onSuggestionClicked also compares clicked suggestions against them to decide how the search
     * is built.
     */
    val oldSearchItems = arrayListOf<SearchSuggestionItem>()

    lateinit var categoriesAdapter: SearchHomeAdapter
    val categories = arrayListOf<CategoryModel>()

    val suggestionItems = arrayListOf<SearchSuggestionItem>()
    val suggestItems = arrayListOf<SuggestItem>()
    /**
     * Both onQueryChanged and the text listener write this value. The debounced runnable and
     * SearchFragmentClosure7/8 read it later, so they see the latest text rather than the text at
     * scheduling time.
     */
    var currentQuery = ""
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the debounced runnables run on that thread.
     */
    val debounceHandler = Handler()
    /**
     * The LinkedHashMap keeps insertion order for joinFilterOptionsMap. Nothing in this class
     * clears it, so keys added by putSingleValue stay for later searches.
     */
    var requestParams: MutableMap<String, List<String>> = LinkedHashMap()
    var resetOnResume = true
    /**
     * It becomes true on a suggestion click and false only when the query is emptied. While it is
     * true, searchFor always goes to navigateToSearch.
     */
    var suggestionSelected = false
    /**
     * onSuggestionClicked sets it when a matching past search is found. For signed-in users,
     * navigateToSearch then copies the text into query and resets it. Guest searches leave it
     * unchanged.
     */
    var useTextAsQuery = false
    /**
     * SearchFragmentClosure6 updates this index when a ViewPager2 page is selected.
     */
    val currentPage = AtomicInteger()


    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity) {
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = activity.currentFocus
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        // With an empty child back stack, the press is consumed here and nothing happens.
        if(childFragmentManager.backStackEntryCount != 0)
            childFragmentManager.popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun onClick(view: View?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Mivetra.adDetails.clear()
    }

    /**
     * Each resume clears the box and sends an empty quick search. Pending SearchParams text is
     * then applied at most once.
     */
    override fun onResume() {
        super.onResume()
        resetOnResume = true
        floatingSearchView.clearSearchFocus()
        floatingSearchView.clearQuery()
        currentQuery = ""
        viewModel.productQuickSearch(
            currentQuery
        )
        if (SearchParams.getInstance().shouldSearch) {
            floatingSearchView.setSearchFocused(true)
            // Null or blank text only focuses the box and does not trigger onQueryChanged.
            if (SearchParams.getInstance().searchText != null && !SearchParams.getInstance().searchText.trim().isEmpty()) {
                floatingSearchView.setSearchText(SearchParams.getInstance().searchText)
                onQueryChanged(SearchParams.getInstance().searchText)
            }
            // Cleared here so the next resume does not replay the same search.
            SearchParams.getInstance().searchText = null
            SearchParams.getInstance().shouldSearch = false
        }

        val param = MivetraManager.buildParams(
            "Search_Page",
            "shopapp://search"
        )
        MivetraManager.sendEvent(param, activity!!)
        llSearchSuggestionContainer.setVisibility(GONE)
        clProductSearchTitle.setVisibility(GONE)
    }

    override fun onStart() {
        super.onStart()
        // Sends the page view under the path "/search" with the current user, the user property
        // and the application's pageViewSource. The other fields are left empty.
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/search",
                BeymenApplication.getClientPreferences().getUser(),
                BeymenApplication.getClientPreferences().getUserProperty(),
                "",
                "",
                "",
                "",
                "",
                BeymenApplication.pageViewSource
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewCreated = true
        // The number picks which result the observer handles: 0 for product list results, 1 for
        // delete-log status, 2 for quick search, 3 for suggestions and 4 for add-log status.
        viewModel.productListSearchResult.observe(viewLifecycleOwner, SearchStateObserver(this, 0))

        viewModel.deleteSearchLogStatus.observe(viewLifecycleOwner, SearchStateObserver(this, 1))

        viewModel.quickSearchResult.observe(viewLifecycleOwner, SearchStateObserver(this, 2))

        viewModel.searchSuggestions.observe(viewLifecycleOwner, SearchStateObserver(this, 3))

        viewModel.addSearchLogStatus.observe(viewLifecycleOwner, SearchStateObserver(this, 4))

        (requireActivity() as HomeActivity).currentTag = "SearchFragment"

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        recyclerViewCategories.layoutManager = layoutManager
        // The adapter shares the categories list, so the click position indexes that same list
        // when opening SubCategoryFragment.
        categoriesAdapter =
            SearchHomeAdapter(requireActivity(), categories, object : OnClickInterface {

                override fun onItemClick(position: Int) {

                    // Shown over the search screen in flSearchContent; onBackPressed pops it again.
                    childFragmentManager.beginTransaction()
                        .add(R.id.flSearchContent, SubCategoryFragment.newInstance(categories[position], true), "SubCategoryFragment")
                        .addToBackStack("SubCategoryFragment")
                        .commitAllowingStateLoss()


                }
            })
        recyclerViewCategories.setHasFixedSize(true)
        recyclerViewCategories.adapter = categoriesAdapter

        floatingSearchView.setOnQueryChangeListener(object :
            FloatingSearchView.OnQueryChangeListener {
            override fun onSearchTextChanged(oldQuery: String?, newQuery: String) {
                // onQueryChanged already stores newQuery in currentQuery, so the assignment that
                // follows only repeats it.
                onQueryChanged(newQuery)
                currentQuery = newQuery
            }

        })

        floatingSearchView.setDimBackground(true)

        floatingSearchView.setOnBindSuggestionCallback(object :
            SearchSuggestionsAdapter.OnBindSuggestionCallback {
            override fun onBindSuggestion(
                suggestionItem: View,
                leftIcon: ImageView,
                suggestionView: TextView,
                suggestion: SearchSuggestion,
                itemPosition: Int
            ) {
                // A suggestion whose body is "header" acts as a delete control: a click clears the
                // search log and hides the past-search container. Other rows get the query
                // highlighted, but replaceFirst only marks the first case-sensitive literal match.
                if (suggestion.getBody()
                        .equals("header")
                ) {
                    suggestionView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            viewModel.deleteSearchLog()
                            llOldSearchContainer.setVisibility(GONE)
                        }

                    })
                } else {

                    // Highlight the typed query inside the suggestion text
                    suggestionView.setText(
                        Html.fromHtml(
                            (suggestion as SearchSuggestionItem).getBody()!!
                                .replaceFirst(
                                    floatingSearchView.getQuery(),
                                    "<font color=\"#000\">${floatingSearchView.getQuery()}</font>"
                                )
                        )
                    )
                }

            }

        })

        floatingSearchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {

            // The query is set equal to the text, so searchFor takes the direct
            // productListSearchService path unless a suggestion was selected earlier.
            override fun onSearchAction(currentQuery: String) {
                val t = SearchSuggestionItem(currentQuery)
                t.query = currentQuery
                searchFor(t)
                hideKeyboard(requireActivity())
            }

            // suggestionSelected is set first, so searchFor always routes through
            // navigateToSearch. The loop looks for a past search with the same searchUrl. Because
            // && binds tighter than ||, the first branch matches when the queries are equal, or
            // when the old query is null and its url is empty. Example: old url "/x" with query
            // "shoes", clicked url "/x" with query "shoes". Query and url are cleared and
            // useTextAsQuery is set, so navigateToSearch rebuilds the url from the text.
            override fun onSuggestionClicked(suggestion: SearchSuggestion) {
                val t = suggestion as SearchSuggestionItem

                suggestionSelected = true
                for (i in oldSearchItems.indices) {
                    if (oldSearchItems[i].searchUrl != null &&
                        oldSearchItems[i].searchUrl
                            .equals(t.searchUrl)
                    ) {
                        if (oldSearchItems[i].query != null && oldSearchItems[i].query
                                .equals(t.query)
                            || oldSearchItems[i].query == null
                            && oldSearchItems[i].searchUrl.equals("")
                        ) {
                            t.query = null
                            t.searchUrl = null
                            useTextAsQuery = true
                            break
                        } else if (!oldSearchItems[i].searchUrl
                                .equals("")
                            && oldSearchItems[i].searchUrl != null
                            && oldSearchItems[i].query == null
                        ) {
                            // Here the old query is null, so the suggestion keeps its url but
                            // loses its query.
                            t.query = oldSearchItems[i].query
                            t.searchUrl = oldSearchItems[i].searchUrl
                            useTextAsQuery = false
                            break
                        }
                    }
                }
                searchFor(t)
                hideKeyboard(requireActivity())

            }
        })

        tvDeleteAllSearches.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                viewModel.deleteSearchLog()
                llOldSearchContainer.setVisibility(GONE)
            }

        })

        floatingSearchView.setOnSuggestionsListHeightChanged(object :
            FloatingSearchView.OnSuggestionsListHeightChanged {
            override fun onSuggestionsListHeightChanged(newHeight: Float) {
                if(recyclerViewCategories == null){
                    return
                }
                // Moves the category list down by the suggestion list's height so the suggestions
                // do not cover it.
                recyclerViewCategories.translationY = newHeight
            }

        })

        floatingSearchView.setOnBarkodListener { startActivity(Intent(requireActivity(), BarcodeScannerActivity::class.java)) }

        // With requestFocus, a non-blank SearchParams text is searched at once. Its query is null,
        // so the search goes through navigateToSearch. SearchParams is not cleared on this path.
        if (arguments != null) {
            if (SearchFragmentArgs.fromBundle(arguments!!).requestFocus) {
                floatingSearchView.setFocusableInTouchMode(true)
                floatingSearchView.requestFocus()
                if (SearchParams.getInstance().searchText != null && !SearchParams.getInstance().searchText
                        .trim().isEmpty()
                ) {
                    searchFor(SearchSuggestionItem(SearchParams.getInstance().searchText))
                }
            }
            if (SearchFragmentArgs.fromBundle(arguments!!).keyboardOpened) {
                floatingSearchView.setSearchFocused(true)
            }
        }
    }


    /**
     * Analytics go to Visilabs when a signed-in user has a non-empty email, and to
     * AnalyticsManager otherwise. The Adjust key depends on BuildConfig.IS_BEYMEN. The product
     * list opens before the search log is written.
     */
    fun navigateToSearch(t: SearchSuggestionItem) {

        if (BeymenApplication.getClientPreferences().getUser() != null) {
            if (!BeymenApplication.getClientPreferences().getUser().email.equals("")) {
                val email = BeymenApplication.getClientPreferences().getUser().email
                val map = HashMap<String, String>()
                // A null email also passes the equals("") check, so the event is sent without a
                // visitor id.
                if (email != null) {
                    map["OM.exVisitorID"] = email
                }
                // A null text throws here. Calls coming from searchFor have already dereferenced
                // text.
                map["OM.oss"] = t.text!!
                map["OM.sys.AppID"] = "YOUR_APP_ID"
                map["OM.sys.TokenID"] = Utils.getDeviceIdentifier(requireActivity())
                Visilabs.CallAPI().customEvent("In App Search", map)
            } else {
                AnalyticsManager.sendSearchEvent(t.text)
            }
        } else {
            AnalyticsManager.sendSearchEvent(t.text)
        }

        val event: AdjustEvent
        if (BuildConfig.IS_BEYMEN) {
            event = AdjustEvent(AdjustEventConstant.ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY.adjustKey)
        } else {
            event = AdjustEvent(ClubAdjustEventConstant.ADJUST_EVENT_PRODUCT_SEARCH_EVENT_KEY.adjustKey)
        }
        // The event is stored in AdjustManager as well as being tracked immediately.
        AdjustManager.adjustEvent = event
        Adjust.trackEvent(event)



        NavigationHelper.openProductListSearch(
            requireActivity(),
            t.text,
            null,
            t.searchUrl,
            true
        )

        if (BeymenApplication.getClientPreferences().getUser() != null) {
            // Only signed-in users get a default url. Example: the text "red dress" gives
            // "/mobile2/api/mbproduct/search?q=red%20dress", because Uri.encode turns the space
            // into %20.
            if (t.searchUrl == null || t.searchUrl!!.isEmpty()) {
                t.searchUrl = "/mobile2/api/mbproduct/search?q=" + Uri.encode(t.text)
            }
            if (useTextAsQuery && t.text != null) {
                t.query = t.text
                useTextAsQuery = false
            }
            useTextAsQuery = false
            lastSearchItem = t
            // lastSearchItem is set before the request, and the result returns through observer 4.
            viewModel.addSearchLog(t)
        }
    }


    /**
     * The checks run in a fixed order. Blank text returns silently, and a null text throws. For
     * guests, the stored gender is added to requestParams before the length check, so even a
     * rejected one-character search adds it. Example: " a " trims to "a", which has length 1, so
     * the short-text message is shown and nothing is searched.
     */
    fun searchFor(t: SearchSuggestionItem) {
        if (t.text!!.trim().equals("")) {
            return
        }

        if (BeymenApplication.getClientPreferences().getUser() == null ) {
            if (BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences().getString("GuestUserGender").equals(""))
                putSingleValue(requestParams as MutableMap<String?, List<String>>, "GuestCustomerGenderType", BeymenApplication.getClientPreferences().getString("GuestUserGender"))
        }

        if (t.text!!.trim().length < 2) {
            showMessage(getString(R.string.search_short_text))
            return
        }

        // The direct path needs no selected suggestion and a non-empty query. It sets four flag
        // parameters and requests page 1 with an empty map. The Dornetra page view is sent only in
        // the IS_BEYMEN build.
        if (!suggestionSelected && t.query != null && !t.query!!.isEmpty()) {
            putSingleValue(requestParams as MutableMap<String?, List<String>>, "includeDocuments", "true")
            putSingleValue(requestParams as MutableMap<String?, List<String>>, "includeFacets", "true")
            putSingleValue(requestParams as MutableMap<String?, List<String>>, "includeContents", "true")
            putSingleValue(requestParams as MutableMap<String?, List<String>>, "IsNerSearchActive", "true")
            val query = t.text

            if(BuildConfig.IS_BEYMEN){
                val searchPageModel = SearchPageModel()
                searchPageModel.query = query
                DornetraManager.sendSearchPageView(searchPageModel, DornetraAnalyticManagerDornetraSendSearchPageViewClosure())
            }

            val params = joinFilterOptionsMap(requestParams)
            viewModel.productListSearchService(
                t.text,
                HashMap(),
                1,
                Utils.getDeviceIdentifier(requireActivity()),
                true,
                params
            )
            // Only the direct path updates lastQueryItem. The navigateToSearch path updates
            // lastSearchItem instead.
            lastQueryItem = t
        } else {
            navigateToSearch(t)
        }
    }



    /**
     * The length of q decides the screen state. An empty q shows past searches, sends an empty
     * quick search, resets suggestionSelected and logs a Facebook search with fb_success 0. A
     * single character only shows the one-character hint. Two or more characters schedule a
     * debounced quick search. Example: "a" shows tvOneCharacter, while "ab" hides it and posts the
     * request.
     */
    fun onQueryChanged(q: String) {

        llOldSearchContainer.setVisibility(GONE)

        currentQuery = q

        // This is the same list object, not a copy, so clear() and addAll() change suggestionItems
        // itself.
        var searchSuggestionItems = suggestionItems

        if (q.length == 0) {
            searchSuggestionItems.clear()
            searchSuggestionItems.addAll(oldSearchItems)
            llOldSearchContainer.setVisibility(VISIBLE)
            viewModel.productQuickSearch(
                currentQuery
            )
            clProductSearchTitle.setVisibility(GONE)
            tvOneCharacter.setVisibility(GONE)
            llSearchContainer.setVisibility(VISIBLE)
            llSearchSuggestionContainer.setVisibility(GONE)
            suggestionSelected = false

            val logger = AppEventsLogger.newLogger(requireContext())
            val bundle = Bundle()
            bundle.putString("fb_content_type", "product")
            bundle.putString("fb_search_string", currentQuery)
            bundle.putInt("fb_success", 0)
            logger.logEvent("fb_mobile_search", bundle)

            return
        }

        if (q.length < 2) {
            floatingSearchView.swapSuggestions(ArrayList())
            searchSuggestionItems.clear()
            llSearchSuggestionContainer.setVisibility(GONE)
            tvOneCharacter.setVisibility(VISIBLE)
            llSearchContainer.setVisibility(GONE)
            llOldSearchContainer.setVisibility(GONE)
            return
        }

        llSearchContainer.setVisibility(VISIBLE)
        tvOneCharacter.setVisibility(GONE)

        // Debounce suggestion requests while the user is typing
        debounceHandler.removeCallbacksAndMessages(null)

        // Each new keystroke drops the pending request, so only text left unchanged for 300 ms
        // reaches productQuickSearch; the lambda reads currentQuery when it runs, not q.
        debounceHandler.postDelayed({

            viewModel.productQuickSearch(
                currentQuery
            )

        }, 300)

        debounceHandler.postDelayed({

        }, 1800)

    }

}
