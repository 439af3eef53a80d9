/*
 * Builds the product-list filter page in Compose: a left column of filter attributes, a right pane
 * with either min/max price fields or a searchable option list for the selected attribute,
 * optional toggle rows, and a bottom button showing the total item count. FilterScreen copies the
 * view model's pendingFilters and selectedAttributes when it first enters composition, so the
 * close icon can restore them, and it also decides whether to show the fast-delivery tooltip
 * tutorial. FilterListComponent reads and changes the selection through ProductListViewModel and
 * hands the option list to draw back to its caller through attr. Shared state lives in the view
 * model's uiState flow, which each screen collects.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.tutorialtooltip.compose.HighlightConfig
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.BuildConfig
import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.productListResponse.AttributeOptionListItem
import com.telnedex.beymen.model.responses.productListResponse.FiltersItem
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.SearchBar
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.theme.AccentColor
import com.telnedex.beymen.v2.presentation.ui.theme.DividerColor
import com.telnedex.beymen.v2.presentation.ui.theme.FilterTitleColor
import com.telnedex.beymen.v2.presentation.ui.theme.FormFieldColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryBackground
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryBackground
import com.telnedex.beymen.v2.presentation.ui.theme.SwitchTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.TopBarColor
import com.telnedex.beymen.v2.presentation.utils.TutorialPageType
import com.telnedex.beymen.v2.presentation.utils.toTooltipDataList
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

/**
 * Renders the two-pane filter body. The left column lists every entry of filters, highlighting the
 * one whose attribute.friendlyUrl matches viewModel.getSelectedFilter(). The right pane depends on
 * that selected filter. attributes is the option list actually drawn on the right, which may be
 * narrowed by search, and attr is how this composable asks its caller to replace it. filterFastId
 * and filterValuePosition are only passed on to the per-option item builder.
 */
