/*
 * Shows one level of sub-categories under a top bar and reports a page view when the screen opens.
 * SubCategoriesScreen URL-decodes the title and breadcrumb and joins them into the bar title. It
 * watches the view model for a back request. If categoryList is present, it hands the list to a
 * LazyColumn whose content is built from the activity, context, both navigation controllers and
 * the breadcrumb. SubCategoryItem draws one row as a white clickable card with the styled name, an
 * optional badge and an arrow for categories that have children.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.model.CategoryModel
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.StyleInfo
import com.telnedex.beymen.v2.presentation.categories.CategoriesViewModel
import com.telnedex.beymen.v2.presentation.categories.common.CategoryBadge
import com.telnedex.beymen.v2.presentation.categories.common.CategoryDisplayNameWithStyles
import com.telnedex.beymen.v2.presentation.ui.components.ContentWithTopBar
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeIconColor
import com.telnedex.beymen.v2.presentation.utils.buildTitleWithDescription

@Composable
fun SubCategoriesScreen(
    activity: Activity,
    navController: NavHostController,
    viewModel: CategoriesViewModel = hiltViewModel(),
    categoryList: ArrayList<CategoryModel>?,
    title: String?,
    breadcrumb: String?,
    activityNavController: NavController,
    onSearchIconClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val decodedTitle = Uri.decode(title)
    val decodedDescription = Uri.decode(breadcrumb)
    // The breadcrumb stores its levels separated by asterisks, so "Women*Shoes" is shown as "Women
    // / Shoes".
    val formattedDescription = decodedDescription?.replace("*", " / ")
    val buildTitle = buildTitleWithDescription(decodedTitle, formattedDescription)

    // Goes back once the view model asks for it and clears the request
    LaunchedEffect(viewModel.shouldNavigateBack()) {
        // The effect runs again whenever the key changes, including back to false, so it navigates
        // only while the request is actually set.
        if (viewModel.shouldNavigateBack()) {
            // The flag is reset before navigating, so the same request does not trigger a second
            // navigateUp.
            viewModel.navigateBack.value = false
            navController.navigateUp()
        }
    }

    // Keyed on Unit, so the page view is sent once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        BeymenApplication.analyticsV2.trackPageView(
            FireBasePageViewModel(
                "/sub_categories",
                BeymenApplication.clientPreferences.user,
                BeymenApplication.clientPreferences.userProperty,
                "",
                "",
                "",
                "",
                "",
                BeymenApplication.unusedName
            )
        )
    }

    // The back arrow pops the back stack directly, separate from the view-model-driven navigateUp
    // above.
    ContentWithTopBar(
        navigationIcon = null,
        title = buildTitle,
        navigationIconId = R.drawable.ic_back,
        searchIcon = R.drawable.ic_search,
        onBackClick = {
            navController.popBackStack()
        },
        onSearchClick = onSearchIconClick,
        content = {
            categoryList?.let {
                // Only built when categoryList is non-null. A null list leaves the top bar with no
                // body.
                LazyColumn(
                    content = SubCategoriesScreenSubCategoriesScreenClosure5x1x1(
                        activity,
                        context,
                        activityNavController,
                        navController,
                        breadcrumb,
                        categoryList
                    )
                )
            }
        }
    )

}

@Composable
fun SubCategoryItem(
    displayName: String?,
    isHasSubCategory: Boolean,
    styleInfo: StyleInfo?,
    onClick: () -> Unit
) {

    // The click modifier sits on the whole card, so a tap anywhere on the row calls onClick.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onClick() },
        shape = RectangleShape,
        backgroundColor = Color.White
    ) {

        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                CategoryDisplayNameWithStyles(
                    displayName = displayName,
                    styleInfo = styleInfo
                )

                // CategoryBadge için logic
                styleInfo?.fontIcon?.let { icon ->
                    CategoryBadge(
                        text = icon,
                        bgColor = BadgeBackgroundColor,
                        textColor = BadgeIconColor
                    )
                }
            }//Row

            // The filling weight pushes the arrow to the right edge, whatever the name's length.
            Spacer(modifier = Modifier.weight(1f, true))

            // Sağ ok simgesi
            if (isHasSubCategory) {
                // The arrow only appears for categories that open a further level.
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }

        }

    }

}
