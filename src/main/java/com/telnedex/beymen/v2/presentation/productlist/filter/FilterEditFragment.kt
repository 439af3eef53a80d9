/*
 * Lists the currently checked filter options, grouped by attribute, and lets the user clear them
 * all. Filter data comes from the fragment arguments in onViewCreated. onActivityCreated then
 * counts the checked options, rewrites the host activity's title-bar views and builds the nested
 * adapters. Clearing goes through a ClearFilterDialog shown inside a SlideBottomSheetDialog; its
 * confirm callback runs clearFilters, which removes the values from the NewFilterActivity
 * filterOptions map and swaps in a FilterFragment. The host must implement FilterApplyListener and
 * contain the btnEdit, ivBack, tvTitleFilter and tvClearFilter views.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnedex.beymen.R
import com.telnedex.beymen.databinding.FragmentFilterEditBinding
import com.telnedex.beymen.fragment.BaseFragment
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.CustomFilterModel
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog

class FilterEditFragment : BaseFragment() {
    lateinit var _binding: FragmentFilterEditBinding
    var bottomSheet: SlideBottomSheetDialog? = null
    /**
     * Total of checked options across all attributes, added up in onActivityCreated and shown in
     * the title.
     */
    var selectedCount: Int = 0
    /**
     * Read from the "customFilters" argument; clearFilters uses its priceFilter min and max to
     * remove the price entries.
     */
    var customFilter:CustomFilterModel? = null
    private var filterApplyListener: FilterApplyListener? = null
    var adapter : FilterEditItemAdapter? = null
    /**
     * Replaced by the "filterList" argument and handed to the adapter by reference, so clearing it
     * in clearFilters also empties what the adapter shows.
     */
    var filterList: ArrayList<FiltersItem> = ArrayList()
    /**
     * Appended to on each reported click, so tapping the same option twice adds its value twice.
     */
    val selectedValues: ArrayList<String> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_filter_edit

    /**
     * Attaching fails with a RuntimeException unless the host activity implements
     * FilterApplyListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FilterApplyListener) {
            filterApplyListener = context
        } else {
            throw RuntimeException("$context must implement FilterApplyListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_filter_edit, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewCreated = true

        // With arguments, the "filterList" entry must be present or the !! throws; without
        // arguments, filterList stays empty.
        if (arguments != null) {
            val argsFilterList = requireArguments().getParcelableArrayList<FiltersItem>("filterList")
            filterList = argsFilterList!!
            customFilter = requireArguments().getParcelable("customFilters")

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Apply only pops the back stack; nothing here calls filterApplyListener.
        _binding.applyButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Only isChecked == true counts, and null counts as unchecked. Example: two attributes
        // with 2 and 1 checked options give selectedCount 3, and the title shows the filter_edit
        // string followed by " (3) ".
        filterList.forEach { filter ->
            filter.attributeOptionList?.let { options ->
                options.forEach { option ->
                    if (option.isChecked == true) {
                        selectedCount += 1
                    }
                }
            }
        }

        // These views live in the activity layout; assigning a missing one to these non-null types
        // throws a NullPointerException.
        val btnEdit: LinearLayout = requireActivity().findViewById(R.id.btnEdit)
        val ivReset: ImageView = requireActivity().findViewById(R.id.ivBack)
        val tvTitle : TextView = requireActivity().findViewById(R.id.tvTitleFilter)
        val tvClear : TextView = requireActivity().findViewById(R.id.tvClearFilter)
        tvClear.visibility = View.VISIBLE
        tvTitle.text = getString(R.string.filter_edit)+" ("+selectedCount+") "
        btnEdit.visibility = View.GONE
        // Each tap builds a new dialog and sheet and overwrites bottomSheet, so the callbacks
        // dismiss the most recently shown sheet.
        tvClear.setOnClickListener{
            val newFragment = ClearFilterDialog()
            bottomSheet = SlideBottomSheetDialog().apply { contentFragment = newFragment }

            newFragment.clearFilterListener = object : ClearFilterClickListener {
                override fun onCancelClick(v: View) {
                    bottomSheet!!.dismiss()
                }
                override fun onConfirmClick(v: View) {
                    clearFilters()
                }
            }

            bottomSheet?.show(parentFragmentManager, "tag")
        }

        // The back icon replaces whatever ivBack held, and the view's width is set to wrap the new
        // icon.
        ivReset.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        ivReset.setImageDrawable(AppCompatResources.getDrawable(this@FilterEditFragment.requireContext(), R.drawable.icon_back))
        ivReset.setOnClickListener{
            parentFragmentManager.popBackStack()
        }
        // The value recorded is checkedOptions[position], where position indexes that attribute's
        // checked options, not the attribute rows.
        initAdapter(requireContext(), filterList, object: FilterEditItemListener{
            override fun onItemChecked(position: Int, checkedOptions: ArrayList<AttributeOptionListItem>) {
                selectedValues.add("${checkedOptions[position].value}")
            }

        })
    }

    /**
     * The adapter receives itemList itself, not a copy, so later changes to filterList show up
     * after a notify.
     */
    private fun initAdapter(context: Context, itemList: List<FiltersItem>, listener:FilterEditItemListener
    ) {
        adapter = FilterEditItemAdapter()
        adapter?.filters = itemList
        adapter?.listener = listener
        _binding.itemsRecycler.adapter = adapter
        _binding.itemsRecycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * For every option of every attribute, removes the selection from the activity's filterOptions
     * and resets its checkedFilterSize to 0. Non-price attributes lose the option value from their
     * own list and their friendlyUrl from "excluding"; "fiyat" instead drops the stored filtered
     * min and max. The unsafe casts throw ClassCastException unless the activity is a
     * NewFilterActivity and the lists are ArrayLists. Example: attribute "renk" with options a and
     * b removes "a" and "b" from filterOptions["renk"].
     */
    fun clearFilters(){
        (activity as NewFilterActivity).checkedFilterSize = 0
        for (fi in filterList) {
            val attributes = fi.attributeOptionList
            if (attributes != null) {
                for (option in attributes) {
                    if (fi.attribute?.friendlyUrl != "fiyat") {
                        if ((activity as NewFilterActivity).filterOptions.get(fi.attribute?.friendlyUrl) != null) {
                            (((activity as NewFilterActivity).filterOptions.get(fi.attribute?.friendlyUrl)) as ArrayList<String>).remove(option.value)
                        }
                        // This runs once per option, and each ArrayList.remove drops only the
                        // first matching friendlyUrl.
                        if ((activity as NewFilterActivity).filterOptions.get("excluding") != null) {
                            (((activity as NewFilterActivity).filterOptions.get("excluding")) as ArrayList<String>).remove(fi.attribute?.friendlyUrl)
                        }

                    } else if (fi.attribute?.friendlyUrl == "fiyat") {
                        // The price filter is kept as separate min and max entries
                        ((activity as? NewFilterActivity)?.filterOptions?.get("minfiyat") as? ArrayList<String>)
                            ?.remove(customFilter?.priceFilter?.filteredMin)
                        ((activity as? NewFilterActivity)?.filterOptions?.get("maxfiyat") as? ArrayList<String>)
                            ?.remove(customFilter?.priceFilter?.filteredMax)

                    }
                }
            }
        }
        // Empties the shared list so the adapter shows no rows after the notify.
        filterList.clear()
        adapter?.notifyDataSetChanged()
        bottomSheet!!.dismiss()
        val fm = fragmentManager
        if (fm != null) {
            // Replaces whatever fragment is in R.id.container with a new FilterFragment.
            val ft = fm.beginTransaction()
            ft.replace(R.id.container, FilterFragment(), null)
            ft.commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A result with request code 1 and RESULT_OK also clears all filters.
        if (requestCode == 1 && resultCode == AppCompatActivity.RESULT_OK) {

            clearFilters()

        }
    }
}