@SuppressLint("RestrictedApi")
@Composable
fun FilterListComponent(
    filters: List<FiltersItem>,
    viewModel: ProductListViewModel,
    attributes: List<AttributeOptionListItem>,
    filterFastId: Int = 0,
    attributeScrollState: ScrollState,
    attr: (List<AttributeOptionListItem>) -> Unit,
    filterValuePosition: (String, IntOffset, IntSize) -> Unit = { _, _, _ -> },
) {
    // One list state is shared by the option LazyColumn, the block launched when a left-column row
    // is clicked, and the blank-query effect below.
    val lazyListState = rememberLazyListState()
    // The state object itself is handed to the header item builder, while searchQuery is a
    // delegate over the same state for local reads and writes; rememberSaveable keeps the text
    // across recreation.
    val searchQueryState = rememberSaveable { mutableStateOf("") }
    var searchQuery by searchQueryState
    val uiState by viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The effect restarts on every query change, including the first composition with "". Only a
    // blank query scrolls the option list back to the top, so clearing the search shows the full
    // list from its start.
    LaunchedEffect(searchQuery) {
        if (searchQuery.isBlank())
            lazyListState.scrollToItem(0)
    }
    Row(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxHeight(1f)
                .width(145.dp)
                .background(SecondaryBackground, RectangleShape)
                .verticalScroll(attributeScrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: a filter with five options, two of them with isChecked == true, gets the
            // label "Name (2)"; an isChecked of null counts as unchecked.
            filters.forEachIndexed { index, filter ->
                val selected = viewModel.getSelectedFilter()?.attribute?.friendlyUrl == filter.attribute?.friendlyUrl
                // Treated as 0 when the filter has no option list, so the label shows only the
                // name.
                var checkedCount =
                    filters[index].attributeOptionList?.count { it.isChecked == true } ?: 0
                Row(
                    modifier = Modifier
                        .background(if (selected) PrimaryBackground else SecondaryBackground, RectangleShape)
                        .clickable {
                            // The order matters: the selection is set first, then attr receives
                            // the clicked filter's full option list (empty when it has none),
                            // dropping any search narrowing. Only then is the block built from
                            // lazyListState launched in the composition's scope.
                            viewModel.setSelectedFilter(filter)
                            attr(filter.attributeOptionList ?: emptyList())
                            coroutineScope.launch(block = FilterScreenFilterListComponentClosure3x1x1x1x1(lazyListState))
                        },
                ) {
                    Normal450Text(
                        text = if (checkedCount != 0) "${filter.attribute?.displayName} ($checkedCount)" else filter.attribute?.displayName.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(horizontal = 16.dp, vertical = 18.dp),
                        color = FilterTitleColor,
                        fontSize = 13.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }

        // Computed once per composition from the selected filter's attribute; the same nullable
        // flag goes to both the header item and every option row.
        val isSelectedExcluding: Boolean? = viewModel.isAttributeSelected(viewModel.getSelectedFilter()?.attribute)
        Column(modifier = Modifier.fillMaxSize()) {
            // String?.equals with a non-null argument is false when the receiver is null, so with
            // no selected filter the else branch runs. That branch then draws nothing, because its
            // let is skipped on null.
            if (viewModel.getSelectedFilter()?.attribute?.friendlyUrl.equals("fiyat", true)) {
                // The min and max bounds arrive as strings and are parsed with the
                // BigDecimal(String) constructor, which requires plain numeric text. The formatted
                // results are used both as field placeholders and in the info line.
                val minPrice = PriceFormatter.formatPrice(uiState.customFilters?.priceFilter?.min?.let { BigDecimal(it) })
                val maxPrice = PriceFormatter.formatPrice(uiState.customFilters?.priceFilter?.max?.let { BigDecimal(it) })
                val focusManager = LocalFocusManager.current
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each keystroke goes to setPriceValue with MIN. The filter is applied when
                    // the field loses focus and again on Done. Done applies first and then clears
                    // focus, which can fire the focus listener as well.
                    FormField(
                        modifier = Modifier.onFocusChanged { if (!it.isFocused) viewModel.applyPriceFilter(PriceType.MIN) },
                        label = stringResource(R.string.min_price),
                        value = uiState.minPrice ?: "",
                        onValueChange = { viewModel.setPriceValue(it, PriceType.MIN) },
                        placeholder = minPrice!!,
                        inputType = FormFieldInputType.TL_DOT,
                        onDone = {
                            viewModel.applyPriceFilter(PriceType.MIN)
                            focusManager.clearFocus(false)
                        }
                    )
                    // Mirrors the minimum field, but Done first checks the typed value against the
                    // filter's upper bound before applying.
                    FormField(
                        modifier = Modifier.onFocusChanged { if (!it.isFocused) viewModel.applyPriceFilter(PriceType.MAX) },
                        label = stringResource(R.string.max_price),
                        value = uiState.maxPrice ?: "",
                        onValueChange = { viewModel.setPriceValue(it, PriceType.MAX) },
                        placeholder = maxPrice!!,
                        inputType = FormFieldInputType.TL_DOT,
                        onDone = {
                            val upperBound = uiState.customFilters?.priceFilter?.max?.toIntOrNull()
                            val enteredMax = (uiState.maxPrice ?: "").filter { it.isDigit() }.toIntOrNull()
                            // An entered maximum above the filter's upper bound is reset to that bound
                            if (upperBound != null && enteredMax != null && enteredMax > upperBound) {
                                // Example: priceFilter.max "5000" and a typed "7.500" keep only
                                // digits, giving 7500, which is above 5000, so maxPrice becomes
                                // "5000". If max is not a plain integer such as "4999.90", or the
                                // digits overflow Int, toIntOrNull yields null and no clamping
                                // happens.
                                val maxValue = upperBound.toString()
                                // The clamped text and the isMaxPriceAdjusted flag are both set
                                // before applyPriceFilter(MAX) is called, so that call runs with
                                // the bounded value already in uiStateFlow.
                                viewModel.uiStateFlow.update { it.copy(maxPrice = maxValue) }
                                viewModel.isMaxPriceAdjusted = true
                                viewModel.applyPriceFilter(PriceType.MAX)
                            } else {
                                // Reached when the value is within bounds or when either number
                                // could not be parsed; the value is applied as typed.
                                viewModel.applyPriceFilter(PriceType.MAX)
                            }
                            focusManager.clearFocus(false)
                        }
                    )
                    // The formatted min and max are joined as "min - max" and inserted into the
                    // filter_price_info string.
                    InfoDescription(
                        icon = R.drawable.ic_info_treasure_gift_card,
                        text = stringResource(R.string.filter_price_info, "$minPrice - $maxPrice")
                    )
                }
            } else {
                // Nothing is drawn here when no filter is selected or the selected filter's option
                // list is null.
                viewModel.getSelectedFilter()?.attributeOptionList?.let { options ->
                    if (options.size >= 10) {
                        // The search bar appears only for option lists of 10 or more; a filter
                        // with 9 options has none. A blank query restores the full options list,
                        // and any other query narrows it.
                        SearchBar(
                            query = searchQuery,
                            hint = "${viewModel.getSelectedFilter()?.attribute?.displayName} arayın",
                            onQueryChange = { newQuery ->
                                searchQuery = newQuery
                                attr(
                                    if (newQuery.isBlank()) {
                                        options
                                    } else {
                                        // searchQuery was just set to newQuery, so both hold the
                                        // same text here.
                                        val query = searchQuery
                                        val filtered = ArrayList<AttributeOptionListItem>()
                                        for (i in options.indices) {
                                            // Both the query and each valueText go through
                                            // StringUtils.clearTurkishChars. The query is quoted
                                            // so characters like "." or "(" match literally, and
                                            // CASE_INSENSITIVE with find() makes it a substring
                                            // test anywhere in the text. Example: the query "YAH"
                                            // matches the text "Siyah". A null valueText is
                                            // searched as "".
                                            if (Pattern.compile(Pattern.quote(StringUtils.clearTurkishChars(query)), Pattern.CASE_INSENSITIVE)
                                                    .matcher(StringUtils.clearTurkishChars(options[i].valueText.orEmpty())).find()
                                            ) {
                                                filtered.add(options[i])
                                            }
                                        }
                                        // Matches keep their original order; when nothing matches,
                                        // attr receives an empty list and the LazyColumn shows
                                        // only its header item.
                                        filtered
                                    }
                                )
                            },
                            shape = RoundedCornerShape(5),
                            padding = PaddingValues(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 4.dp),
                            borderWidth = 1f,
                            textStyle = TextStyle(
                                color = AccentColor,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                            )
                        )
                    }
                    // The first item is a header built from the view model, the search state, the
                    // exclusion flag and attributes. It is followed by one row per entry of
                    // attributes, the list supplied through attr, not options itself.
                    LazyColumn(state = lazyListState) {
                        item {
                            FilterScreenFilterListComponentClosure3x2x2x2x1(
                                viewModel,
                                searchQueryState,
                                isSelectedExcluding,
                                attributes
                            )(this)
                        }
                        // With key = null, rows are identified by position, so narrowing the list
                        // by search reuses row slots by index. Each row is built from the index
                        // together with filterFastId, filterValuePosition and the exclusion flag.
                        items(
                            count = attributes.size,
                            key = null,
                            contentType = FilterScreenFilterListComponentInvokeInlinedItemsDefaultClosure3x2x2x2x3(
                                { null },
                                attributes
                            )
                        ) { index ->
                            FilterScreenFilterListComponentInvokeInlinedItemsDefaultClosure3x2x2x2x4(
                                attributes,
                                filterFastId,
                                filterValuePosition,
                                isSelectedExcluding,
                                viewModel,
                                attributes
                            )(this, index)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full filter page. On entry it copies the current selections, selects the first filter on first
 * open, and decides on the tutorial. The top bar shows an edit action with the checked count, and
 * the close icon rolls selections back to the copies before popping the back stack. The body holds
 * the optional switches, the two-pane list and the list-products button.
 */
@SuppressLint("FlowOperatorInvokedInComposition", "CoroutineCreationDuringComposition", "RestrictedApi")
@Composable
fun FilterScreen(
    viewModel: ProductListViewModel, navController: NavHostController
) {

    val uiState by viewModel.uiState.collectAsState()
    // Copies taken once on entry; they are read only by the close handler, which restores the view
    // model's maps from them.
    var oldSelectedList by remember { mutableStateOf(emptyMap<String, List<String>>()) }
    var oldExcludingSelectedList by remember { mutableStateOf(emptyMap<String, List<String>>()) }
    // Recomputed inside the actions lambda on every composition of the top bar, counting checked
    // options across all filters.
    var selectedFiltersCount by remember { mutableIntStateOf(0) }
    // Passed to the left column of FilterListComponent, and scrolled to 0 when new search
    // attributes arrive.
    var attributeScrollState=rememberScrollState()

    // Created once per screen. Dismissing the tutorial adds one to the persisted
    // "filterPageTutorialShownCount" and clears the tutorial flag, tooltip data and target
    // positions. Because the tutorial requires that count to be 0, it is not offered again while
    // the stored value stays above 0.
    var tooltipController = remember {
        TutorialTooltipController(
            onDismiss = {
                val filterPageTutorialShownCount = BeymenApplication.getPrefs().getInt("filterPageTutorialShownCount", 0)
                BeymenApplication.getPrefs().putInt("filterPageTutorialShownCount", filterPageTutorialShownCount + 1)
                viewModel.uiStateFlow.update {
                    it.copy(
                        isShowFilterTutorial = false, tooltipData = emptyList(), targetPositions = emptyMap()
                    )
                }
            },
            onShow = {
            },
            onFinish = {

            }
        )
    }
    // Keyed on Unit, so this block runs once each time the screen enters composition.
    LaunchedEffect(Unit) {

        // mapValues with toList builds new lists, so later in-place edits of the view model's
        // lists do not change these copies.
        oldSelectedList = viewModel.pendingFilters.mapValues { it.value.toList() }
        oldExcludingSelectedList = viewModel.selectedAttributes.mapValues { it.value.toList() }

        // On first open the filter at index 0 is selected, which requires uiState.filters to be
        // non-empty; its elements are nullable, hence the safe call.
        if (uiState.isFirstOpenFilterScreen) {
            viewModel.setSelectedFilter(uiState.filters[0])
            viewModel.updateSelectedFilterOptions(uiState.filters[0]?.attributeOptionList)
            viewModel.setRefreshing(false)
        }

        val filterPageTutorialShownCount = BeymenApplication.getPrefs().getInt("filterPageTutorialShownCount", 0)
        // Picks the first configured tutorial whose type equals the filter page type, or null when
        // none exists.
        val filterPageTutorialModel = BeymenApplication.getPrefs().getSfSettingsResponse().tutorials?.firstOrNull { it.type == TutorialPageType.FilterPage.type }
        // Id of the fast delivery option differs between the test and production flavors
        val beymenFastId = if ( BuildConfig.FLAVOR == "sitBeymen" ||  BuildConfig.FLAVOR == "sitBeymenClub") 98786 else 103970
        // Only the currently selected filter's options are searched for the fast-delivery id; the
        // == true comparison turns a null option list into false.
        val hasBeymenFastOption =
            viewModel.getSelectedFilter()?.attributeOptionList?.any { it.id == beymenFastId } == true
        // All four conditions must hold: fast delivery is active, the tutorial was never dismissed
        // (count 0), a filter-page tutorial exists, and the selected filter offers the fast
        // option. Example: after one dismissal the count is 1, so showTutorial is false.
        val showTutorial = viewModel.uiStateFlow.value.isBeymenFastActive == true &&
            filterPageTutorialShownCount == 0 &&
            filterPageTutorialModel != null &&
            hasBeymenFastOption

        // Publishes beymenFastId, which FilterScreen later passes to FilterListComponent as
        // filterFastId. Tooltip data is built for the single key "FILTER_BEYMEN_FAST" with zero
        // highlight padding, and the tutorial model is stored even when no tutorial is shown.
        viewModel.uiStateFlow.update {
            it.copy(
                isShowFilterTutorial = showTutorial,
                beymenFastId = beymenFastId,
                tooltipData = if (showTutorial) filterPageTutorialModel.toTooltipDataList(
                    listOf("FILTER_BEYMEN_FAST"),
                    mapOf(
                        "FILTER_BEYMEN_FAST" to HighlightConfig(paddingTop = 0, paddingBottom = 0)
                    )
                )
                else emptyList(),
                tutorials = filterPageTutorialModel,
            )
        }
    }
    // Reruns whenever uiState.filters changes and once on entry.
    LaunchedEffect(uiState.filters) {
        // When search attributes are present, the previously selected filter's options are
        // unchecked in place, the first filter (or null if none) becomes selected, and the left
        // column scrolls to the top.
        if (uiState.searchAttributes != null) {
            viewModel.getSelectedFilter()?.attributeOptionList?.forEach {
                it.isChecked = false
            }
            viewModel.setSelectedFilter(uiState.filters.firstOrNull())
            viewModel.updateSelectedFilterOptions(uiState.filters.firstOrNull()?.attributeOptionList)
            viewModel.setSearchAttributes(false)
            attributeScrollState.scrollTo(0)
        }
        // A set clear flag hides the filter when the filter list changes.
        if (uiState.clickedClearBtn) {
            viewModel.setFilterVisible(false)
        }
    }

    // Drawn in addition to the page content while loading, not in place of it.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // Example for the action label: two filters with 1 and 3 checked options give "Düzenle (4)";
    // with 0 checked, a fixed 68.dp spacer fills the actions slot instead.
    BeymenContent(
        title = "Filtrele",
        navigationIcon = R.drawable.icon_close,
        actions = {
            selectedFiltersCount = uiState.filters
                .flatMap { it?.attributeOptionList ?: emptyList() }
                .count { it.isChecked == true }

            if (selectedFiltersCount > 0) {
                Row(
                    modifier = Modifier.clickable(
                        onClick = FilterScreenFilterScreenClosure3x3(viewModel, navController)
                    ), verticalAlignment = Alignment.CenterVertically
                ) {
                    Medium500Text(
                        text =  "Düzenle (${selectedFiltersCount})",
                        color = AccentColor,
                        fontSize = 13.sp,
                        lineHeight = 22.sp
                    )
                    Image(
                        painterResource(id = R.drawable.ic_arrow),
                        null,
                        colorFilter = ColorFilter.tint(AccentColor)
                    )
                }
            } else {
                Spacer(modifier = Modifier.width(68.dp))
            }
        },
        onNavigationClick = {
            if (viewModel.selectedAttributes != oldExcludingSelectedList) {
                // The maps are compared structurally. On any difference the map is emptied and
                // refilled from the copy, with each value rebuilt as a SnapshotStateList so
                // Compose observes later edits.
                viewModel.selectedAttributes.clear()
                oldExcludingSelectedList.forEach { (key, value) ->
                    viewModel.selectedAttributes[key] = SnapshotStateList<String>().apply { addAll(value) }
                }
            }
            if (viewModel.pendingFilters != oldSelectedList) {
                // Same rollback for pending filters, with each value rebuilt as a MutableList copy
                // of the saved list.
                viewModel.pendingFilters.clear()
                oldSelectedList.forEach { (key, value) ->
                    viewModel.pendingFilters[key] = value.toMutableList()
                }
            }
            navController.popBackStack()
        },
        backgroundColor = SecondaryBackground,
        topBarColor = TopBarColor,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
                    .background(PrimaryBackground, RectangleShape)
            ) {
                // weight(1f) gives the filter area all remaining height, so the divider and button
                // column below stays at the bottom.
                Column(modifier = Modifier.weight(1f)) {
                    // Each switch row is shown only when its customFilters flag equals "True",
                    // ignoring case, and is checked when the matching selected flag equals "true";
                    // a null customFilters hides all three rows.
                    if (uiState.customFilters?.showDiscountedProductFilter.equals("True", true)) {
                        FilterSwitchComponent(
                            title = stringResource(R.string.discount_product_swicth_title),
                            checked = uiState.customFilters?.discountedProductFilterSelected.equals("true", true),
                            desc = stringResource(R.string.filter_discount),
                            onCheckedChange = FilterScreenFilterScreenClosure5x1x1x1(viewModel)
                        )
                    }
                    if (uiState.customFilters?.showStockAvaliableFilter.equals("True", true)) {
                        FilterSwitchComponent(
                            title = stringResource(R.string.show_available_products),
                            checked = uiState.customFilters?.stockAvaliableFilterSelected.equals("true", true),
                            desc = "*Sadece stokta bulunan ürünleri listeleyebilirsiniz.",
                            onCheckedChange = FilterScreenFilterScreenClosure5x1x1x2(viewModel)
                        )
                    }
                    // This row is built without a description, so only the title is shown beside
                    // the switch.
                    if (uiState.customFilters?.showTwentyFourHoursCargoFilter.equals("True", true)) {
                        FilterSwitchComponent(
                            title = "Sadece Hızlı Teslimat Ürünleri*",
                            checked = uiState.customFilters?.twentyFourHoursFilterSelected.equals("true", true),
                            onCheckedChange = FilterScreenFilterScreenClosure5x1x1x3(viewModel)
                        )
                    }
                    // filterNotNull drops null entries, so positions in FilterListComponent can
                    // differ from positions in uiState.filters. A missing fast id is passed as 0.
                    FilterListComponent(
                        filters = uiState.filters.filterNotNull(),
                        viewModel = viewModel,
                        attributes = uiState.attributes ?: emptyList(),
                        filterFastId = uiState.beymenFastId ?: 0,
                        attributeScrollState = attributeScrollState,
                        attr = FilterScreenFilterScreenClosure5x1x1x4(viewModel),
                        filterValuePosition = FilterScreenFilterScreenClosure5x1x1x5(viewModel)
                    )
                }
                Column(modifier = Modifier) {
                    BeymenDivider(modifier = Modifier.fillMaxWidth(1f))
                    Row(modifier = Modifier.background(PrimaryBackground, RectangleShape)) {
                        // The label shows the current totalItemCount from uiState; the button is
                        // always enabled.
                        BeymenButton(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(16.dp)
                                .height(48.dp),
                            text = "ÜRÜNLERİ LİSTELE (${uiState.totalItemCount})",
                            enabled = true,
                            onClick = FilterScreenFilterScreenClosure5x1x2x1x1(viewModel, navController)
                        )
                    }
                }
            }
        }
    )
    // Keyed on the flag, so the controller is shown only when the flag changes and is true, using
    // the tooltip data stored alongside it.
    LaunchedEffect(uiState.isShowFilterTutorial) {
        if (uiState.isShowFilterTutorial) {
            tooltipController.show(uiState.tooltipData)
        }
    }
    // Composed on every pass, with target positions read from uiState.
    TutorialTooltipOverlay(
        controller = tooltipController, useBrandStyle = true, targetPositions = uiState.targetPositions
    )

}


/**
 * One switch row: a text column weighted to fill the width so the switch sits at the right end,
 * with the description shown only when desc is non-null.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun FilterSwitchComponent(
    title: String, checked: Boolean = false, desc: String?=null, onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier
            .weight(1f)
            .padding(end = 12.dp)) {
            Normal450Text(text = title,
                color = SwitchTextColor,
                fontSize = 14.sp)
            desc?.let {
                Normal450Text(text = it,
                    color = SwitchTextColor,
                    fontSize = 11.sp)
            }
        }
        com.telnedex.beymen.v2.presentation.ui.components.beymenSwitch(
            checked = checked, onCheckedChange = onCheckedChange,
            modifier = Modifier
                .size(54.dp, 54.dp)
                .height(26.dp),
            thumbSize = 16f
        )
    }
    // Drawn after the Row, so every switch row, with or without a description, is followed by a
    // full-width divider.
    BeymenDivider(modifier = Modifier.fillMaxWidth(1f), color = DividerColor)
}
