/*
 * Handles the buttons of the filter edit screen by action. Action 0 strips the selected values out
 * of NewFilterActivity's filterOptions, recounts the checked options and returns to
 * FilterFragment. Action 1 opens a clear-filter bottom sheet, and any other action returns to
 * FilterFragment unchanged. Action 0 casts the activity directly, so the host must be a
 * NewFilterActivity.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import android.view.View
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.SlideBottomSheetDialog

class FilterEditClickListener(val fragment: FilterEditFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> {
                // Each selected value is checked against every option of every filter, so a value
                // shared by several filters is removed from each of their lists.
                fragment.selectedValues.forEach {
                    val removeFilterName: String = it
                    fragment.filterList.forEach { filter->
                        filter.attributeOptionList?.forEach {
                            // Non-price filters match option values by name, while the fiyat
                            // filter takes the else branch.
                            if(filter.attribute?.friendlyUrl != "fiyat"){
                                if(it.value == removeFilterName){
                                    if ((fragment.activity as NewFilterActivity).filterOptions[filter.attribute?.friendlyUrl] != null)
                                        ((fragment.activity as NewFilterActivity).filterOptions[filter.attribute?.friendlyUrl] as ArrayList<String>).remove(
                                            removeFilterName
                                        )
                                    if ((fragment.activity as NewFilterActivity).filterOptions["excluding"] != null) {
                                        var list =
                                            (fragment.activity as NewFilterActivity).filterOptions[filter.attribute?.friendlyUrl] as? ArrayList<String>
                                        if (list == null) {
                                            list = ArrayList()
                                            if(filter.attribute?.friendlyUrl != null){
                                                (fragment.activity as NewFilterActivity).filterOptions[filter.attribute?.friendlyUrl
                                                    ?: ""] = list
                                            }

                                        }
                                        list.add("${it.value}")
                                    }

                                }
                            }else{

                                // For fiyat, the stored filtered min and max prices are removed
                                // from the minfiyat and maxfiyat lists, and any missing entry is
                                // skipped through the safe casts.
                                if(filter.attribute?.friendlyUrl == "fiyat"){
                                    ((fragment.activity as? NewFilterActivity)?.filterOptions["minfiyat"] as? ArrayList<String>)?.remove(fragment.customFilter?.priceFilter?.filteredMin)
                                    ((fragment.activity as? NewFilterActivity)?.filterOptions["maxfiyat"] as? ArrayList<String>)?.remove(fragment.customFilter?.priceFilter?.filteredMax)

                                }
                            }



                        }
                    }


                }
                // The recount below reads each option's isChecked flag, not filterOptions.
                fragment.adapter?.notifyDataSetChanged()
                // selectedCount is reset and rebuilt, e.g. two filters with 1 and 2 checked
                // options give 3, which is copied to checkedFilterSize.
                fragment.selectedCount = 0
                fragment.filterList.forEach {


                    it.attributeOptionList?.forEach {
                        if (it.isChecked == true) {
                            fragment.selectedCount++
                        }
                    }


                }
                (fragment.activity as NewFilterActivity).checkedFilterSize = fragment.selectedCount
                // Swaps a new FilterFragment into R.id.container to leave the edit screen.
                fragment.parentFragmentManager.beginTransaction()
                    .replace(R.id.container, FilterFragment()).commit()
            }
            1 -> {
                // The sheet is kept on the fragment, and its dialog gets a ClearFilterListener
                // bound to this fragment.
                fragment.bottomSheet =
                    SlideBottomSheetDialog().apply { contentFragment = ClearFilterDialog().apply { clearFilterListener = ClearFilterListener(fragment) } }
                fragment.bottomSheet?.show(fragment.parentFragmentManager, "tag")

            }
            else -> {
               // Returns to FilterFragment without touching filterOptions or the counts.
               fragment.parentFragmentManager.beginTransaction()
                    .replace(R.id.container, FilterFragment()).commit()
            }
        }
    }

}
