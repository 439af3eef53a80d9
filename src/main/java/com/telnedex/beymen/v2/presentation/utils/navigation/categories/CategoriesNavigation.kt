package com.telnedex.beymen.v2.presentation.utils.navigation.categories

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.v2.presentation.categories.components.InternalCategoryScreen
import com.telnedex.beymen.v2.presentation.categories.components.SubCategoriesScreen

/** Routes of the categories tab; a sub-category route carries the encoded title and breadcrumb. */
sealed class ScreenCategories(val route: String) {
    data object CategoriesScreen : ScreenCategories("categories_screen")

    data object SubCategoriesScreen : ScreenCategories("sub_categories_screen/{title}/{breadcrumb}") {
        fun createRoute(title: String, breadcrumb: String) = "sub_categories_screen/$title/$breadcrumb"
    }
}

/**
 * The categories tab: the first level, then one sub-category screen per level. The list of a level
 * is handed over in the previous entry's saved state under "categoryList".
 */
@Composable
fun CategoriesNavigation(
    activity: Activity,
    navController: NavController,
    bottomNavigateToSearchScreen: () -> Unit,
    onBack: () -> Unit
) {
    val categoriesNavController = rememberNavController()
    NavHost(categoriesNavController, startDestination = ScreenCategories.CategoriesScreen.route) {
        composable(ScreenCategories.CategoriesScreen.route) {
            InternalCategoryScreen(activity, categoriesNavController, navController)
        }
        composable(ScreenCategories.SubCategoriesScreen.route) { entry ->
            SubCategoriesScreen(
                activity = activity,
                navController = categoriesNavController,
                categoryList = categoriesNavController.previousBackStackEntry?.savedStateHandle?.get<ArrayList<CategoryModel>>("categoryList"),
                title = entry.arguments?.getString("title"),
                breadcrumb = entry.arguments?.getString("breadcrumb"),
                activityNavController = navController,
                onSearchIconClick = bottomNavigateToSearchScreen
            )
        }
    }
}
