/*
 * Builds the favourites filter screen in Jetpack Compose, taking all its state from a shared
 * FavouriteViewModel and its uiState flow. FilterScreen lays out the toolbar, the discount and
 * in-stock toggles, the attribute filters and a bottom list button, and hosts a tutorial tooltip
 * overlay for the stock toggle. FiltersComponent splits the area into a left column of filter
 * categories and a right panel. That panel shows either the chosen filter's options, with search
 * for long lists, or min and max price fields. The selected category lives in the view model as a
 * friendly URL, and option lists go back through updateAttributeOptions, so both panes follow that
 * shared state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.tutorialtooltip.tooltipTarget
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.utils.PriceFormatter
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.v2.data.model.response.favorite.AttributeOption
import com.telnedex.beymen.v2.data.model.response.favorite.Filter
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.SearchBar
import com.telnedex.beymen.v2.presentation.ui.components.beymenSwitch
import com.telnedex.beymen.v2.presentation.ui.theme.ContentBackground
import com.telnedex.beymen.v2.presentation.ui.theme.FilterMenuBackground
import com.telnedex.beymen.v2.presentation.ui.theme.HintTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.LabelTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackground
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import java.util.regex.Pattern

/**
 * Hides the host bottom navigation on every recomposition by casting context to HomeActivity, so
 * the screen must run inside that activity or the cast throws ClassCastException. Tutorial state
 * is written back with viewModel.uiState.update, which requires that property to be a
 * MutableStateFlow.
 */
@Composable
fun FilterScreen(
    viewModel: FavouriteViewModel,
    context: Context = LocalContext.current,
    navController: NavController,
    onClickBack: () -> Unit,
) {
    (context as HomeActivity).hideBottomNav()

    // Captured for the handler below, which receives each event from viewModel.events.
    val view = LocalView.current

    // Collected only while the lifecycle is at least started; every read of uiState below
    // recomposes when the flow emits.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The dialog is in the composition only while isLoading is true, so it disappears on the next
    // emission that clears the flag.
    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    // derivedStateOf reads the delegated uiState, so this recalculates on each emission but
    // triggers recomposition only when the boolean result changes.
    val isShowOnlyStockFilterVisible by remember {
        derivedStateOf {
            // Exact, case-sensitive comparison: "True" shows the stock row, while "true", null or
            // a missing customFilters hides it.
            uiState.customFilters?.showOnlyInStockFilter == "True"
        }
    }

    // Remembered without keys, so one controller lives as long as this screen is composed, and its
    // onDismiss lambda keeps the first viewModel.
    val tooltipController = remember {
        // On dismissal the shown counter in client preferences goes up by one, with 0 used when
        // the key is absent, so 2 becomes 3. The tutorial data in uiState is then cleared.
        TutorialTooltipController(
            onDismiss = {
                val shownTimes = BeymenApplication.getClientPreferences().getInt(
                    "favoriteStockToggleTutorialShownCount", 0
                )
                BeymenApplication.getClientPreferences()
                    .putInt("favoriteStockToggleTutorialShownCount", shownTimes + 1)
                viewModel.uiState.update {
                    // Setting the flag to false lets the LaunchedEffect keyed on
                    // isShowStockToggleTutorial run again if the flag later returns to true.
                    it.copy(
                        stockToggleTargetPositions = emptyMap(),
                        stockToggleTutorials = emptyList(), isShowStockToggleTutorial = false
                    )
                }
            },

            )
    }

    // Keyed on Unit, so collection starts once and stays active until the screen leaves
    // composition. collectLatest cancels a handler that is still running when a newer event
    // arrives.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest(
            FilterScreenFilterScreenClosure1x1(view)
        )
    }

    // The toolbar's content lambda hosts the whole body; the navigation icon calls onClickBack and
    // the action slot shows the edit entry with its selection count.
    Toolbar(
        title = "Filtrele",
        navigationIcon = R.drawable.icon_close,
        actions = {
            EndOfTopBar(
                viewModel = viewModel,
                uiState = uiState,
                text = "D\u00fczenle",
                endIconClick = FilterScreenFilterScreenClosure2x1(navController)
            )
        },
        onNavigationClick = { onClickBack() },
        containerColor = ScreenBackground,
        contentColor = PrimaryTextColor,
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Box stacks its children, so the button box aligned to BottomCenter is drawn over the
            // lower part of the filter column.
            Box {
                Column(modifier = Modifier.background(ContentBackground, shape = RectangleShape)) {
                    // Stateless toggle: the value is read from the view model on each
                    // recomposition, and changes go to a handler built from the view model.
                    DiscountProductsOnly(
                        toggle = viewModel.discountProductsOnly.value,
                        onToggleChange = FilterScreenFilterScreenClosure4x1x1x1x1(viewModel)
                    )
                    BeymenDivider()
                    // The stock row exists only while the derived flag is true, so its tooltip
                    // target is reported only when the row is shown.
                    if (isShowOnlyStockFilterVisible) {
                        StockProducts(
                            toggle = viewModel.inStockOnly.value,
                            onToggleChange = FilterScreenFilterScreenClosure4x1x1x1x2(viewModel),
                            onFilterVisible = FilterScreenFilterScreenClosure4x1x1x1x3(viewModel)
                        )
                    }
                    // FiltersComponent is composed only when there is at least one filter, which
                    // matches its own early return for an empty list.
                    val filters = viewModel.filterList
                    if (filters.isNotEmpty()) {
                        FiltersComponent(
                            filters = filters,
                            viewModel = viewModel,
                            uiState = uiState
                        )
                    }
                }
                // With a total of 12 the label becomes the string resource followed by " (12)"; a
                // total of zero or less leaves the plain label.
                val buttonText = if (viewModel.totalCount.intValue > 0) {
                    stringResource(R.string.list_products_favorite) + " (" + viewModel.totalCount.intValue + ")"
                } else {
                    stringResource(R.string.list_products_favorite)
                }
                Box(
                    modifier = Modifier
                        .background(ContentBackground, shape = RectangleShape)
                        .align(Alignment.BottomCenter)
                ) {
                    // remember keyed on onClickBack keeps the same click handler across
                    // recompositions until a different onClickBack is passed in.
                    BeymenButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(56.dp),
                        text = buttonText,
                        enabled = true,
                        onClick = remember(onClickBack) { FilterScreenFilterScreenClosure4x1x1x2x1x1(onClickBack) }
                    )
                }
            }
        }
    }

    // Runs whenever the flag changes value. The tutorials are read from the flow's current value
    // at that moment, not from the collected uiState.
    LaunchedEffect(uiState.isShowStockToggleTutorial) {
        if (uiState.isShowStockToggleTutorial == true) {

            tooltipController.show(viewModel.uiState.value.stockToggleTutorials)

        }
    }


    // Composed last so the overlay draws above the toolbar content; the target positions are read
    // from the flow's current value on each recomposition of FilterScreen.
    TutorialTooltipOverlay(controller = tooltipController, targetPositions = viewModel.uiState.value.stockToggleTargetPositions)
}

