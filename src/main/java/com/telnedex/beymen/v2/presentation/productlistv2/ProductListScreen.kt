/*
 * Renders a product-list screen in Compose: a collapsible header with the app bar, fast-delivery
 * toggle, fuzzy-search suggestion, quick filters and sub-category tabs, then a two-column grid
 * where ad, content and banner rows come before product cells. ProductListViewModel owns the
 * state. The screen reads uiState and productListResponseState, and it reports visible products,
 * toggles, filters and tracking events back to the view model. A NestedScrollConnection moves the
 * header by a pixel offset before the grid scrolls. That offset and the header's measured height
 * set the grid's top padding. openContentItem is a separate navigation helper that routes a
 * ContentItemModel to a product detail, a product list or a deep link.
 */
package com.telnedex.beymen.v2.presentation.productlistv2

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.BaseActivity
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.AttributeOptionList
import com.telnedex.beymen.model.ContentItemModel
import com.telnedex.beymen.model.responses.productListResponse.SubCategory
import com.telnedex.beymen.utils.FavoriteManager
import com.telnedex.beymen.v2.presentation.basket.myfavourite.SortAndFilterSection
import com.telnedex.beymen.v2.presentation.homepage.components.fast.BeymenFastComponent
import com.telnedex.beymen.v2.presentation.productdetail.components.ChanelFooter
import com.telnedex.beymen.v2.presentation.productlistv2.components.FuzzySearchSuggestion
import com.telnedex.beymen.v2.presentation.ui.components.BeymenAppBar
import com.telnedex.beymen.v2.presentation.ui.components.BeymenDivider
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Text
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.ColorAppBar
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBackground
import com.telnedex.beymen.v2.presentation.ui.theme.ColorDivider
import com.telnedex.beymen.v2.presentation.ui.theme.ColorHeaderBackground
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSystemBlack
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSystemGrey
import com.telnedex.beymen.v2.presentation.ui.theme.ColorSystemWhite
import com.telnedex.beymen.v2.presentation.ui.theme.ColorTextPrimary
import com.telnedex.beymen.v2.presentation.ui.theme.White
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.buildFuzzyHeadTitle
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * Entry composable for the list. It must be hosted in a HomeActivity, because the context is cast
 * to it directly. Header collapse, effects and grid content all share the scrollState and the
 * header offset state declared at the top.
 */
