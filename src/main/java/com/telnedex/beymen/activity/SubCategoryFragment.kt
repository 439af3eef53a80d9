/*
 * Shows the children of one category in a list and sends a tap on a child to a BrandFragment, a
 * nested SubCategoryFragment or a product list. newInstance packs the arguments. onViewCreated
 * reads them and wires the search box filter, sends a Telnenix page view, and picks
 * CategoryAdapter (with images) or SubCategoryAdapter. The categoryType it sets decides which
 * adapter the search filter and the scroll listener act on. The companion fields are shared by
 * every instance, so opening a nested fragment overwrites baseScrollPosition and categoryTitles
 * for all of them.
 */
package com.telnedex.beymen.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telnenix.sdk.Telnenix
import com.telnedex.beymen.Analytics.FirebaseManager
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.CategoryAdapter
import com.telnedex.beymen.adapter.SubCategoryAdapter
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.fragment.BrandFragment
import com.telnedex.beymen.fragment.CategoryFragment
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.utils.CategoryType
import com.telnedex.beymen.utils.IOnBackPressed
import com.telnedex.beymen.utils.OnClickInterface
import com.telnedex.beymen.utils.StringUtils

import java.util.Locale

/**
 * Child fragment pops are handled here, but each opening of a brand or deeper category goes
 * through the parent CategoryFragment's openChildFragment, so the parent must be a
 * CategoryFragment.
 */
class SubCategoryFragment : BaseFragment(), IOnBackPressed {
    @JvmField
    @BindView(R.id.recyclerViewCategories)
    var recyclerViewCategories: RecyclerView? = null

    @JvmField
    @BindView(R.id.ivToolbarBack)
    var ivBack: ImageView? = null

    @JvmField
    @BindView(R.id.textTitleActivity)
    var textTitleActivity: TextView? = null

    @JvmField
    @BindView(R.id.floating_search_view)
    var floatingSearchView: FloatingSearchView? = null
    var layoutManager: LinearLayoutManager? = null
    var category: CategoryModel? = null

    var isWithImages = false
    /**
     * Created only when isWithImages is true, so it stays null in SUB mode; the code reaches it
     * only after checking categoryType == MAIN.
     */
    var categoryAdapter: CategoryAdapter? = null

    /**
     * Set only in SUB mode; reading it in MAIN mode would throw
     * UninitializedPropertyAccessException, which the categoryType checks keep from happening.
     */
    lateinit var subCategoryAdapter: SubCategoryAdapter

    /**
     * The default holds until onViewCreated picks the mode from the isWithImages argument.
     */
    var categoryType = CategoryType.MAIN
    /**
     * Signed pixel total of dy values gathered in the current hiding or showing direction; it is
     * reset to 0 whenever toolbarVisible flips.
     */
    var scrollOffset = 0
    var toolbarVisible = true