/**
 * Shows the action label with a count of active filter choices and an arrow icon; the whole row is
 * clickable and calls endIconClick.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun EndOfTopBar(
    viewModel: FavouriteViewModel,
    uiState: FavouriteUiState,
    text: String,
    endIconClick: () -> Unit
) {
    Row(
        modifier = Modifier.clickable { endIconClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Flattens every edited attribute list into one list and keeps options whose isChecked is
        // exactly true; null counts as unchecked.
        val selectedOptions = viewModel.editedAttributes.values.flatten().filter { it.isChecked == true }
        // Without a price bound the count is the number of checked options, omitted at zero. With
        // a min or max price it is one more: 2 checked options and a min price give "Düzenle (3)",
        // and a price alone gives "Düzenle (1)".
        var title = text
        // Fiyat aralığı girildiyse sayıya bir eklenir
        if (uiState.maxPrice.isNullOrBlank() && uiState.minPrice.isNullOrBlank()) {
            if (selectedOptions.isNotEmpty()) {
                title = "$text (${selectedOptions.size})"
            }
        } else if (selectedOptions.size + 1 > 0) {
            title = "$text (${selectedOptions.size + 1})"
        }
        Regular400Text(
            text = title,
            color = PrimaryTextColor,
            fontSize = 12.sp,
            lineHeight = 22.sp
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = "",
            tint = PrimaryTextColor
        )
    }
}


/**
 * Renders the two-pane filter editor and keeps the view model's selected filter URL and option
 * list consistent with the filters passed in.
 */
