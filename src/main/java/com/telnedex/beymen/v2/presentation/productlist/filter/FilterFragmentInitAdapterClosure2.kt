/*
 * Handles taps on single attribute options and on the select-all switch of the filter screen, and
 * turns each tap into edits of the fragment's activeFilters map. The map holds attribute friendly
 * URLs mapped to chosen option values, the "minfiyat"/"maxfiyat" price entries and an "excluding"
 * list. Both callbacks read the current attribute from displayedFilters at selectedFilterIndex, so
 * that index must already be set. Select-all state is kept in three places: the adapter's
 * selection, a per-attribute flag in clientPreferences and the attribute's entry in "excluding".
 * Each path calls fetchProducts exactly once.
 */
package com.telnedex.beymen.v2.presentation.productlist.filter

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.utils.OnClickFilter

class FilterFragmentInitAdapterClosure2(val filterFragment: FilterFragment) : OnClickFilter {
    /**
     * A non-null query replaces the stored price range. A null query keeps the previous
     * fragment.query, so the min/max entries below can be rebuilt from an earlier range.
     */
    override fun onFilterSelected(query: String?, index: Int, addMin: Boolean, addMax: Boolean) {
        query?.let {
            this.filterFragment.query = it
            BeymenApplication.appliedPriceRange = it
        }
        val priceRange = this.filterFragment.query
        if (!priceRange.isNullOrEmpty()) {
            // The range is split at the first dash: "100-500" gives min "100" and max "500", while
            // "300" with no dash gives "300" for both, because substringAfter falls back to the
            // whole string.
            val minPrice = priceRange.substringBefore("-")
            val maxPrice = priceRange.substringAfter("-", priceRange)
            if (addMin) {
                // Each flag replaces its key with a one-element list, so repeated calls never
                // stack old prices.
                this.filterFragment.activeFilters["minfiyat"] = mutableListOf()
                this.filterFragment.activeFilters["minfiyat"]?.add(minPrice)
            }
            if (addMax) {
                this.filterFragment.activeFilters["maxfiyat"] = mutableListOf()
                this.filterFragment.activeFilters["maxfiyat"]?.add(maxPrice)
            }
        }
        this.filterFragment.filterSelected = true
        // An option whose isChecked is false counts as newly checked and adds one; true or null
        // subtracts one.
        if(this.filterFragment.attributeOptions[index].isChecked == false){
         this.filterFragment.checkedFilterCount += 1
        }else{
            this.filterFragment.checkedFilterCount -= 1
        }
        (this.filterFragment.activity as NewFilterActivity).checkedFilterSize = this.filterFragment.checkedFilterCount
        val selectedAtr = this.filterFragment.displayedFilters[this.filterFragment.selectedFilterIndex!!].attribute?.friendlyUrl.toString()
        this.filterFragment.attributeAdapter?.updateFriendlyUrl(selectedAtr)
        val filterOption = this.filterFragment.attributeAdapter?.getList()?.get(index)
        val selectedAtribute = this.filterFragment.displayedFilters[this.filterFragment.selectedFilterIndex!!]
        // This is true when every option other than the tapped one is checked, and a one-option
        // list also gives true because all on an empty list is true. It is null when the attribute
        // has no option list.
        val selectedAtributeOptions = this.filterFragment.displayedFilters[this.filterFragment.selectedFilterIndex!!].attributeOptionList?.filterIndexed { i, attributeOptionListItem ->
            i != index
        }?.all { it.isChecked == true }
        // Tapping the last unchecked option completes the set, so the attribute switches to
        // select-all instead of listing values. For example, with 4 options of which 3 are
        // checked, tapping the fourth lands here.
        if (selectedAtributeOptions == true && filterOption?.isChecked==false) {
            this.filterFragment.attributeAdapter?.updateFriendlyUrl(selectedAtribute.attribute?.friendlyUrl.toString())
            this.filterFragment.attributeAdapter?.selectAll()
            BeymenApplication.clientPreferences.setSelected(selectedAtribute.attribute?.friendlyUrl,true)
            // If the attribute is already in excluding and still has its own value list, dropping
            // that list is the whole change. Otherwise its label joins selectedLabels and its
            // value list gives way to an excluding entry.
            if (this.filterFragment.activeFilters["excluding"]?.contains(selectedAtribute.attribute?.friendlyUrl) == true &&
                this.filterFragment.activeFilters.containsKey(selectedAtribute.attribute?.friendlyUrl)) {
                this.filterFragment.activeFilters.remove(selectedAtribute.attribute?.friendlyUrl)
            } else {
                if ( this.filterFragment.selectedLabels.isNullOrEmpty())
                    this.filterFragment.selectedLabels = ArrayList()
                this.filterFragment.selectedLabels?.add(selectedAtribute.attribute?.friendlyUrl.toString())
                this.filterFragment.activeFilters.remove(selectedAtribute.attribute?.friendlyUrl)
                if (!this.filterFragment.activeFilters.containsKey("excluding")) {
                    this.filterFragment.activeFilters["excluding"] = mutableListOf()
                }
                if(this.filterFragment.selectedLabels.isNullOrEmpty()==false) {
                    this.filterFragment.selectedLabels?.forEach {
                        // Labels are copied into excluding without duplicates, and any label
                        // starting with "fiyat" is skipped.
                        if (this.filterFragment.activeFilters["excluding"]?.contains(it) == false && !it.startsWith(
                                "fiyat"
                            )
                        ) {
                            this.filterFragment.activeFilters["excluding"]?.add(it)
                        }
                    }
                }
            }
            this.filterFragment.attributeAdapter?.allOptionsChecked()
        }
        else {
            // The tapped value is toggled within the attribute's list: a match among the current
            // values is removed, and an absent value is added.
            var someChecked = false
            var item = ""
            val values = filterFragment.activeFilters[selectedAtribute.attribute?.friendlyUrl]
            if (values != null) {
                for (value in values) {
                    if (value == filterOption?.value) {
                        item = value
                        someChecked = true
                    }
                }
            } else {
                // The price keys never get a value list here; the min/max entries set above carry
                // the range.
                if (selectedAtribute.attribute?.friendlyUrl.toString() != "fiyat" && selectedAtribute.attribute?.friendlyUrl.toString() != "minfiyat" &&
                    selectedAtribute.attribute?.friendlyUrl.toString() != "maxfiyat") {
                    filterFragment.activeFilters[selectedAtribute.attribute?.friendlyUrl.toString()] = mutableListOf()
                }
            }
            if (!someChecked) {
                if (selectedAtribute.attribute?.friendlyUrl.toString() != "fiyat" && selectedAtribute.attribute?.friendlyUrl.toString() != "minfiyat" &&
                    selectedAtribute.attribute?.friendlyUrl.toString() != "maxfiyat") {
                    filterFragment.activeFilters[selectedAtribute.attribute?.friendlyUrl]?.add(
                        filterOption?.value.toString()
                    )
                }
              }
            else {
                if (selectedAtribute.attribute?.friendlyUrl.toString() != "fiyat" && selectedAtribute.attribute?.friendlyUrl.toString() != "minfiyat" &&
                    selectedAtribute.attribute?.friendlyUrl.toString() != "maxfiyat") {
                    filterFragment.activeFilters[selectedAtribute.attribute?.friendlyUrl]?.remove(item)
                    // An attribute with no values left loses its key entirely instead of keeping
                    // an empty list.
                    if (filterFragment.activeFilters[selectedAtribute.attribute?.friendlyUrl].isNullOrEmpty()) {
                        filterFragment.activeFilters.remove(selectedAtribute.attribute?.friendlyUrl)
                    }
                }
            }
            filterFragment.isUserFiltered = true
        }
        // Products are refetched on every option tap, so the list follows each change at once.
        filterFragment.updateEditFilterButton()
        this.filterFragment.fetchProducts()
    }

