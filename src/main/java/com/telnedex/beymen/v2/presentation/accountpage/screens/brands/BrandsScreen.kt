/*
 * Shows a searchable list of brands, split into sections by first character. BrandsScreen reads
 * the view model's state, flattens the brand responses, filters them by the saved query, then
 * sorts and groups them. It turns the sections into one list of header and row items, which the
 * LazyColumn renders with BrandHeaderComponent and BrandNameComponent. Tapping a row opens the
 * product list through the activity-level controller, while the back icon pops the screen's own
 * controller. Errors in the state appear once as a popup and are then cleared in the view model's
 * state.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens.brands

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.basket.sections.NoProductFoundForSearchSection
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.SearchBar
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderColor
import com.telnedex.beymen.v2.presentation.ui.theme.TextColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Full-width section title on the background color. Its 1.5 dp divider is thicker than the 1 dp
 * divider under each brand row, which sets headers apart from rows.
 */
@Composable
fun BrandHeaderComponent(section: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(BackgroundColor)
    ) {
        Medium500Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = section,
            fontSize = 14.sp,
            color = TextColor,
            lineHeight = 20.sp,
        )
        Divider(color = HeaderColor, thickness = 1.5.dp)
    }
}

/**
 * The clickable modifier sits on the outer Column, so the divider under the row is part of the tap
 * target. The arrow image has no content description, so accessibility services read only the
 * name.
 */
@Composable
fun BrandNameComponent(
    name: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Regular400Text(
                text = name,
                fontSize = 13.sp,
                color = TextColor,
                lineHeight = 20.sp,
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow),
                contentDescription = null
            )
        }
        Divider(color = DividerColor, thickness = 1.dp)
    }
}

/**
 * The two controllers have separate roles: navController is used only to pop back from this
 * screen, and activityNavController only to open the product list.
 */
@Composable
fun BrandsScreen(
    navController: NavHostController,
    viewModel: BrandsViewModel = hiltViewModel(),
    activityNavController: NavController
) {
    // Holds the current View, not an Android Context; showPopupOnView is called on that View.
    val context = LocalView.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // rememberSaveable keeps the typed query across configuration changes. An empty query matches
    // every brand, because contains of an empty string is true.
    var query by rememberSaveable { mutableStateOf("") }

    // Recomputed only when the list of responses changes. A response whose brands list is null
    // adds nothing, and brands without a name are dropped, so the later steps always have a name
    // to filter, sort and group by.
    val brands = remember(uiState.brands) {
        uiState.brands
            .flatMap { response -> response.brands ?: emptyList() }
            .filter { brand -> brand.brandName != null }
    }

    // Matching is a case-insensitive substring test; for example, query "AB" keeps both "Cabin"
    // and "abc". Sorting by the default-locale lowercase form orders names regardless of their
    // case.
    val filtered = remember(brands, query) {
        brands
            .filter { brand ->
                brand.brandName?.contains(query, ignoreCase = true) == true
            }
            .sortedBy { brand -> brand.brandName?.lowercase(Locale.getDefault()) }
    }

    // Sections by first letter; names starting with a digit share the "0-9" section
    val grouped = remember(filtered) {
        // groupBy keeps the sorted order of filtered inside each section. Names are trimmed first,
        // so " 7 days" goes to "0-9" and "kelo" to "K". A name that is blank after trimming goes
        // to "#".
        filtered.groupBy { brand ->
            val name = brand.brandName.orEmpty().trim()
            when (name.firstOrNull()) {
                null -> "#"
                else -> {
                    val first = name.first()
                    if (first.isDigit()) "0-9" else first.uppercaseChar().toString()
                }
            }
        }
    }

    // "0-9" comes first, the other sections follow alphabetically
    val keys = remember(grouped) {
        // Example: the keys {B, #, 0-9, A} sort to 0-9, #, A, B. "0-9" ranks 0 and the rest
        // compare as strings, where "#" comes before letters, and letters outside A–Z, such as
        // "Ç", come after "Z" by character code.
        grouped.keys.sortedWith(compareBy<String> { if (it == "0-9") 0 else 1 }.thenBy { it })
    }

    // One flat list lets a single items() call render both headers and rows. Every header is
    // followed by at least one row, so the list is empty exactly when no brand passes the filter,
    // including when the state holds no brands.
    val items = remember(grouped, keys) {
        buildList {
            keys.forEach { section ->
                add(BrandListItem.Header(section))
                grouped[section]
                    .orEmpty()
                    .forEach { brand ->
                        add(
                            BrandListItem.Row(
                                name = brand.brandName.orEmpty(),
                                apiUrl = brand.apiUrl.orEmpty(),
                            )
                        )
                    }
            }
        }
    }

    // The effect is keyed on the message. After showing the popup it clears errorMessage in the
    // state, which takes the effect out of composition. Each error is therefore shown once, and a
    // later error with the same text is shown again.
    uiState.errorMessage?.let { message ->
        LaunchedEffect(message) {
            context.showPopupOnView(
                BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    title = message
                )
            )
            viewModel._uiState.update { it.copy(errorMessage = null) }
        }
    }

    // The loading dialog is drawn on top of the content, not in place of it.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    Content(
        modifier = Modifier.fillMaxWidth(1f),
        title = stringResource(R.string.brands_title),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navController.popBackStack() },
        topBarColor = HeaderColor,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(1f)
                .padding(top = 6.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each new query jumps back to the first item; scrollToItem suspends, so it is launched
            // in the composition scope.
            SearchBar(
                query = query,
                hint = stringResource(R.string.brands_search_hint),
                onQueryChange = {
                    query = it
                    scope.launch { listState.scrollToItem(0) }
                },
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(BackgroundColor)
                    .padding(horizontal = 0.dp, vertical = 16.dp)
            )

            // Clearing from the empty-state section sets query to an empty string, which reruns
            // the filter and brings back the full list.
            if (items.isEmpty()) {
                NoProductFoundForSearchSection(
                    queryText = query,
                    emptyStateMessage = stringResource(R.string.brands_search_empty_state_message),
                    onClickClear = { query = "" }
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .background(BackgroundColor),
                    state = listState,
                ) {
                    // A row opens the product list of its apiUrl (as a category row does), and a
                    // null apiUrl was turned into an empty string.
                    items(items) { item ->
                        when (item) {
                            is BrandListItem.Header -> BrandHeaderComponent(section = item.section)
                            is BrandListItem.Row -> BrandNameComponent(
                                name = item.name,
                                onClick = {
                                    activityNavController.navigate(R.id.navigation_product_list_v2, android.os.Bundle().apply {
                                        // Bundle lookups use the exact key string, so these names
                                        // and their case must match what the destination reads.
                                        putString("title", item.name)
                                        putString("link", item.apiUrl)
                                        putBoolean("IsSearch", false)
                                    })
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
