/*
 * Applies a chosen sub-category. It puts its id as the categoryId filter, sets the header title,
 * refreshes the title text, requests products and reports the display name to analytics.
 */
package com.telnedex.beymen.v2.presentation.productlist

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.responses.productListResponse.SubCategory

class ProductListFragmentShowSubCategoriesSubCategoryAdapterClosure(private val fragment: ProductListFragment) :
    SubCategoryAdapter.SelectItemListener {

    override fun onSubCategorySelected(category: SubCategory) {
        fragment.putFilter("categoryId", category.subCategoryId.toString())

        // The "Tümünü Gör" entry takes the fragment's "title" argument; other entries use their
        // own display name, or "" if it is null.
        fragment.headerTitle = if (category.subCategoryDisplayName == "Tümünü Gör") {
            fragment.arguments?.getString("title").toString()
        } else {
            category.subCategoryDisplayName ?: ""
        }

        fragment.updateTitleText()
        fragment.requestProducts()

        BeymenApplication.analyticsV2.trackFavoriteList(category.subCategoryDisplayName.toString())

    }
}