@Composable
fun FiltersComponent(
    filters: List<Filter>,
    viewModel: FavouriteViewModel,
    uiState: FavouriteUiState
) {
    // Read here only to key the effect; the effect calls selectedFilterUrl() again so it sees the
    // value when it runs.
    val selectedFriendlyUrl = viewModel.selectedFilterUrl()
    val selectedOptions = viewModel.attributeOptions

    // Reruns when the filters list, the selected URL or the number of loaded options changes, for
    // example after a tab switch or after a search narrows the options.
    LaunchedEffect(filters, selectedFriendlyUrl, selectedOptions.size) {
        if (filters.isEmpty()) return@LaunchedEffect

        // seçili filtre listede var mı
        val hasSelected = filters.any { it.attribute?.friendlyUrl == viewModel.selectedFilterUrl() }

        // varsa seçili olanı, yoksa ilkini al
        val fromList = if (hasSelected) {
            // Finds the filter whose friendlyUrl matches the selection. With filters "renk" and
            // "beden" and no matching selection, the else branch picks "renk" and the assignment
            // below makes it the selection.
            filters.firstOrNull { it.attribute?.friendlyUrl == viewModel.selectedFilterUrl() }
        } else {
            filters.firstOrNull()
        }

        // seçili filtre listede yoksa ilk filtreyi seçili yap
        if (!hasSelected && fromList != null) {
            // Writing the URL changes selectedFriendlyUrl, which reruns this effect; on that run
            // hasSelected is true, so no further write happens.
            viewModel.selectedFilterUrlState.value = fromList.attribute?.friendlyUrl.orEmpty()
        }

        // ⬇️ SEÇENEK LİSTESİNİ HAZIRLA (aktif filtre objesinden)
        if (viewModel.attributeOptions.isEmpty() && fromList != null) {
            // Options are seeded only when the view model holds none, so a list already narrowed
            // by search is not overwritten; a filter with a null option list leaves it empty.
            fromList.attributeOptionList?.let { viewModel.updateAttributeOptions(it) }
        }
    }

    var selectedFilterAttId by remember { mutableIntStateOf(0) }

    // rememberSaveable keeps the query across configuration changes, and the same query is shared
    // by every category tab.
    var searchQuery by rememberSaveable { mutableStateOf("") }

    Row(modifier = Modifier.fillMaxSize()) {

        // === SOL: Filtre kategori listesi
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(140.dp)
                .background(FilterMenuBackground, shape = RectangleShape)
        ) {
            // The selected row gets a white background and the others the menu colour, by
            // comparing each filter's friendlyUrl with the current selection.
            filters.forEachIndexed { index, filter ->
                Row(
                    modifier = Modifier
                        .background(
                            if (viewModel.selectedFilterUrl() == filter.attribute?.friendlyUrl) Color.White else FilterMenuBackground,
                            shape = RectangleShape
                        )
                        .clickable {
                            // The option list is pushed before the selection changes, so the view
                            // model already holds the new tab's options when the right pane
                            // recomposes. A null option list leaves the previous options in place.
                            filter.attributeOptionList?.let { viewModel.updateAttributeOptions(it) }
                            viewModel.selectedFilterUrlState.value = filter.attribute?.friendlyUrl.orEmpty()
                            selectedFilterAttId = filters[index].attribute?.attributeId ?: 0
                        }
                ) {
                    // Counts options whose isChecked is exactly true, so 3 such options turn
                    // "Renk" into "Renk (3)". A null display name shows a single space.
                    val checkedCount = filters[index].attributeOptionList?.count { it.isChecked == true } ?: 0
                    val title = if (checkedCount == 0) filter.attribute?.displayName
                    else "${filter.attribute?.displayName} ($checkedCount)"
                    Regular400Text(
                        text = title ?: " ",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        color = PrimaryTextColor,
                        fontSize = 13.sp,
                        letterSpacing = 0.sp,
                        lineHeight = 20.sp
                    )
                }
            }
        }

        // === SAĞ: Seçilen filtreye göre içerik
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 4.dp, bottom = 16.dp)
                .background(Color.White, shape = RectangleShape)
        ) {
            // Resolves the active filter again from the current selection; with no match,
            // activeFriendlyUrl is empty and the options branch shows nothing.
            val activeFilter = filters.firstOrNull { it.attribute?.friendlyUrl == viewModel.selectedFilterUrl() }
            val activeFriendlyUrl = activeFilter?.attribute?.friendlyUrl.orEmpty()

            // Only the filter whose friendlyUrl is "fiyat", in any letter case, gets the min and
            // max price fields; every other filter shows its option list.
            if (!activeFriendlyUrl.equals("fiyat", ignoreCase = true)) {
                Column {
                    val options = activeFilter?.attributeOptionList // aktif filtreden al
                    if (options != null) {
                        // Sekme değişince listeyi baştan al; aynı sekmede yalnızca işaretli durumlarını güncelle

                        val displayList = remember(viewModel.selectedFilterUrl()) { mutableStateOf<List<AttributeOption>>(emptyList()) }
                        // Remembered without a key, so it survives tab changes and lets the effect
                        // tell a new tab from a rerun on the same tab. displayList is keyed on the
                        // selection and starts empty for each tab.
                        val lastTab = remember { mutableStateOf<String?>(null) }

                        // Keyed on the options list and the selection, so it reruns when the
                        // active filter supplies a new options list or the tab changes.
                        LaunchedEffect(options, viewModel.selectedFilterUrl()) {
                            // An empty options list leaves displayList unchanged.
                            if (options.isEmpty()) return@LaunchedEffect
                            val currentFriendly = viewModel.selectedFilterUrl()
                            if (lastTab.value != currentFriendly) {
                                // New tab: shows the options in their given order and records this
                                // tab.
                                displayList.value = options
                                lastTab.value = currentFriendly
                            } else if (displayList.value.isEmpty()) {
                                displayList.value = options
                            } else {
                                // Same tab: keeps the existing order and only refreshes checked
                                // states by id. If the display holds A, B, C and options now mark
                                // only B, the result is A unchecked, B checked, C unchecked.
                                // Options with a null id never count as checked.
                                val selectedIds = options.filter { it.isChecked == true }.mapNotNull { it.id }.toSet()
                                displayList.value = displayList.value.map { it.copy(isChecked = selectedIds.contains(it.id)) }
                            }
                        }

                        // Arama yoksa yukarıdaki stabil listeyi, varsa ViewModel'deki filtrelenmiş listeyi kullan
                        val listToShow = if (searchQuery.isBlank()) displayList.value else selectedOptions

                        // The search bar appears only for 10 or more options; with 9 the list is
                        // shown without it.
                        if ((options.size) >= 10) {
                            SearchBar(
                                query = searchQuery,
                                hint = "${activeFilter?.attribute?.displayName} aray\u0131n",
                                onQueryChange = { newQuery ->
                                    searchQuery = newQuery
                                    if (newQuery.isBlank()) {
                                        // Clearing the query restores the active filter's full
                                        // options list in the view model.
                                        viewModel.updateAttributeOptions(options)
                                    } else {
                                        val query = searchQuery
                                        val filtered = ArrayList<AttributeOption>()
                                        for (i in options.indices) {
                                            // Both query and option text pass through
                                            // StringUtils.clearTurkishChars. The query is quoted
                                            // so characters such as "." or "(" match literally,
                                            // and find() accepts a match anywhere in the text
                                            // ignoring case, e.g. "bla" matches "Black".
                                            if (Pattern.compile(Pattern.quote(StringUtils.clearTurkishChars(query)), Pattern.CASE_INSENSITIVE)
                                                    .matcher(StringUtils.clearTurkishChars(options[i].valueText.orEmpty())).find()
                                            ) {
                                                filtered.add(options[i])
                                            }
                                        }
                                        // The filtered result replaces the view model's options,
                                        // which listToShow then uses because the query is not
                                        // blank; no matches give an empty list.
                                        viewModel.updateAttributeOptions(filtered)
                                    }
                                },
                                shape = RoundedCornerShape(5),
                                padding = PaddingValues(8.dp, 8.dp, 8.dp, 4.dp),
                                borderWidth = 1f,
                                textStyle = TextStyle(
                                    color = HintTextColor,
                                    fontSize = 12.sp,
                                    fontFamily = FontFamily(Font(R.font.ttnorms_regular))
                                )
                            )
                        }

                        LazyColumn(
                            modifier = Modifier.padding(bottom = 24.dp)
                        ) {
                            // The item count comes from listToShow and a null key makes items
                            // keyed by position. The content-type and item-content closures
                            // receive the same list, and the item closure also gets viewModel and
                            // filters.
                            items(
                                listToShow.size,
                                null,
                                FilterScreenFiltersComponentInvokeInlinedItemsDefaultClosure2x2x3x2x4x3(
                                    { _: Any? -> null },
                                    listToShow
                                )
                            ) { index ->
                                FilterScreenFiltersComponentInvokeInlinedItemsDefaultClosure2x2x3x2x4x4(
                                    viewModel,
                                    listToShow,
                                    filters
                                ).invoke(this, index)
                            }
                        }
                    }
                }
            } else {
                // Fiyat filtresi (min-max)
                val minPrice = uiState.customFilters?.priceFilter?.min?.toBigDecimal()
                val maxPrice = uiState.customFilters?.priceFilter?.max?.toBigDecimal()

                // The formatted prices serve both as the placeholders of the two fields and as the
                // range in the info text below.
                val minPriceFormat = PriceFormatter.formatPrice(minPrice)
                val maxPriceFormat = PriceFormatter.formatPrice(maxPrice)

                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Typing goes to onMinPriceChange. On the done action validateMinPrice runs
                    // before applyFilters, so filters are applied only after the value has been
                    // checked.
                    FormField(
                        label = stringResource(R.string.min_price),
                        value = uiState.minPrice ?: "",
                        onValueChange = { viewModel.onMinPriceChange(it) },
                        placeholder = minPriceFormat,
                        inputType = FormFieldInputType.TL_DOT,
                        isError = false,
                        errorMessage = null,
                        onDone = {
                            viewModel.validateMinPrice() // Validation execute
                            viewModel.applyFilters()
                        },
                    )

                    // Mirrors the minimum field for the maximum bound, calling validateMaxPrice
                    // before applyFilters.
                    FormField(
                        label = stringResource(R.string.max_price),
                        value = uiState.maxPrice ?: "",
                        onValueChange = { viewModel.onMaxPriceChange(it) },
                        placeholder = maxPriceFormat,
                        inputType = FormFieldInputType.TL_DOT,
                        isError = false,
                        errorMessage = null,
                        onDone = {
                            viewModel.validateMaxPrice() // Validation execute
                            viewModel.applyFilters()
                        },
                    )

                    // The info text receives one argument, the two formatted placeholders joined
                    // with " - ".
                    InfoDescription(
                        icon = R.drawable.ic_info_treasure_gift_card,
                        text = stringResource(R.string.filter_price_info, "$minPriceFormat - $maxPriceFormat")
                    )
                }
            }
        }
    }
}



