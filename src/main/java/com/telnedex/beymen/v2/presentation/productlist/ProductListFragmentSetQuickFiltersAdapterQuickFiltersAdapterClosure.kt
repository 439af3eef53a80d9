package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptions
import com.telnedex.beymen.utils.joinFilterOptionsMap

class ProductListFragmentSetQuickFiltersAdapterQuickFiltersAdapterClosure(private val fragment: ProductListFragment) : NewQuickFiltersAdapter.SelectItemListener {
    override fun onQuickFilterClick(list: AttributeOptionList) {
        // Checking the see-all option clears every other quick filter so that only it stays
        // checked.
        if (list.isChecked == true && list.valueText == "Tümünü Gör") {
            fragment.attributeOptions!!.forEach { item ->
                item.isChecked = (item.id == list.id)
            }
            BeymenApplication.analyticsV2.trackScreen(list.valueText)
        } else {
            // Only the option with the same id takes the new state. Other selections are kept.
            fragment.attributeOptions!!.filter { it.id == list.id }.forEach { it.isChecked = list.isChecked }
            if (list.isChecked!!) {
                fragment.selectedQuickFilterNames?.add(list.valueText.toString())
                BeymenApplication.analyticsV2.trackLogin(list.valueText.toString(), fragment.selectedQuickFilterNames.toString())
            } else {
                fragment.selectedQuickFilterNames?.remove(list.valueText.toString())
                BeymenApplication.analyticsV2.trackLinkClick(list.valueText.toString(), fragment.selectedQuickFilterNames.toString())
            }

        }

        // Set before the request, so the scroll listener does not start paging while the filtered
        // results load.
        fragment.isLoading = true
        fragment.putFilter("IsRequestUserFiltered", fragment.isRequestUserFiltered.toString())
        fragment.putFilter("IsNerSearchActive", "true")
        // For guests, a stored non-empty gender is sent along with the filters.
        if (BeymenApplication.clientPreferences.user == null && BeymenApplication.clientPreferences.getString("GuestUserGender") != null && BeymenApplication.clientPreferences.getString("GuestUserGender") != "") {
            val gender = BeymenApplication.clientPreferences.getString("GuestUserGender")!!
            fragment.putFilter("GuestCustomerGenderType", gender)
        }
        fragment.addDefaultParams()
        val selectedMap = fragment.selectedFilters
        // searchKey is built before the urun-cesidi entry is rewritten. Only the search branch
        // rebuilds it after the change.
        val searchKey = joinFilterOptionsMap(selectedMap)
        val finalFilters = joinFilterOptionsMap(fragment.queryParams)

        // With no title and no search source, the request goes through category loading, and the
        // quick-filter values are not put into selectedMap.
        if (fragment.requestSource != "Search" && fragment.title.isNullOrEmpty()) {
            fragment.requestSource = "Category"

            fragment.getSearchViewModel().productListService(
                searchKey,
                fragment.pageNumber,
                Utils.getDeviceIdentifier(fragment.requireContext()),
                fragment.isFirstRequest,
                finalFilters
            )
        } else {
            // See-all replaces every selected filter with the single value of that option.
            if (list.isChecked!! && list.valueText == "Tümünü Gör") {
                selectedMap.clear()
                val list1 = ArrayList<String?>()
                list1.add(list.value)
                selectedMap["urun-cesidi"] = list1
            } else {
                val valuesList = ArrayList<String?>()
                fragment.attributeOptions!!.forEach { option ->
                    if (option.isChecked!!) {
                        valuesList.add(option.value)
                    }
                }
                // An empty list is still stored when nothing is checked.
                selectedMap["urun-cesidi"] = valuesList
            }

            val searchKey1 = joinFilterOptionsMap(selectedMap)

            // A request that came from search keeps its Search source.
            if (fragment.requestSource != "Search") {
                fragment.requestSource = "search_results"
            }

            fragment.getSearchViewModel().productListSearchService(
                fragment.title,
                searchKey1,
                fragment.pageNumber,
                Utils.getDeviceIdentifier(fragment.requireContext()),
                fragment.isFirstRequest,
                finalFilters
            )
        }
    }
}
