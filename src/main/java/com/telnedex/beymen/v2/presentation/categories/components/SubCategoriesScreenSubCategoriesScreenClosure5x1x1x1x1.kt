/*
 * A no-argument function object that opens one category when it is called. It does this by passing
 * its captured controllers, context, activity and breadcrumb to navigateToCategory.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.v2.presentation.categories.common.navigateToCategory

internal class SubCategoriesScreenSubCategoriesScreenClosure5x1x1x1x1(
    private val activityNavController: NavController,
    private val isHasSubCategory: Boolean,
    private val navController: NavHostController,
    private val category: CategoryModel,
    private val breadcrumb: String?,
    private val context: Context,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        // The breadcrumb becomes the parent name, and the category's own urlType and apiUrl supply
        // the type and deep link. isHasSubCategory chooses whether sub-categories are used.
        navigateToCategory(
            activityNavController = activityNavController,
            useSubCategories = isHasSubCategory,
            navController = navController,
            category = category,
            parentName = breadcrumb,
            type = category.urlType,
            deepLink = category.apiUrl,
            context = context,
            activity = activity
        )
    }
}
