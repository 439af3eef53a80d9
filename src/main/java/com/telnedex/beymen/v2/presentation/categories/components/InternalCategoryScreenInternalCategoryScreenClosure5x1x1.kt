/*
 * Fills a lazy list with one row per entry in categories. Each row is drawn by a
 * CategoryItemContent that shares the same navigation controllers, breadcrumb, context and
 * activity. Every row gets a null content type through IndexedItemContent and NullContentType.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.CategoryModel

/**
 * Lazy list content showing one row per category.
 */
internal class InternalCategoryScreenInternalCategoryScreenClosure5x1x1(
    private val activity: Activity,
    private val context: Context,
    private val activityNavController: NavController,
    private val navController: NavHostController,
    private val modifiedBreadcrumb: String,
    private val categories: ArrayList<CategoryModel>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        with(lazyScope) {
            // An empty categories list yields no rows. Row indices run from 0 to categories.size -
            // 1, which is the range CategoryItemContent reads from the same list, and a fresh
            // CategoryItemContent is created for each composed row.
            items(
                count = categories.size,
                contentType = IndexedItemContent(NullContentType, categories),
                itemContent = { CategoryItemContent(
                    items = categories,
                    activityNavController = activityNavController,
                    navController = navController,
                    modifiedBreadcrumb = modifiedBreadcrumb,
                    context = context,
                    activity = activity
                ).invoke(this, it) }
            )
        }
    }
}
