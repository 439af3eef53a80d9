/*
 * Hosts the product filter screen. onCreate reads the current filter state from the launching
 * intent, and on first creation it adds a FilterFragment to the container. When the fragment calls
 * applyFilters, the chosen options go back to the caller as a RESULT_OK intent and the activity
 * closes. Taps outside a focused text field clear its focus and hide the keyboard.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.commit
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.ActivityFilter2Binding
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class NewFilterActivity : Hilt_NewFilterActivity<ActivityFilter2Binding>(), FilterApplyListener {

    lateinit var _binding: ActivityFilter2Binding
    /**
     * Set from the launch intent. applyFilters always reports true to the caller, whatever this
     * holds.
     */
    var isRequestUserFiltered = false

    /**
     * Stays null when the launch intent has no IsFirstRequest extra, so "absent" can be told apart
     * from false.
     */
    var isFirstRequest: Boolean? = null

    var customFilter: CustomFilterModel? = null
    var checkedFilterSize = 0
    var filterOptions: HashMap<String, List<String>> = hashMapOf()
    var pageType: String? = ""
    var query = ""

    /**
     * Holds only the whitelisted query keys copied from the incoming SPLITQUERYLIST in onCreate.
     */
    val splitQueryList: MutableMap<String, MutableList<String>> = mutableMapOf()


    override fun applyFilters(
        filterOptions: HashMap<String, out List<String>>,
        customFilters: CustomFilterModel?,
        splitQueryList: Map<String, List<String>>,
        isFilterSelection: Boolean
    ) {
        val intent = Intent()
        intent.putExtra("FilterOptions", filterOptions)
        intent.putExtra("CustomFilters", customFilters)
        // The cast picks the Serializable overload of putExtra; it throws at runtime if the map's
        // class does not implement Serializable.
        intent.putExtra("SPLITQUERYLIST", (splitQueryList as Serializable))
        intent.putExtra("IsRequestUserFiltered", true)
        intent.putExtra("filterSelection", isFilterSelection)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Runs before any child view gets the event, so a tap anywhere outside the focused field
     * dismisses the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which match the global rectangle filled in
                // above.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is still dispatched normally, so the tap also reaches the view under it.
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Presence is tested with getSerializableExtra because boxed Boolean and Int extras are
        // serializable; missing keys keep the field defaults.
        if (intent.getSerializableExtra("FilterOptions") != null) {
            filterOptions =
                intent.getSerializableExtra("FilterOptions") as HashMap<String, List<String>>
        }
        if (intent.getSerializableExtra("IsRequestUserFiltered") != null) {
            isRequestUserFiltered = intent.getBooleanExtra("IsRequestUserFiltered", false)
        }
        if (intent.getSerializableExtra("PageType") != null) {
            pageType = "${intent.getStringExtra("PageType")}"
        }
        if (intent.getSerializableExtra("IsFirstRequest") != null) {
            isFirstRequest = intent.getBooleanExtra("IsFirstRequest", false)
        }
        if (intent.getSerializableExtra("checkedFilterSize") != null) {
            checkedFilterSize = intent.getIntExtra("checkedFilterSize", 0)
        }
        // If the q extra is absent, the string template turns the null into the text "null".
        query = "${intent.getStringExtra("q")}"

        val initQueryList =
            intent.getSerializableExtra("SPLITQUERYLIST") as Map<*, *>?
        initQueryList!!.keys.forEach {
            when (it) {
                "link", "cityId", "districtId", "categoryId", "title", "siralama", "includeContents", "includeDocuments",
                "includeFacets", "indirimliurunler", "q", "FilterOptions", "PageType", "outlet",
                "SPLITQUERYLIST", "CustomFilters" -> {
                    // Each value is cast without a check to a string list; a non-list value throws
                    // here.
                    splitQueryList[it as String] =
                        initQueryList[it] as MutableList<String>

                }
            }
        }

        customFilter = intent.getParcelableExtra("CustomFilters")

        // On recreation the fragment manager restores the existing FilterFragment, so adding
        // another here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, FilterFragment())
            }
        }

    }

    override fun setupViews() {

        // The binding is kept in _binding so the root and toolbar stay reachable after inflation.
        _binding = ActivityFilter2Binding.inflate(layoutInflater)
        setContentView(_binding.root)
        setSupportActionBar(_binding.toolbar)

        supportActionBar?.let {
            it.show()
            it.setDisplayShowCustomEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.invalidateOptionsMenu()
        }

    }

}
