/*
 * Fills a lazy list with brandItems in order, drawing each header as a section label and each row
 * as a clickable brand name. A click navigates from the profile to the product list with that
 * brand's link and title.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavController
import com.telnedex.beymen.R

internal class BrandsScreenBrandsScreenClosure3x1x4(
    private val brandItems: List<BrandListItem>,
    private val navController: NavController,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemsIndexed(brandItems) { _, row ->
            when (row) {
                is BrandListItem.Header -> BrandHeaderComponent(row.section)
                is BrandListItem.Row -> BrandNameComponent(row.name) {
                    // The product list receives the brand's apiUrl as link, its name as title, and
                    // IsSearch as false.
                    val bundle = Bundle().apply {
                        putString("link", row.apiUrl)
                        putString("title", row.name)
                        putBoolean("IsSearch", false)
                    }
                    navController.navigate(
                        R.id.action_navigation_profile_to_navigation_product_list_v2,
                        bundle,
                        null,
                    )
                }
            }
        }
    }
}
