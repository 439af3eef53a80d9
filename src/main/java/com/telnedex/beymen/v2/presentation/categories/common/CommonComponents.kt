/*
 * Provides the category screens' badge and styled-name composables and a routing function for a
 * tapped category. navigateToCategory chooses one of three destinations. With useSubCategories
 * set, it pushes a sub-category route on the screen's own NavHostController. Otherwise a type of 1
 * hands the deep link to DeepLinkManager. Any other type opens the product list through the
 * activity-level NavController.
 */
package com.telnedex.beymen.v2.presentation.categories.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.StyleInfo
import com.telnedex.beymen.v2.presentation.ui.theme.AccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryColor
import com.telnedex.beymen.v2.presentation.utils.navigation.categories.ScreenCategories

/**
 * Shared UI components for the category screens.
 */

@Composable
fun CategoryBadge(
    text: String,
    bgColor: Color = PrimaryColor,
    textColor: Color = Color.White
) {
    // Only the first character is upper-cased, so "new season" becomes "New season"; an empty
    // string stays empty.
    val formattedBadgeText = text.replaceFirstChar { it.uppercase() }
    // drawBehind comes before padding in the chain, so the background fills the padded area as
    // well as the text.
    Text(
        text = formattedBadgeText,
        modifier = Modifier
            .drawBehind { drawRect(bgColor) }
            .padding(vertical = 4.dp, horizontal = 2.dp),
        style = TextStyle(
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.ttnorms_medium))
        )
    )
}


@Composable
fun CategoryDisplayNameWithStyles(
    displayName: String?,
    styleInfo: StyleInfo?
) {
    // A null displayName is shown as the text "null". Only whether fontColor and fontWeight are
    // present is checked; their values are not read.
    Text(
        text = displayName.toString(),
        style = TextStyle(
            color = if (styleInfo?.fontColor != null) AccentColor else PrimaryColor,
            fontSize = 15.sp,
            fontWeight = if (styleInfo?.fontWeight != null) FontWeight.Bold else FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.ttnorms_medium))
        )
    )
}

/**
 * Opens the sub-category screen, a deep link or the product list for the given category.
 */
fun navigateToCategory(
    activityNavController: NavController,
    useSubCategories: Boolean,
    navController: NavHostController,
    category: CategoryModel,
    parentName: String?,
    type: Long?,
    deepLink: String?,
    context: Context,
    activity: Activity
) {
    if (useSubCategories) {
        // The sub-category list is stored on the entry that is current before navigate runs, so
        // this must happen before the navigate call below.
        navController.currentBackStackEntry?.savedStateHandle?.set("categoryList", category.subCategoryList)
        val encodedName = Uri.encode(category.displayName)
        val encodedParent = Uri.encode(parentName)
        // The second argument joins the encoded parent and name with "*", e.g. parent "Women" and
        // name "Shoes" give "Women*Shoes".
        navController.navigate(
            ScreenCategories.SubCategoriesScreen.createRoute(
                encodedName!!,
                "$encodedParent*$encodedName"
            )
        )
    } else {
        // A null type, or any value other than 1 (e.g. 2), falls through to the product list.
        if (type?.toInt() == 1) {
            val mUri = Uri.parse(deepLink)
            DeepLinkManager.handleDeepLink(mUri!!, activity, UniversalDeepLinkTypes.Page, false)
        } else {
            // This uses the activity-level controller with a destination ID and a Bundle, not the
            // category NavHostController and its string routes.
            activityNavController.navigate(R.id.navigation_product_list_v2, Bundle().apply {
                putString("title", category.displayName)
                putString("categoryId", category.ID)
                putString("link", category.apiUrl)
                putBoolean("IsSearch", false)
            }, null)
        }
    }
}