    /**
     * Replaced by a one-element list holding the tapped child's name on every tap, then handed to
     * the nested fragment.
     */
    var titles = ArrayList<String>()
    /**
     * Pops only this fragment's own child back stack; when it is empty, nothing happens and the
     * press is not passed on.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount != 0) {
            // pop fragment
            childFragmentManager.popBackStack()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category_detail
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so one visit can send
        // several page views.
        val pageView = FireBasePageViewModel(
            "/sub_categories",
            BeymenApplication.getClientPreferences().getUser(),
            BeymenApplication.getClientPreferences().getUserProperty(),
            "", "", "", "", "", BeymenApplication.pageViewSource
        )
        BeymenApplication.analytics.sendPageViewEvent(pageView)
    }

    override fun onClick(v: View?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires a HomeActivity host and arguments set via newInstance or an equal Bundle;
        // requireArguments throws otherwise.
        viewCreated = true
        (activity as HomeActivity?)!!.currentTag = "SubCategoryFragment"
        (activity as HomeActivity?)!!.toolbarBackground.visibility = View.GONE
        isWithImages = requireArguments().getBoolean("isWithImages", false)
        category = requireArguments().getParcelable<CategoryModel?>("categoryModel")
        // Writes the shared companion value, which the next newInstance call copies into its
        // child's arguments.
        categoryTitles = requireArguments().getString("categoryTitles")
        floatingSearchView!!.setOnQueryChangeListener(object :
            FloatingSearchView.OnQueryChangeListener {
            // Matches when the lowercased, trimmed query appears anywhere in the display name, or
            // when the StringUtils.clearTurkishChars forms of name and query share a prefix; a null query fails
            // the !! check.
            override fun onSearchTextChanged(oldQuery: String?, s: String?) {
                // Rebuilt from the full subCategoryList on every keystroke, so deleting characters
                // widens the result again. Example: query " Sh" is lowercased and trimmed to "sh",
                // and "Shirts" passes through the contains branch.
                val filteredList = ArrayList<CategoryModel>()
                for (model in category!!.subCategoryList!!) {
                    // Filtreleme işlemi
                    if (model.displayName.orEmpty().lowercase(Locale.getDefault()).contains(s!!.lowercase(Locale.getDefault()).trim { it <= ' ' }) || StringUtils.clearTurkishChars(
                            model.displayName.orEmpty()
                        ).startsWith(
                            StringUtils.clearTurkishChars(s).trim { it <= ' ' })
                    ) {
                        filteredList.add(model)
                    }
                }
                // Only the adapter for the current mode gets the list, along with the raw,
                // untrimmed query.
                if (categoryType == CategoryType.SUB) subCategoryAdapter.filterList(
                    filteredList,
                    s
                )
                if (categoryType == CategoryType.MAIN) categoryAdapter!!.filterList(
                    filteredList,
                    s
                )
            }
        })
        floatingSearchView!!.setDimBackground(false)
        floatingSearchView!!.setOnFocusChangeListener(object :
            FloatingSearchView.OnFocusChangeListener {
            override fun onFocus() {}
            // Uses the focused view's window token, or that of a freshly made View when nothing
            // has focus.
            override fun onFocusCleared() {
                // Klavyeyi gizle
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken ?: View(requireActivity()).windowToken, 0)
            }
        })
        floatingSearchView!!.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSearchAction(s: String) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken ?: View(requireActivity()).windowToken, 0)
                // Klavyeyi gizle
            }

            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
            }
        })
        // newInstance never sets RequestFocus, so focus is requested only when a caller puts that
        // key in the Bundle itself.
        if (arguments != null && requireArguments().getBoolean("RequestFocus")) {
            floatingSearchView!!.requestFocus()
        }

        ivBack!!.visibility = View.VISIBLE
        ivBack!!.setOnClickListener { requireActivity().onBackPressed() }
        textTitleActivity!!.visibility = View.VISIBLE
        textTitleActivity!!.text = category!!.displayName
        if (category!!.ID != null) {
            // The ID is parsed as an integer; an ID that is not numeric throws
            // NumberFormatException here.
            val categoryId = Integer.valueOf(category!!.ID)
            val context: Context = requireContext()
            val pairs = arrayOf(
                Pair("page_type", "category"),
                Pair("category_id", categoryId)
            )
            val params = pairs.toMap()
            val pageData = HashMap<String, Any>()
            // The event map has one key, page_type, whose value is the whole map holding both
            // page_type and category_id.
            pageData["page_type"] = params
            Telnenix.pageView(pageData, context)
        }
        layoutManager = LinearLayoutManager(activity)
        layoutManager!!.orientation = RecyclerView.VERTICAL
        recyclerViewCategories!!.layoutManager = layoutManager
        // Taken before any adapter is attached, when LinearLayoutManager has no children and
        // returns RecyclerView.NO_POSITION (-1). The scroll threshold below then works out as -1 +
        // 25 = 24.
        baseScrollPosition = layoutManager!!.findFirstVisibleItemPosition()

        // Hides the search view, so the filter listeners above fire only if something else shows
        // it again.
        updateRecyclerMargins()
        if (isWithImages) {
            categoryType = CategoryType.MAIN
            categoryAdapter = CategoryAdapter(
                requireActivity(),
                category!!.subCategoryList!!,
                object : OnClickInterface { override fun onItemClicked(view: View, position: Int) {
                    // Positions refer to the unfiltered subCategoryList, since the adapter
                    // callback gives only an index.
                    titles = ArrayList()
                    titles.add(
                        category!!.subCategoryList!![position].displayName.orEmpty()
                    )
                    // The parent's urlType, not the tapped child's, sends every tap on this screen
                    // to BrandFragment when it equals 2. The args Bundle stays empty; the child is
                    // set directly on the field.
                    if (category!!.urlType != null && category!!.urlType == 2L) {
                        val brandFragment = BrandFragment()
                        val args = Bundle()
                        brandFragment.category =
                            category!!.subCategoryList!![position]
                        brandFragment.arguments = args

                        (parentFragment as CategoryFragment?)!!.openChildFragment(
                            brandFragment,
                            "BrandFragment"
                        )
                    } else {
                        // A child with at least one child of its own opens another
                        // SubCategoryFragment, always without images. A null or empty child list
                        // opens the product list instead.
                        if (category!!.subCategoryList!![position].subCategoryList != null && category!!.subCategoryList!![position].subCategoryList!!.size > 0) {
                            val categoryFragment = newInstance(
                                category!!.subCategoryList!![position], false
                            )
                            categoryFragment.titles = titles
                            (parentFragment as CategoryFragment?)!!.openChildFragment(
                                categoryFragment,
                                "SubCategoryFragment"
                            )
                        } else {
                            NavigationHelper.openProductList(
                                activity,
                                category!!.subCategoryList!![position].displayName,
                                category!!.subCategoryList!![position].ID,
                                category!!.subCategoryList!![position].apiUrl
                            )
                        }
                    }
                } })
            recyclerViewCategories!!.adapter = categoryAdapter
        } else {
            updateRecyclerMargins()
            categoryType = CategoryType.SUB
            // A missing child list is replaced on the model itself with an empty one, so the
            // adapter and the search loop both get a list to iterate.
            if (category!!.subCategoryList == null) {
                val items = ArrayList<CategoryModel>()
                category!!.subCategoryList = items
            }
            subCategoryAdapter = SubCategoryAdapter(requireContext(),
                requireActivity(),
                category!!.subCategoryList!!,
                object : SubCategoryAdapter.OnItemClickListener { override fun onItemClick(item: CategoryModel?) {
                    // Found by equality, so among equal duplicates the first index wins; an item
                    // not in the list gives -1 and the lookups below throw.
                    val position = category!!.subCategoryList!!.indexOf(item)
                    titles = ArrayList()
                    titles.add(
                        category!!.subCategoryList!![position].displayName.orEmpty()
                    )
                    if (category!!.urlType != null && category!!.urlType == 2L) {
                        val brandFragment = BrandFragment()
                        val args = Bundle()
                        brandFragment.category =
                            category!!.subCategoryList!![position]
                        brandFragment.arguments = args

                        (parentFragment as CategoryFragment?)!!.openChildFragment(
                            brandFragment,
                            "BrandFragment"
                        )
                    } else {
                        if (category!!.subCategoryList!![position]
                                .subCategoryList != null && category!!.subCategoryList!![position].subCategoryList!!.size > 0
                        ) {
                            val categoryFragment = newInstance(
                                category!!.subCategoryList!![position], false
                            )
                            categoryFragment.titles = titles
                            (parentFragment as CategoryFragment?)!!.openChildFragment(
                                categoryFragment,
                                "SubCategoryFragment"
                            )
                        } else {
                            NavigationHelper.openProductList(
                                activity,
                                category!!.subCategoryList!![position].displayName,
                                category!!.subCategoryList!![position].ID,
                                category!!.subCategoryList!![position].apiUrl
                            )
                        }
                    }
                } })
            recyclerViewCategories!!.adapter = subCategoryAdapter
        }
        recyclerViewCategories!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each drag start in SUB mode reapplies the margins and hides the search view
                // again.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    if (categoryType == CategoryType.SUB) updateRecyclerMargins()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollPosition =
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                if (categoryType == CategoryType.SUB) {
                    // Toggling is considered only once the first visible index passes
                    // baseScrollPosition + 25, e.g. index 25 or more when the base is -1.
                    if (scrollPosition > baseScrollPosition + 25) {
                        // Accumulate scroll distance in the current direction before toggling
                        if (scrollOffset > 25 && toolbarVisible) {
                            toolbarVisible = false
                            scrollOffset = 0
                            updateRecyclerMargins()
                        } else if (scrollOffset < -25 && !toolbarVisible) {
                            updateRecyclerMargins()
                            toolbarVisible = true
                            scrollOffset = 0
                        }
                        // Only movement in the direction that would flip the state is counted, and
                        // movement the other way is ignored, so the offset never builds toward a
                        // flip in the wrong state.
                        if (toolbarVisible && dy > 0 || !toolbarVisible && dy < 0) {
                            scrollOffset += dy
                        }
                    } else {
                        // Near the top of the list, the state is forced back to visible without
                        // checking the offset.
                        if (!toolbarVisible) {
                            toolbarVisible = true
                        }
                        updateRecyclerMargins()
                    }
                }
            }
        })
    }

    /**
     * Applies the same layout whatever toolbarVisible is: the search view is set to GONE, and the
     * current params are copied into RelativeLayout.LayoutParams with a 10 px bottom margin and
     * zero elsewhere.
     */
    fun updateRecyclerMargins() {
        floatingSearchView!!.visibility = View.GONE
        val layoutParams = RelativeLayout.LayoutParams(recyclerViewCategories!!.layoutParams)
        layoutParams.setMargins(0, 0, 0, 10)
        recyclerViewCategories!!.layoutParams = layoutParams
    }

    companion object {
        /**
         * Shared by all instances; each onViewCreated overwrites it, and the scroll threshold of
         * every live instance reads it.
         */
        @JvmField
        var baseScrollPosition = 0

        /**
         * Shared by all instances; it is copied into each new instance's arguments and read back
         * from them in onViewCreated.
         */
        @JvmField
        var categoryTitles: String? = null

        @JvmStatic
        fun newInstance(categoryModel: CategoryModel, isWithImages: Boolean): SubCategoryFragment {
            val args = Bundle()
            args.putParcelable("categoryModel", categoryModel)
            args.putBoolean("isWithImages", isWithImages)
            args.putString("categoryTitles", categoryTitles)
            val fragment = SubCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