@SuppressLint("RememberReturnType")
@Composable
fun ProductListScreen(
    viewModel: ProductListViewModel = hiltViewModel(),
    navController: NavHostController,
    context: Context = LocalContext.current,
    findNavController: NavController? = null,
    categoryId: String?,
    title: String?,
    link: String?,
    isSearch: Boolean?,
    onClickBack: () -> Unit = {}
) {
    // Lifecycle-aware collection, so uiState stops updating while the screen is below STARTED.
    // Almost every branch below reads uiState.value.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    val view = LocalView.current

    // Collected as plain state so the LaunchedEffect below can react each time the screen's
    // lifecycle reaches RESUMED.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // This runs on every recomposition, not once, so the bottom nav is hidden and currentTag is
    // reset each time the screen recomposes. The cast throws if the context is not a HomeActivity.
    val activity: HomeActivity = (context as HomeActivity).apply {
        hideBottomNav()
        this.currentTag = "ProductListFragmentV2"
    }

    // Strips the "/mobile2/" segment from the application base URL before it is passed to
    // viewModel.initialize.
    var baseUrl = BeymenApplication.baseUrl.replace("/mobile2/", "")
    val deviceUdid = BeymenApplication.clientPreferences.getString("sessionId")

    val scrollState = rememberLazyGridState()
    val productListContent = viewModel.productListResponseState.collectAsStateWithLifecycle()

    // Shared map handed to the ad and product cells, keyed by string. Because it is remembered
    // here, its entries survive grid recomposition and scrolling.
    val visibilityThresholdState = remember { mutableStateMapOf<String, Boolean>() }
    // Read once per composition lifetime and passed to every ad and content cell that takes a
    // session id.
    val evvinixSessionId = remember {
        BeymenApplication.clientPreferences.getString("sessionId")
    }

    // Walks the ContextWrapper chain until it finds a BaseActivity, leaving baseActivity null when
    // the chain ends without one. The tooltip callbacks below cast this result to HomeActivity.
    var baseActivity: BaseActivity? = null
    var mContext: Context? = context
    while (true) {
        mContext = when (mContext) {
            is BaseActivity -> {
                // The first BaseActivity found ends the search; any wrappers outside it are
                // ignored.
                baseActivity = mContext
                break
            }

            is ContextWrapper -> (mContext as ContextWrapper).baseContext
            else -> break
        }
    }

    // Nested Scroll State
    val headerHeightPx = remember { mutableStateOf(0f) }
    // The value is 0 when the header is fully shown and -headerHeightPx when it is fully
    // collapsed. onPreScroll keeps it in that range.
    val headerOffsetPx = remember { mutableStateOf(0f) }
    // This is the visible bottom edge of the header, used as the content column's top padding.
    // Example: height 300 px and offset -120 px give 180 px, converted to dp. At full collapse
    // (-300) it is clamped to 0.
    var headerTopPadding = with(LocalDensity.current) {
        (headerOffsetPx.value + headerHeightPx.value).coerceAtLeast(0f).toDp()
    }
    // The brand header has its own height and offset pair. Within this function its offset is only
    // ever reset to 0, so chanelTopPadding follows the measured brand header height.
    val headerHeightPxChanel = remember { mutableStateOf(0f) }
    val headerOffsetPxChanel = remember { mutableStateOf(0f) }
    val chanelTopPadding = with(LocalDensity.current) {
        (headerOffsetPxChanel.value + headerHeightPxChanel.value).coerceAtLeast(0f).toDp()
    }
    // True while grid item 0 is laid out on screen. It switches the end icon between share and
    // search and shows or hides the fast-delivery component.
    val isFirstItemVisible by remember {
        derivedStateOf { scrollState.layoutInfo.visibleItemsInfo.any { it.index == 0 } }
    }

    // Fires each time the lifecycle state changes. Only RESUMED does work, so coming back to the
    // screen refreshes favorites (for a logged-in user only) and same-day delivery status.
    LaunchedEffect(lifecycleState.value) {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                if (BeymenApplication.clientPreferences.user != null) {
                    FavoriteManager.instance.refreshFavorites()
                }
                viewModel.getSameDayDeliveryStatus()
            }

            else -> {}
        }
    }

    // --- Nested Scroll Logic ---
    val nestedScrollConnection = remember {
        // Consumes vertical scroll before the grid sees it. The header therefore collapses or
        // expands first, and only the leftover delta scrolls the list.
        object : NestedScrollConnection {
            /**
             * The 0.5 px threshold ignores tiny deltas. A negative delta (content moving up) turns
             * the bottom navigation grey; a positive one turns it white.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val delta = available.y
                if (abs(delta) > 0.5f) {
                    if (delta < 0f) {
                        (context as HomeActivity).bottomNavigation.setBackgroundColor(ColorSystemGrey.toArgb())
                    } else {
                        (context as HomeActivity).bottomNavigation.setBackgroundColor(ColorSystemWhite.toArgb())
                    }
                }
                // Expanding needs a downward delta and a header that is not fully shown.
                // Collapsing needs an upward delta and a header not yet fully hidden. In any other
                // case nothing is consumed.
                val canExpand = delta > 0f && headerOffsetPx.value < 0f
                val canCollapse = delta < 0f && headerOffsetPx.value > -headerHeightPx.value
                if (!canExpand && !canCollapse) return Offset.Zero

                // Example: height 200, offset -50 and delta -80 give -130, consuming -80. A delta
                // of -200 is clamped to -200, consuming only -150, and the remaining -50 scrolls
                // the grid.
                val newOffset = (headerOffsetPx.value + delta).coerceIn(-headerHeightPx.value, 0f)
                val consumed = newOffset - headerOffsetPx.value
                headerOffsetPx.value = newOffset
                return Offset(0f, consumed)
            }
        }
    }

    // Runs once each time the screen enters composition. The first open passes the navigation
    // arguments to initialize and marks that done. Later entries, for example coming back while
    // the view model is kept, only reload the products.
    LaunchedEffect(Unit) {
        if (uiState.value.isFirstOpen) {
            viewModel.initialize(baseUrl, isSearch ?: false, link, categoryId, title, deviceUdid)
            viewModel.markFirstOpenHandled()
        } else {
            viewModel.refreshProducts()
        }
    }

    // Maps productId to (position, product) so visible grid keys can be resolved back to products.
    // Products without an id are left out, and for duplicate ids toMap keeps the last one.
    // Example: ids [5, null, 7] give {5: (0, p0), 7: (2, p2)}.
    val productIndexMap by remember(uiState.value.products) {
        derivedStateOf {
            uiState.value.products.orEmpty()
                .withIndex().mapNotNull { (i, item) ->
                    item.productId?.let { id ->
                        id to (i to item)
                    }
                }.toMap()
        }
    }

    // Resolves visible grid cells back to products. Integer keys are used as ids directly, while
    // string keys are parsed from the text before the first '_'. Banner keys such as
    // "evvinix_banner_..." fail to parse and are skipped.
    val visibleProductsWithIndex by remember(scrollState, productIndexMap) {
        // Product cells use keys like "42_3", which resolve to id 42. A cell whose product id is
        // null gets a key like "null_3", which fails to parse and is dropped.
        derivedStateOf {
            scrollState
                .layoutInfo
                .visibleItemsInfo
                .mapNotNull { info ->
                    val productId = when (val key = info.key) {
                        is Int -> key
                        // Product item keys have the form "<productId>_<index>"
                        is String -> key.substringBefore('_').toIntOrNull()
                        else -> null
                    }
                    // Ids with no entry in productIndexMap give null and are dropped. distinctBy
                    // then leaves one entry per product.
                    productId?.let { productIndexMap[it] }
                }
                .distinctBy { it.second.productId }
        }
    }

    // Only the id list is the effect key, so the view model is notified when the set of visible
    // products changes, not on every scroll frame.
    val visibleProductIds by remember(visibleProductsWithIndex) {
        derivedStateOf { visibleProductsWithIndex.mapNotNull { it.second.productId } }
    }

    // Sends the full (position, product) pairs, not just the ids used as the key.
    LaunchedEffect(visibleProductIds) {
        viewModel.setVisibleProducts(visibleProductsWithIndex)
    }

    // Observes the application-wide ProcessLifecycleOwner, not this screen's lifecycle, so the
    // observer reacts to the app going to background or foreground. The dispose result gets both
    // the owner and the observer, which lets cleanup reach this registration.
    DisposableEffect(Unit) {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        val backgroundObserver = ProductListScreenProductListScreenBackgroundObserverClosure5x1(viewModel)
        processLifecycleOwner.lifecycle.addObserver(backgroundObserver)
        ProductListScreenProductListScreenInvokeInlinedOnDisposeClosure5x1(processLifecycleOwner, backgroundObserver)
    }

    // Registers nothing on entry. All of this effect's work is in the dispose result built from
    // the view model.
    DisposableEffect(Unit) {
        ProductListScreenProductListScreenInvokeInlinedOnDisposeClosure6x1(viewModel)
    }

    // Recomputed from categoryId on every composition. The listed ids turn on isChanel mode, which
    // adds the brand header and footer and suppresses the loading dialog.
    var isChanel = false
    if (categoryId == "59404" || categoryId == "59405" || categoryId == "59408" || categoryId == "93373" || categoryId == "98938" || categoryId == "105155") {
        isChanel = true
    }

    // Loading dialog
    if (uiState.value.isLoading && !isChanel && uiState.value.isShowLoading) {
        BeymenLoadingDialog()
    }

    // Keyed on the message, so each new message is shown once. clearError sets errorMessage back
    // to null, which lets a later identical message show again.
    uiState.value.errorMessage?.let { message ->
        LaunchedEffect(message) {
            context.showPopupInSnackbar(view, BeymenPopupData(BeymenPopupTypes.ERROR, message))
            viewModel.clearError()
        }
    }

    // Only the "WebView" page type is acted on here. It opens a web view with the response's
    // title, URL and custom CSS, then leaves this screen through onClickBack.
    uiState.value.deeplinkResponse?.let { deeplink ->
        if (deeplink.pageType == "WebView") {
            LaunchedEffect(deeplink) {
                NavigationHelper.openWebViewWithCustomCss(
                    context,
                    deeplink.parameters?.title,
                    deeplink.parameters?.webViewUrl,
                    deeplink.parameters?.customCss,
                    true
                )
                onClickBack()
            }
        }
    }

    // Together with previousToggleState, this skips the effect's first run. Only real user changes
    // of the fast toggle trigger a reload.
    val isFirstComposition = remember { mutableStateOf(true) }
    val previousToggleState = remember { mutableStateOf(uiState.value.isBeymenFastToggleChecked) }

    // Reloads products only after the first run, only when the value actually changed, and only
    // while fast delivery is active and a fast city is stored. Example: the toggle goes false to
    // true with an active service and a saved city, and one refresh follows.
    LaunchedEffect(uiState.value.isBeymenFastToggleChecked) {
        if (!isFirstComposition.value &&
            previousToggleState.value != uiState.value.isBeymenFastToggleChecked
            && uiState.value.isBeymenFastActive == true && BeymenApplication.clientPreferences.fastSelectedCity != null
        ) {
            viewModel.refreshProducts()
        }
        previousToggleState.value = uiState.value.isBeymenFastToggleChecked
        isFirstComposition.value = false
    }

    // Created once per composition lifetime. Its show and finish callbacks cast baseActivity to
    // HomeActivity, so they need the context-chain walk above to have found one.
    val tooltipController = remember {
        TutorialTooltipController(
            onDismiss = {
                viewModel.clearTooltip()
            },
            onShow = {
                (baseActivity as HomeActivity).showOverlay()
            },
            onFinish = {
                (baseActivity as HomeActivity).removeOverlay()
            }
        )
    }

    // True when the last visible item is the last item in the grid. Example: 40 items with index
    // 39 visible gives true. An empty grid gives null == -1, which is false.
    val endOfListReached by remember {
        derivedStateOf {
            val lastVisibleItem = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisibleItem?.index == (scrollState.layoutInfo.totalItemsCount - 1)
        }
    }

    // Return to the top of the first page when ad or content blocks arrive
    LaunchedEffect(
        uiState.value.evvinixVideoModel,
        uiState.value.getAdsResponseModel?.bannerResponse,
        uiState.value.sliderList
    ) {
        // Does nothing unless at least one of the three content blocks (video ad, banner ad,
        // slider list) is present.
        if (uiState.value.evvinixVideoModel == null &&
            uiState.value.getAdsResponseModel?.bannerResponse == null &&
            uiState.value.sliderList.isEmpty()
        ) {
            return@LaunchedEffect
        }
        // Jumps to the top only on the first page, so later page loads do not move a user who is
        // scrolling.
        if (uiState.value.currentPage <= 1) {
            scrollState.scrollToItem(index = 0, scrollOffset = 0)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorBackground)
    ) {
        // The brand header's height in dp, read by the collapsible header's top padding and by the
        // content padding fallback below.
        val chanelHeight = remember { mutableStateOf(0.dp) }
        val localDensity = LocalDensity.current

        if (isChanel) {
            // Drawn at zIndex 2, above the collapsible header at zIndex 1, and anchored to the
            // top. It moves by its own offset, not by the grid-driven header offset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorSystemWhite)
                    .zIndex(2f)
                    .align(Alignment.TopCenter)
                    .graphicsLayer { translationY = headerOffsetPxChanel.value }
                    .onGloballyPositioned { coordinates ->
                        chanelHeight.value = with(localDensity) { coordinates.size.height.toDp() }
                        // Zero heights from layout passes before measurement are ignored. If the
                        // stored offset is beyond the new height, it is reset to 0, which fully
                        // shows the header.
                        val height = coordinates.size.height.toFloat()
                        if (height > 0f) {
                            headerHeightPxChanel.value = height
                            if (headerOffsetPxChanel.value < -height) {
                                headerOffsetPxChanel.value = 0f
                            }
                        }
                    }
                    .clickable {
                        // Tapping anywhere on the brand header opens a fixed brand page in a web
                        // view.
                        NavigationHelper.openWebViewWithCss(context, "Chanel", "https://www.shop.example/tr/chanel-brand-page-c")
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BeymenDivider(Modifier.fillMaxWidth().height(4.dp), ColorDivider)
                Image(
                    painter = painterResource(R.drawable.chanel_header_logo),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp)
                )
                BeymenDivider(Modifier.fillMaxWidth().height(8.dp), ColorBackground)
            }
        }

        // Collapsible header: app bar, fast component, fuzzy suggestion and filters
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { translationY = headerOffsetPx.value }
                .background(ColorHeaderBackground)
                .onGloballyPositioned {
                    // The measured height includes the top padding for the brand header, because
                    // the padding is applied after this modifier. It becomes the collapse range
                    // used in onPreScroll. An offset larger than a new, smaller height is reset to
                    // fully shown.
                    val height = it.size.height.toFloat()
                    if (height > 0f) {
                        headerHeightPx.value = height
                        if (headerOffsetPx.value < -height) {
                            headerOffsetPx.value = 0f
                        }
                    }
                }
                .zIndex(1f)
                .padding(top = if (isChanel) chanelHeight.value else 0.dp)
        ) {
            // At the top of the list the end icon shares the list; after scrolling it opens
            // search.
            val endIcon = if (isFirstItemVisible) R.drawable.ic_share_new else R.drawable.ic_search
            val onEndIconClick = {
                if (isFirstItemVisible) {
                    // Shares productListContent's shareLink as plain text through a chooser. The
                    // share is tracked before the chooser opens.
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "App link")
                    intent.putExtra(Intent.EXTRA_TEXT, productListContent.value?.shareLink)
                    viewModel.trackShareClick()
                    context.startActivity(Intent.createChooser(intent, "Share App Link Via :"))
                } else {
                    viewModel.trackSearchClick()
                    (context as HomeActivity).openSearch()
                }
            }

            // The fast-delivery component shows only while the service is active and the first
            // grid item is visible. Its size callback reports layout to viewModel.putItemSize
            // under a key.
            if (uiState.value.isBeymenFastActive == true && isFirstItemVisible) {
                BeymenFastComponent(
                    Modifier,
                    uiState.value.isBeymenFastToggleChecked ?: false,
                    {
                        // Uses the optional NavController and does nothing when none was passed.
                        findNavController?.navigate(R.id.fastFragment, null, null)
                    },
                    { checked ->
                        viewModel.updateFastToggle(checked)
                    }
                ) { key, offset, size ->
                    viewModel.putItemSize(offset, size, key.orEmpty())
                }
            }

            // Fuzzy-search results use the regular 15 sp style and normal results use the medium
            // 16 sp style. Both styles are rebuilt each composition; the remember below only
            // chooses between them.
            val regularTitleStyle = TextStyle(
                color = ColorTextPrimary,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_regular)),
                lineHeight = 22.sp
            )
            val mediumTitleStyle = TextStyle(
                color = ColorTextPrimary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.ttnorms_medium)),
                lineHeight = 22.sp
            )
            val isFuzzySearch = productListContent.value?.isFuzzySearch == true
            val titleStyle = remember(isFuzzySearch) {
                if (isFuzzySearch) regularTitleStyle else mediumTitleStyle
            }
            val fuzzyHeadTitle = productListContent.value?.fuzzyHeadTitle
            // Builds the styled fuzzy head title only in fuzzy mode and rebuilds it when the flag
            // or the head title changes. Otherwise it is null.
            val fuzzyTitle = remember(isFuzzySearch, fuzzyHeadTitle) {
                if (isFuzzySearch) {
                    buildFuzzyHeadTitle(
                        productListContent.value?.fuzzyHeadTitle,
                        FontFamily(Font(R.font.ttnorms_medium))
                    )
                } else {
                    null
                }
            }
            // The suggestion row needs fuzzy mode plus both a non-empty full text and a non-empty
            // link text.
            val showFuzzy = isFuzzySearch &&
                !productListContent.value?.fuzzyFullText.isNullOrEmpty() &&
                !productListContent.value?.fuzzySearchLinkText.isNullOrEmpty()

            Box(modifier = Modifier.fillMaxWidth()) {
                // In fuzzy mode the plain title and subtitle are replaced by null and the fuzzy
                // title is shown instead.
                BeymenAppBar(
                    Modifier,
                    if (isFuzzySearch) null else uiState.value.title,
                    if (isFuzzySearch) null else uiState.value.subTitle,
                    fuzzyTitle,
                    backgroundColor = ColorAppBar,
                    titleIcon = null,
                    startIcon = R.drawable.ic_back,
                    endIcon = endIcon,
                    titleStyle = titleStyle,
                    onTitleClick = {},
                    onStartIconClick = onClickBack,
                    onEndIconClick = onEndIconClick
                )
            }

            if (showFuzzy) {
                // The link opens fuzzySearchLinkUrl as a deep link. When that URL is null, tapping
                // does nothing.
                FuzzySearchSuggestion(
                    fullText = productListContent.value?.fuzzyFullText ?: "",
                    linkText = productListContent.value?.fuzzySearchLinkText ?: "",
                    onSearchLinkClick = {
                        productListContent.value?.fuzzySearchLinkUrl?.let { url ->
                            DeepLinkManager.openDeepLink(
                                url.toUri(),
                                context as HomeActivity,
                                UniversalDeepLinkTypes.DeepLink,
                                false
                            )
                        }
                    }
                )
            }

            // Quick filters
            productListContent.value?.quickFilters?.attributeOptionList?.let { attributeOptionList ->
                if (attributeOptionList.isNotEmpty()) {
                    // Shown only for a non-empty option list. Selection goes to setQuickFilter,
                    // and the three tracking callbacks go to the matching view-model tracking
                    // methods.
                    QuickFilterLazyRow(
                        quickFilterList = attributeOptionList,
                        onFilterSelected = viewModel::setQuickFilter,
                        onTrackExistingQuickFilterForSearch = { value ->
                            viewModel.trackExistingQuickFilterForSearch(value)
                        },
                        onTrackAddQuickFilterForSearch = { value, list ->
                            viewModel.trackAddQuickFilterForSearch(value, list)
                        },
                        onTrackRemoveQuickFilterForSearch = { value, list ->
                            viewModel.trackRemoveQuickFilterForSearch(value, list)
                        }
                    )
                }
            }

            // Sub category row
            val subCategories = uiState.value.subCategory
            // A "show all" entry is put first, built from the first sub-category's categoryId and
            // the localized show-all string. Real sub-categories therefore start at index 1 in the
            // bar.
            if (subCategories.isNotEmpty()) {
                val subCategoriesWithAll = subCategories.toMutableList().apply {
                    add(
                        0,
                        SubCategory(
                            subCategories.first().categoryId,
                            stringResource(R.string.text_show_all),
                            stringResource(R.string.text_show_all),
                            subCategories.first().categoryId
                        )
                    )
                }
                // The selected id is a string, so the model ids are compared through toString().
                val selectedSubCategoryId = uiState.value.selectedSubCategoryId
                val selectedIndex = if (selectedSubCategoryId != null) {
                    // Matches a sub-category by subCategoryId, or matches the show-all entry by
                    // categoryId plus the display name "Tümünü Gör". No match (-1) and no
                    // selection both fall back to 0, the show-all entry.
                    subCategoriesWithAll.indexOfFirst { subCategory ->
                        selectedSubCategoryId == subCategory.subCategoryId?.toString() ||
                            (selectedSubCategoryId == subCategory.categoryId?.toString() &&
                                subCategory.subCategoryDisplayName == "Tümünü Gör")
                    }.takeIf { it >= 0 } ?: 0
                } else {
                    0
                }
                // onSelect passes the chosen SubCategory and the screen title, not just the index.
                SubCategoryFilterBar(
                    items = subCategoriesWithAll,
                    selectedIndex = selectedIndex,
                    onSelect = { index -> viewModel.selectSubCategory(subCategoriesWithAll[index], title) }
                )
            }
        }

        // In isChanel mode, once the collapsible header's bottom edge rises to or above the brand
        // header's bottom, the content is pinned below the brand header. Example: header height
        // 280 and offset -220 give 60, which is at most 80, so the padding becomes the brand
        // height.
        if (isChanel && headerTopPadding <= chanelTopPadding) {
            headerTopPadding = chanelHeight.value
        }

        // Placed below the header's visible bottom edge and drawn at zIndex 2, so the sort bar and
        // grid follow the header as it collapses.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(2f)
                .padding(top = headerTopPadding)
        ) {
            // The first argument is the current filter count and the second is the label of the
            // selected sort option.
            SortAndFilterSection(
                viewModel.getSelectedFilterCount(),
                uiState.value.selectedSortOption?.first,
                {
                    // Tracks the sort tap, then shows the sort content in a dialog built from
                    // uiState and the view model.
                    viewModel.trackSortClick()
                    ComposableDialogManager.show(context) {
                        ProductListScreenProductListScreenClosure11x8x1x1(uiState, viewModel)()
                    }
                },
                {
                    // Filter navigation happens only when filters exist. prepareFilterSelections
                    // runs before navigate, so the filter route opens with prepared selections.
                    if (uiState.value.filters.isNotEmpty()) {
                        viewModel.prepareFilterSelections()
                        navController.navigate(FilterRoute)
                    }
                },
                { key, offset, size ->
                    viewModel.putItemSize(offset, size, key)
                }
            )

            // No grid is composed while products is null. The connection attached here drives the
            // header offset.
            uiState.value.products?.let { products ->
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp)
                        .nestedScroll(nestedScrollConnection),
                    state = scrollState,
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    userScrollEnabled = true
                ) {
                    // The banner ad row needs a non-blank image URL. Its fixed key "evvinix_ad"
                    // does not parse to a product id, so it never counts as a visible product.
                    val bannerResponse = uiState.value.getAdsResponseModel?.bannerResponse
                    val imageUrl = bannerResponse?.imageUrl
                    val adId = bannerResponse?.adId
                    val adLink = bannerResponse?.link
                    if (!imageUrl.isNullOrBlank()) {
                        item(key = "evvinix_ad", span = { GridItemSpan(maxLineSpan) }, contentType = "evvinix") {
                            ProductListScreenProductListScreenClosure11x8x4x1x1x2(
                                adId, imageUrl, visibilityThresholdState, view, viewModel, evvinixSessionId, adLink, context
                            )(this)
                        }
                    }

                    // Null content models are dropped first, so indexes used in keys refer to the
                    // filtered list.
                    val contentModels = uiState.value.contentList.filterNotNull()
                    if (contentModels.isNotEmpty()) {
                        // Keys combine the position with hashCode, so equal content models still
                        // get distinct keys.
                        items(
                            count = contentModels.size,
                            key = { index -> "content_model_${index}_${contentModels[index].hashCode()}" },
                            span = ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x2(
                                contentModels, { GridItemSpan(maxLineSpan) }
                            ),
                            contentType = ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x3(
                                { "content_model" }, contentModels
                            )
                        ) { index ->
                            ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x4(contentModels, context)(
                                this, index
                            )
                        }
                    }

                    // Null slider lists are dropped, and so are null items inside each list. Keys
                    // depend only on the position, for example "content_list_0".
                    val contentItemLists = uiState.value.sliderList.mapNotNull { it?.filterNotNull() }
                    if (contentItemLists.isNotEmpty()) {
                        items(
                            count = contentItemLists.size,
                            key = ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x1(
                                contentItemLists, { index, _ -> "content_list_$index" }
                            ),
                            span = ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x2(
                                { _, _ -> GridItemSpan(maxLineSpan) }, contentItemLists
                            ),
                            contentType = ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x3(
                                contentItemLists
                            )
                        ) { index ->
                            ProductListScreenProductListScreenInvokeInlinedItemsIndexedClosure11x8x4x1x4(
                                contentItemLists, context, viewModel, evvinixSessionId
                            )(this, index)
                        }
                    }

                    // Same keying as the content models above, with position and hashCode, under
                    // the "content_item" prefix.
                    val contentItems = uiState.value.bannerList.filterNotNull()
                    if (contentItems.isNotEmpty()) {
                        items(
                            count = contentItems.size,
                            key = { index -> "content_item_${index}_${contentItems[index].hashCode()}" },
                            span = ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x6(
                                contentItems, { GridItemSpan(maxLineSpan) }
                            ),
                            contentType = ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x7(
                                { "content_item" }, contentItems
                            )
                        ) { index ->
                            ProductListScreenProductListScreenInvokeInlinedItemsClosure11x8x4x1x8(contentItems, context)(
                                this, index
                            )
                        }
                    }

                    // At most one full-width video row, shown only when a video model is present.
                    uiState.value.evvinixVideoModel?.let { videoModel ->
                        item(key = "evvinix_ad_video", span = { GridItemSpan(maxLineSpan) }, contentType = "evvinix_video") {
                            ProductListScreenProductListScreenClosure11x8x4x1x14x2(
                                videoModel, view, viewModel, evvinixSessionId, context
                            )(this)
                        }
                    }

                    // For each product position, an optional video banner row and then an optional
                    // mix banner row are added before the product cell. Example: a mix banner with
                    // displayOrder 4 appears just before product index 4, if shouldShowAdAt allows
                    // an ad there.
                    products.forEachIndexed { index, item ->
                        val showAd = viewModel.shouldShowAdAt(uiState.value, index)
                        // firstOrNull means at most one mix banner and one video banner are placed
                        // per position.
                        val mixBanner = uiState.value.getAdsResponseModel?.mixBannerResponse?.firstOrNull { it.displayOrder == index }
                        val videoBanner = uiState.value.evvinixGridVideoModels?.firstOrNull { it?.displayOrder == index }

                        // Keys start with text that does not parse as an id, so these rows are
                        // skipped by visible-product tracking.
                        if (showAd && videoBanner != null) {
                            item(
                                key = "evvinix_video_banner" + item.productId + "_" + index,
                                span = { GridItemSpan(maxLineSpan) },
                                contentType = "evvinix_video_banner"
                            ) {
                                ProductListScreenProductListScreenClosure11x8x4x1x15x2(
                                    context, videoBanner, viewModel, evvinixSessionId
                                )(this)
                            }
                        }
                        if (showAd && mixBanner != null) {
                            item(
                                key = "evvinix_banner_" + item.productId + "_" + index,
                                span = { GridItemSpan(maxLineSpan) },
                                contentType = "evvinix_banner"
                            ) {
                                ProductListScreenProductListScreenClosure11x8x4x1x15x4(
                                    context, mixBanner, viewModel, evvinixSessionId
                                )(this)
                            }
                        }
                        // The key "<productId>_<index>" is the form parsed by
                        // visibleProductsWithIndex. The span comes from the index.
                        item(
                            key = item.productId.toString() + "_" + index,
                            span = ProductListScreenProductListScreenClosure11x8x4x1x15x5(index),
                            contentType = if (index % 7 == 6) "product_big" else "product_small"
                        ) {
                            ProductListScreenProductListScreenClosure11x8x4x1x15x6(
                                item,
                                index,
                                viewModel,
                                context,
                                products,
                                visibilityThresholdState,
                                productListContent,
                                evvinixSessionId,
                                scrollState,
                                uiState
                            )(this)
                        }
                    }

                    // The footer is added only in isChanel mode, and only while the last grid item
                    // is visible.
                    if (isChanel && endOfListReached) {
                        item(key = "ChanelFooter", span = { GridItemSpan(maxLineSpan) }, contentType = null) {
                            ChanelFooter()
                        }
                    }
                }
            }
        }
    }

    // A false value skips the effect, but a null value does not, so null continues into the checks
    // below.
    LaunchedEffect(uiState.value.isShowTutorial) {
        if (uiState.value.isShowTutorial == false)
            return@LaunchedEffect

        // If the first tooltip targets neither "FAST_COMPONENT_TOGGLE" nor "FILTER", the tooltips
        // are shown at once without moving the list.
        if (uiState.value.tooltipData.firstOrNull()?.targetKey != "FAST_COMPONENT_TOGGLE" && uiState.value.tooltipData.firstOrNull()?.targetKey != "FILTER") {
            tooltipController.show(uiState.value.tooltipData)
            return@LaunchedEffect
        }

        // For those two targets the list is scrolled to the top and, after a short delay, the
        // header offset is reset to fully shown. A longer delay follows before the tooltips are
        // shown over the restored layout.
        scrollState.scrollToItem(0, 0)
        delay(100)
        headerOffsetPx.value = 0f
        delay(400)

        tooltipController.show(uiState.value.tooltipData)
    }

    // Always composed. It draws the controller's tooltips using the target positions stored in
    // uiState.
    TutorialTooltipOverlay(
        tooltipController,
        true,
        uiState.value.targetPositions
    )
}

//CATEGORY QUICK FILTERS

@Composable
fun QuickFilterLazyRow(
    quickFilterList: List<AttributeOptionList>,
    onFilterSelected: (AttributeOptionList) -> Unit,
    onTrackExistingQuickFilterForSearch: (String) -> Unit,
    onTrackAddQuickFilterForSearch: (String, String) -> Unit,
    onTrackRemoveQuickFilterForSearch: (String, String) -> Unit
) {
    // A white row of quick-filter options. No key is given, so items are identified by position.
    LazyRow(
        modifier = Modifier
            .background(ColorSystemWhite)
            .padding(top = 4.dp)
    ) {
        // The same list is passed twice to the item closure. Selection and the three tracking
        // callbacks are forwarded unchanged.
        items(
            count = quickFilterList.size,
            key = null,
            contentType = ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x3(
                { null }, quickFilterList
            )
        ) { index ->
            ProductListScreenQuickFilterLazyRowInvokeInlinedItemsDefaultClosure1x4(
                quickFilterList,
                quickFilterList,
                onTrackExistingQuickFilterForSearch,
                onTrackAddQuickFilterForSearch,
                onTrackRemoveQuickFilterForSearch,
                onFilterSelected
            )(this, index)
        }
    }
}

//CATEGORY SUB FILTERS COMPONENT

@Composable
fun SubCategoryFilterBar(
    items: List<SubCategory>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // The list state is remembered here, so the row keeps its scroll position across
    // recompositions. Items are spaced 28 dp apart, and the item content comes from selectedIndex,
    // items and onSelect.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = White)
            .padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(28.dp),
        content = ProductListScreenSubCategoryFilterBarClosure(selectedIndex, items, onSelect)
    )
}

/**
 * A tappable tab label. When selected, a rounded 2 dp underline is drawn along the bottom edge
 * behind the text.
 */
@Composable
fun SubCategoryFilterItem(
    text: String?,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Example: at density 3 the thickness is 6 px, so on a 40 px tall box the underline starts at
    // y = 34 and spans the full width.
    val underlineThickness = 2.dp
    Box(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .clickable(onClick = onClick)
            .drawBehind {
                // Drawn in drawBehind, so the underline sits under the text. The text's 4 dp
                // bottom padding keeps the underline clear of it.
                if (selected) {
                    drawRoundRect(
                        color = ColorSystemBlack,
                        topLeft = Offset(0f, size.height - underlineThickness.toPx()),
                        size = Size(size.width, underlineThickness.toPx()),
                        cornerRadius = CornerRadius(underlineThickness.toPx(), underlineThickness.toPx())
                    )
                }
            }
    ) {
        // A null text leaves an empty but still clickable box.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 4.dp),
                color = ColorSystemBlack,
                fontSize = 14.sp,
            )
        }
    }
}

