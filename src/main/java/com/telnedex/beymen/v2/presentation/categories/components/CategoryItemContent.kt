/*
 * Renders the category at a given index as an InternalCategoryItem. It reads the image URL, styles
 * and display name from items and works out whether the category has children. It then passes a
 * NavigateToCategoryAction, built from that same category and the shared navigation and Android
 * handles, as the click callback.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.content.Context
import android.text.Html
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CategoryModel

/**
 * Item content showing one category row of the lazy list.
 */
class CategoryItemContent(
    private val items: List<CategoryModel>,
    private val activityNavController: NavController,
    private val navController: NavHostController,
    private val modifiedBreadcrumb: String,
    private val context: Context,
    private val activity: Activity
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * index must lie within items, because items.get throws otherwise; itemScope is not used.
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // True only for a non-null, non-empty subCategoryList, so a null list counts as having no
        // subcategories; the same flag drives both the row's display and the navigation action.
        val isHasSubCategory = items.get(index).subCategoryList?.isNotEmpty() == true
        InternalCategoryItem(
            imageUrl = items.get(index).imageUrl,
            displayName = if (items.get(index).displayNameHtml != null) items.get(index).displayNameHtml?.let {
                // When displayNameHtml is present it takes priority over displayName and its
                // markup is stripped to plain text, so "<b>Shoes</b>" becomes "Shoes".
                Html.fromHtml(it).toString()
            } else items.get(index).displayName,
            isHasSubCategory = isHasSubCategory,
            styleInfo = items.get(index).styles,
            onClick = NavigateToCategoryAction(
                activityNavController = activityNavController,
                isHasSubCategory = isHasSubCategory,
                navController = navController,
                category =items.get(index),
                modifiedBreadcrumb = modifiedBreadcrumb,
                context = context,
                activity = activity
            )
        )
    }
}