/**
 * Stateless row for the discount-only switch: the caller owns the value, and each switch change
 * goes straight to onToggleChange.
 */
@Composable
fun DiscountProductsOnly(
    toggle: Boolean,
    onToggleChange: (Boolean) -> Unit,
){
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Regular400Text(
                text = "Sadece \u0130ndirimli \u00dcr\u00fcnler",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clickable { },
                color = LabelTextColor,
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
            // The switch sizes 28, 22 and 40 match those in StockProducts, so both toggles look
            // alike.
            beymenSwitch(
                checked = toggle,
                onCheckedChange = { onToggleChange(it) },
                modifier = Modifier.align(Alignment.CenterVertically),
                switchHeight = 28f,
                thumbSize = 22f,
                switchWidth = 40f
            )
        }
    }
}

/**
 * Stateless row for the in-stock switch that also reports its position for the tutorial overlay
 * and ends with its own divider.
 */
@Composable
fun StockProducts(
    toggle: Boolean,
    onToggleChange: (Boolean) -> Unit,
    onFilterVisible : (step: String, position: IntOffset, size: IntSize) -> Unit
){
    // tooltipTarget comes before padding in the modifier chain, so it wraps the padded row. Its
    // key, offset and size are passed unchanged to onFilterVisible.
    Row(
        modifier = Modifier
            .tooltipTarget("TOGGLE") { key: String, offset: IntOffset, size: IntSize ->
                onFilterVisible(key, offset, size)
            }
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Regular400Text(
            text = stringResource(R.string.show_in_stock_products),
            color = LabelTextColor,
            fontSize = 14.sp
        )
        beymenSwitch(
            checked = toggle,
            onCheckedChange = { onToggleChange(it) },
            switchHeight = 28f,
            thumbSize = 22f,
            switchWidth = 40f
        )
    }
    // The divider is emitted here after the row, so FilterScreen shows a divider below the stock
    // row without adding one itself.
    BeymenDivider()
}
