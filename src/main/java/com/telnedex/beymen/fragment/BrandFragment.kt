/*
 * Shows a brand list beside an index column and a floating search bar, for the category set on the
 * fragment. onViewCreated starts observing the view model's brand data, then asks it to fetch
 * brands from the site root joined with the category's apiUrl. BrandStatusObserver then fills
 * itemList and builds both adapters. The touch, search, focus and toolbar listeners are separate
 * classes that read and write this fragment's public fields.
 */
package com.telnedex.beymen.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arlib.floatingsearchview.FloatingSearchView
import com.google.android.material.appbar.AppBarLayout
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.BrandAdapter
import com.telnedex.beymen.adapter.BrandIndexAdapter
import com.telnedex.beymen.model.BrandModelOnView
import com.telnedex.beymen.model.BrandResponseModel
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.viewmodel.BrandViewModel
import org.koin.java.KoinJavaComponent

class BrandFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_brand

    /**
     * Each getter calls findViewById on every read, and it returns null before the view exists or
     * after it is destroyed.
     */
    val ivToolbarBack: ImageView? get() = view?.findViewById(R.id.ivToolbarBack)
    val textTitleActivity: TextView? get() = view?.findViewById(R.id.textTitleActivity)
    val rvIndexForBrands: RecyclerView? get() = view?.findViewById(R.id.rvIndexForBrands)
    val recyclerViewBrands: RecyclerView? get() = view?.findViewById(R.id.recyclerViewBrands)
    val floating_search_view: FloatingSearchView? get() = view?.findViewById(R.id.floating_search_view)
    val appbarSearchView: AppBarLayout? get() = view?.findViewById(R.id.appbarSearchView)

    /**
     * Must be set before onViewCreated; when it is null, the title text is not set and no brands
     * are fetched.
     */
    var category: CategoryModel? = null
    lateinit var brandAdapter: BrandAdapter
    lateinit var indexAdapter: BrandIndexAdapter
    private val viewModel: BrandViewModel by KoinJavaComponent.inject(BrandViewModel::class.java)
    var brandLayoutManager:LinearLayoutManager? = null
    var indexLayoutManager:LinearLayoutManager? = null
    // Site root without the mobile API path
    private val siteUrl = com.telnedex.beymen.BeymenApplication.baseUrl.replace("/mobile2/","")
    /**
     * Set by BrandStatusObserver from the fetched result.
     */
    var brandList: List<BrandResponseModel>? = null
    lateinit var sectionIndexer: SectionIndexer
    /**
     * Holds the flattened rows for both lists, each key row followed by its brands; both adapters
     * are given this same list.
     */
    val itemList = arrayListOf<BrandModelOnView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isLoaded = true
        // The observer is tied to viewLifecycleOwner, so it stops getting updates once the view is
        // destroyed.
        viewModel.brandsLiveData.observe(viewLifecycleOwner, BrandStatusObserver(this))
        ivToolbarBack?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener (ToolbarClickListener(0,this))
        }

        textTitleActivity!!.visibility = View.VISIBLE

        category?.let {
            textTitleActivity?.text = "MARKALAR"
            val url = it.apiUrl
            if (url != null) {
                // The apiUrl is appended to siteUrl with no separator added between them.
                viewModel.fetchBrands(siteUrl+url)
            }
        }
        // Raises the index column above the brand list in drawing order, so it stays on top where
        // the two overlap.
        rvIndexForBrands?.bringToFront()


        floating_search_view?.let {
            it.setOnQueryChangeListener(BarcodeListener(this))
            it.setDimBackground(false)
            it.setOnFocusChangeListener(FloatingSearchFocusListener(this))
            it.setOnSearchListener(FloatingSearchListener(this))
            // Focus is requested only when the arguments hold RequestFocus set to true.
            if(arguments !=null && requireArguments().getBoolean("RequestFocus") == true){
                it.requestFocus()
            }
        }

        rvIndexForBrands?.let { it.setOnTouchListener(IndexTouchListener(this, it)) }
        recyclerViewBrands?.setOnTouchListener(SearchScrollTouchListener(this))
    }
}