// Opens the target of a content item

fun openContentItem(context: Context, model: ContentItemModel) {
    // A product-detail model with a non-empty productID opens the product page and stops here.
    // Without an id it falls through to the link rules below.
    if (model.isProductDetail == true) {
        if (!model.productID.isNullOrEmpty()) {
            NavigationHelper.openProductDetail(context, model.productID)
            return
        }
    }

    // With no link, a product list opens only when both categoryID and title are non-empty.
    // Otherwise nothing happens.
    if (TextUtils.isEmpty(model.link)) {
        if (!TextUtils.isEmpty(model.categoryID))
            if (!TextUtils.isEmpty(model.title)) {
                NavigationHelper.openProductList(context, model.title, model.categoryID, model.link)
            }
    } else {
        // With a link, the type decides: "List" or "Detail" opens a product list with the link and
        // no title. Any other type opens the link as a Page deep link, and a missing type does the
        // same.
        model.type?.let { type ->
            if (model.type == "List" || model.type == "Detail") {
                // The title is passed as null here, unlike the no-link branch above, which passes
                // model.title.
                NavigationHelper.openProductList(context, null, model.categoryID, model.link)
            } else if (model.link != null) {
                // The deep-link path casts the context to HomeActivity, so this path needs that
                // activity as its context.
                DeepLinkManager.openDeepLink(
                    Uri.parse(model.link),
                    context as HomeActivity,
                    UniversalDeepLinkTypes.Page
                )
            }
        } ?: model.link?.let { link ->
            DeepLinkManager.openDeepLink(
                Uri.parse(model.link),
                context as HomeActivity,
                UniversalDeepLinkTypes.Page
            )
        }
    }
}
