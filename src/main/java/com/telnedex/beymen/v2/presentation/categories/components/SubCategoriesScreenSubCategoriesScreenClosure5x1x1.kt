/*
 * Builds the rows of a lazy subcategory list, emitting one SubCategoryItem for each entry in
 * categories. Each row gets a plain-text display name, a flag for whether the category has
 * children, and its style info. Its click handler receives the navigation controllers, the
 * breadcrumb, the context, the activity and that category.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.content.Context
import android.text.Html
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CategoryModel

internal class SubCategoriesScreenSubCategoriesScreenClosure5x1x1(
    private val activity: Activity,
    private val context: Context,
    private val activityNavController: NavController,
    private val navController: NavHostController,
    private val breadcrumb: String?,
    private val categories: ArrayList<CategoryModel>
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly categories.size items with no key, so Compose identifies rows by position and
     * any row state follows the index if the list is reordered.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            count = categories.size,
            key = null,
            // No category supplies its own content type
            contentType = SubCategoriesScreenSubCategoriesScreenInvokeInlinedItemsDefaultClosure5x1x1x3(
                SubCategoriesScreenSubCategoriesScreenInvokeInlinedItemsDefaultClosure5x1x1x1,
                categories
            ),
            itemContent = { index ->
                categories[index].let {
                    // A null subCategoryList counts the same as an empty one, so the flag is false
                    // in both cases.
                    val hasChild =
                        (it.subCategoryList?.isNotEmpty() ?: false)
                    // When displayNameHtml is present it takes priority and is stripped to plain
                    // text, so "<b>Shoes</b>" becomes "Shoes". Otherwise displayName is shown as
                    // is.
                    SubCategoryItem(
                        displayName = it.displayNameHtml?.let { Html
                            .fromHtml(it).toString() } ?: it.displayName,
                        isHasSubCategory = hasChild,
                        styleInfo = it.styles,
                        onClick = SubCategoriesScreenSubCategoriesScreenClosure5x1x1x1x1(
                            activityNavController,
                            hasChild,
                            navController,
                            it,
                            breadcrumb,
                            context,
                            activity
                        )
                    )
                }
            }
        )
    }
}
