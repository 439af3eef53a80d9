/*
 * Packages everything needed to open one category into a parameterless click callback, which
 * forwards to navigateToCategory when invoked.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.v2.presentation.categories.common.navigateToCategory

/**
 * Action that navigates to a category.
 */
internal class NavigateToCategoryAction(
    private val activityNavController: NavController,
    private val isHasSubCategory: Boolean,
    private val navController: NavHostController,
    private val category: CategoryModel,
    private val modifiedBreadcrumb: String,
    private val context: Context,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // The breadcrumb goes in as parentName, and the category's urlType and apiUrl go in as
        // type and deepLink alongside the category itself. isHasSubCategory becomes
        // useSubCategories, a value fixed when the action is built.
        navigateToCategory(
            activityNavController = activityNavController,
            useSubCategories = isHasSubCategory,
            navController = navController,
            category = category,
            parentName = modifiedBreadcrumb,
            type = category.urlType,
            deepLink = category.apiUrl,
            context = context,
            activity = activity
        )
    }
}
