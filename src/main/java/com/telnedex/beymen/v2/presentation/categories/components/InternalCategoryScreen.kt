/*
 * Draws the first level of categories from the view model's result: a loading dialog while
 * loading, a lazy list of rows once loaded, and nothing on an error. Each row lays out image,
 * styled name, optional badge and arrow on one line, with a weighted spacer pushing the arrow to
 * the right edge.
 */
package com.telnedex.beymen.v2.presentation.categories.components

import android.app.Activity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.categories.CategoriesViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telnedex.beymen.R
import com.telnedex.beymen.model.StyleInfo
import com.telnedex.beymen.v2.presentation.categories.common.CategoryBadge
import com.telnedex.beymen.v2.presentation.categories.common.CategoryDisplayNameWithStyles
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.BadgeIconColor

/**
 * One tappable category row of the internal category list: the category image, its styled name
 * with an optional badge, and an arrow only when deeper levels exist.
 */
@Composable
fun InternalCategoryItem(
    imageUrl: String?,
    displayName: String?,
    styleInfo: StyleInfo?,
    isHasSubCategory: Boolean,
    onClick: () -> Unit
) {
    // The click sits on the full-width card, so the whole row, padding included, reacts to a tap.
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
            // A null or empty URL leaves out the image, and the name then starts at the row's left
            // padding.
            if (!imageUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = displayName,
                    modifier = Modifier.size(56.dp),
                    contentScale = ContentScale.Crop
                )
            }
            CategoryDisplayNameWithStyles(displayName = displayName, styleInfo = styleInfo)
            // The badge shows only when fontIcon is non-null, and that text is what the badge
            // prints.
            styleInfo?.fontIcon?.let { icon ->
                CategoryBadge(text = icon, bgColor = BadgeBackgroundColor, textColor = BadgeIconColor)
            }
            // Weight 1 with fill takes all the width left over, pushing the arrow, when present,
            // to the row's end.
            Spacer(modifier = Modifier.weight(1f, true))
            if (isHasSubCategory) {
                // An empty content description, so the arrow carries no spoken label.
                Icon(
                    painter = painterResource(R.drawable.ic_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
    }
}

/**
 * The first level of the categories tab: one row per category of the menu, each opening its
 * sub-categories or its product list.
 */
@Composable
fun InternalCategoryScreen(
    activity: Activity,
    navController: NavHostController,
    activityNavController: NavController,
    viewModel: CategoriesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val result by viewModel.categories.collectAsStateWithLifecycle()
    // Bound to a local val because a delegated property cannot be smart cast; this lets the
    // success branch read data. The list content gets a new ArrayList copy of the categories,
    // empty when data or its list is null, so no rows appear then, plus an empty string and both
    // navigation controllers. The error branch draws nothing.
    when (val categories = result) {
        is NetworkResult.OnLoading -> BeymenLoadingDialog()
        is NetworkResult.OnSuccess -> LazyColumn(
            content = InternalCategoryScreenInternalCategoryScreenClosure5x1x1(
                activity, context, activityNavController, navController, "", ArrayList(categories.data?.categories.orEmpty())
            )
        )
        is NetworkResult.OnError -> {}
    }
}