    /**
     * The selected and unselected cases follow the same steps, apart from the adapter call, the
     * stored flag and how the excluding list is created.
     */
    override fun onFilterToggled(selected: Boolean) {
        this.filterFragment.filterSelected = true
        val selectedAtribute = this.filterFragment.displayedFilters[this.filterFragment.selectedFilterIndex!!]
        val selectedVal = selectedAtribute.attribute?.friendlyUrl.toString()
        this.filterFragment.attributeAdapter?.updateFriendlyUrl(selectedVal)
        if (selected) {
            this.filterFragment.attributeAdapter?.selectAll()
            BeymenApplication.clientPreferences.setSelected(selectedAtribute.attribute?.friendlyUrl,true)
            // If the attribute is already in excluding, removing it is the whole change, and the
            // early return keeps fetchProducts to a single call.
            if(this.filterFragment.activeFilters["excluding"]?.contains(selectedAtribute.attribute?.friendlyUrl) == true){
                this.filterFragment.activeFilters["excluding"]?.remove(selectedAtribute.attribute?.friendlyUrl)
                this.filterFragment.fetchProducts()
                return
            }else {
                // Otherwise the attribute's per-value list is dropped and its label joins
                // excluding along with every earlier label. selectedLabels is appended without a
                // duplicate check, but the copy loop skips labels already in excluding.
                if(this.filterFragment.activeFilters.containsKey(selectedAtribute.attribute?.friendlyUrl)) {
                    this.filterFragment.activeFilters.remove(selectedAtribute.attribute?.friendlyUrl)
                }
                if (this.filterFragment.selectedLabels.isNullOrEmpty())
                    this.filterFragment.selectedLabels = ArrayList()
                this.filterFragment.selectedLabels?.add(selectedAtribute.attribute?.friendlyUrl.toString())
                if (!this.filterFragment.activeFilters.containsKey("excluding")) {
                    this.filterFragment.activeFilters["excluding"] = mutableListOf()
                }
                if (this.filterFragment.selectedLabels.isNullOrEmpty() == false) {
                    this.filterFragment.selectedLabels?.forEach {
                        if (this.filterFragment.activeFilters["excluding"]?.contains(it) == false && !it.startsWith(
                                "fiyat"
                            )
                        ){
                            this.filterFragment.activeFilters["excluding"]?.add(it)
                        }
                    }
                }
            }
        } else {
            this.filterFragment.attributeAdapter?.deselectAll()
            BeymenApplication.clientPreferences.setSelected(selectedAtribute.attribute?.friendlyUrl,false)
            if(this.filterFragment.activeFilters["excluding"]?.contains(selectedAtribute.attribute?.friendlyUrl) == true){
                this.filterFragment.activeFilters["excluding"]?.remove(selectedAtribute.attribute?.friendlyUrl)
                this.filterFragment.fetchProducts()
                return
            }else {
                if(this.filterFragment.activeFilters.containsKey(selectedAtribute.attribute?.friendlyUrl)) {
                    this.filterFragment.activeFilters.remove(selectedAtribute.attribute?.friendlyUrl)
                }
                if (this.filterFragment.selectedLabels.isNullOrEmpty())
                    this.filterFragment.selectedLabels = ArrayList()
                this.filterFragment.selectedLabels?.add(selectedAtribute.attribute?.friendlyUrl.toString())
                // Excluding is created here only when activeFilters is completely empty. If other
                // keys exist and excluding is absent, the lookup below yields null, the contains
                // test is not false, and no label is copied.
                if (this.filterFragment.activeFilters.isEmpty()) {
                    this.filterFragment.activeFilters["excluding"] = mutableListOf()
                }
                if (this.filterFragment.selectedLabels.isNullOrEmpty() == false) {
                    this.filterFragment.selectedLabels?.forEach {
                        if (this.filterFragment.activeFilters["excluding"]?.contains(it) == false && !it.startsWith(
                                "fiyat"
                            )
                        ) {
                            this.filterFragment.activeFilters["excluding"]?.add(it)
                        }
                    }
                }
            }
        }
        this.filterFragment.fetchProducts()
    }

}
