/*
 * Handles a tap on a quick filter option. It syncs the checked state into
 * fragment.attributeOptions and reports the change to analytics. It then marks the fragment as
 * loading, adds fixed request parameters and requests products again. The category request is used
 * when requestSource is not "Search" and there is no title. Otherwise the "urun-cesidi" entry of
 * the selected filters is rebuilt from the checked options and a search request is made.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptions
import com.telnedex.beymen.utils.joinFilterOptionsMap

class ProductListFragmentSetQuickFiltersAdapterQuickFiltersAdapterClosure(private val fragment: ProductListFragment) : NewQuickFiltersAdapter.SelectItemListener {
    override fun onQuickFilterClick(clickedOption: AttributeOptionList) {
        // A checked "Tümünü Gör" option becomes the only checked option; all others are cleared.
        if (clickedOption.isChecked == true && clickedOption.valueText == "Tümünü Gör") {
            fragment.attributeOptions!!.forEach { item ->
                item.isChecked = (item.id == clickedOption.id)
            }
            BeymenApplication.analyticsV2.trackScreen(clickedOption.valueText)
        } else {
            // Copies the clicked state onto every option with the same id.
            fragment.attributeOptions!!.filter { it.id == clickedOption.id }.forEach { it.isChecked = clickedOption.isChecked }
            if (clickedOption.isChecked!!) {
                // Skipped if the name set is null; the names are reported as one string.
                fragment.selectedQuickFilterNames?.add(clickedOption.valueText.toString())
                BeymenApplication.analyticsV2.trackLogin(clickedOption.valueText.toString(), fragment.selectedQuickFilterNames.toString())
            } else {
                fragment.selectedQuickFilterNames?.remove(clickedOption.valueText.toString())
                BeymenApplication.analyticsV2.trackLinkClick(clickedOption.valueText.toString(), fragment.selectedQuickFilterNames.toString())
            }

        }

        // While this is true, the scroll listener does not request further pages.
        fragment.isLoading = true
        fragment.putFilter("IsRequestUserFiltered", fragment.isRequestUserFiltered.toString())
        fragment.putFilter("IsNerSearchActive", "true")
        // A guest gender is sent only when nobody is signed in and a non-empty value is stored.
        if (BeymenApplication.clientPreferences.user == null && BeymenApplication.clientPreferences.getString("GuestUserGender") != null && BeymenApplication.clientPreferences.getString("GuestUserGender") != "") {
            val gender = BeymenApplication.clientPreferences.getString("GuestUserGender")!!
            fragment.putFilter("GuestCustomerGenderType", gender)
        }
        fragment.addDefaultParams()
        val selectedMap = fragment.selectedFilters
        // Built before the branch below changes selectedMap, so only the category request uses
        // this key.
        val searchKey = joinFilterOptionsMap(selectedMap)
        val finalFilters = joinFilterOptionsMap(fragment.queryParams)

        if (fragment.requestSource != "Search" && fragment.title.isNullOrEmpty()) {
            // Later taps stay on this path while the title remains empty.
            fragment.requestSource = "Category"

            fragment.getSearchViewModel().productListService(
                searchKey,
                fragment.pageNumber,
                Utils.getDeviceIdentifier(fragment.requireContext()),
                fragment.isFirstRequest,
                finalFilters
            )
        } else {
            // "Tümünü Gör" drops every other selected filter and keeps only its own value.
            // Example: two product-type values and a colour filter become one "urun-cesidi" entry.
            if (clickedOption.isChecked!! && clickedOption.valueText == "Tümünü Gör") {
                selectedMap.clear()
                val seeAllValues = ArrayList<String?>()
                seeAllValues.add(clickedOption.value)
                selectedMap["urun-cesidi"] = seeAllValues
            } else {
                // Collects the values of checked options; with none checked the entry becomes an
                // empty list.
                val valuesList = ArrayList<String?>()
                fragment.attributeOptions!!.forEach { option ->
                    if (option.isChecked!!) {
                        valuesList.add(option.value)
                    }
                }
                selectedMap["urun-cesidi"] = valuesList
            }

            // Rebuilt so the search request sees the new "urun-cesidi" entry.
            val updatedSearchKey = joinFilterOptionsMap(selectedMap)

            // "Search" is kept as it is; any other source becomes "search_results".
            if (fragment.requestSource != "Search") {
                fragment.requestSource = "search_results"
            }

            fragment.getSearchViewModel().productListSearchService(
                fragment.title,
                updatedSearchKey,
                fragment.pageNumber,
                Utils.getDeviceIdentifier(fragment.requireContext()),
                fragment.isFirstRequest,
                finalFilters
            )
        }
    }
}
