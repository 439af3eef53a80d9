/*
 * Handles a tap in the quick-filters list: it updates the checked flags in the activity's
 * attributeOptions, rebuilds the "urun-cesidi" entry of productTypeFilters from them, and sends a
 * new product request. It chooses between the category and search calls by the same rules as
 * performSearchRequest, but sends productTypeFilters instead of filterOptions, and it does not
 * recompute isFirstRequest or filterSelection, so the values from the last performSearchRequest
 * apply.
 */
package com.telnedex.beymen.activity

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.adapter.QuickFiltersAdapter
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.utils.Utils
import com.telnedex.beymen.utils.joinFilterOptionsMap

open class SearchResultActivityClosure(val activity: SearchResultActivity) : QuickFiltersAdapter.SelectItemListener {

    override fun onItemClicked(attributeOptionList: AttributeOptionList) {
        val isChecked = attributeOptionList.isChecked
        // A checked "Tümünü Gör" option is exclusive. Example: with ids 1, 2 and 3, where 2 and 3
        // are checked, tapping a checked "Tümünü Gör" with id 1 leaves only 1 checked. Any other
        // tap copies only the tapped option's flag.
        if (isChecked == true && attributeOptionList.valueText.equals("Tümünü Gör")) {
            activity.attributeOptions.forEach {
                if (it.id != attributeOptionList.id) {
                    it.isChecked = false
                } else {
                    it.isChecked = true
                }
            }
        } else {
            activity.attributeOptions.forEach {
                if (it.id == attributeOptionList.id) {
                    it.isChecked = attributeOptionList.isChecked
                }

            }
        }
        activity.requestStarted = true

        activity.putParam("IsRequestUserFiltered", activity.isUserFiltered.toString())
        activity.putParam("IsNerSearchActive", "true")
        if (BeymenApplication.getClientPreferences().getUser() == null && BeymenApplication.getClientPreferences().getString("GuestUserGender") != null && !BeymenApplication.getClientPreferences()
                        .getString("GuestUserGender").equals("")
        ) {
            activity.putParam("GuestCustomerGenderType", BeymenApplication.getClientPreferences().getString("GuestUserGender"))
        }
        activity.applyDefaultParams()
        val productTypeFilters = activity.productTypeFilters
        // Built after applyDefaultParams, so the joined map includes the defaults.
        val queryParamMap = joinFilterOptionsMap(activity.queryParams)
        val isSearchPage = activity.pageType.equals("Search")
        val viewModel = activity.viewModel

        // "Tümünü Gör" sends only its own value. Otherwise every checked value is sent, and with
        // none checked the key maps to an empty list.
        if (attributeOptionList.isChecked == true && attributeOptionList.valueText.equals("Tümünü Gör")) {
            productTypeFilters.clear()
            val list = ArrayList<String?>()
            list.add(attributeOptionList.value)
            productTypeFilters.put("urun-cesidi", list)
        } else {
            val list = ArrayList<String?>()
            activity.attributeOptions.forEach {
                if (it.isChecked == true) {
                    list.add(it.value)

                }
            }
            productTypeFilters.put("urun-cesidi", list)
        }

        val updatedFilterParams = joinFilterOptionsMap(productTypeFilters)

        // A non-Search page with an empty keyword loads category products and returns early. It
        // uses the rebuilt "urun-cesidi" filters.
        if (!isSearchPage) {
            val keyword = activity.searchKeyword
            if (keyword == null || keyword.isEmpty()) {
                activity.pageType = "Category"
                viewModel.value.productListService(
                        updatedFilterParams,
                        activity.pageNumber,
                        BeymenApplication.getClientPreferences().getString("sessionId"),
                        activity.isFirstRequest,
                        queryParamMap
                )
                return
            }
        }

        if (!activity.pageType.equals("Search")) {
            activity.pageType = "search_results"
        }
        viewModel.value.productListSearchService(
                activity.searchKeyword,
                updatedFilterParams,
                activity.pageNumber,
                BeymenApplication.getClientPreferences().getString("sessionId"),
                activity.isFirstRequest,
                queryParamMap
        )
    }


}
