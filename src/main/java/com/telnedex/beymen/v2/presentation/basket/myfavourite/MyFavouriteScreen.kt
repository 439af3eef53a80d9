/*
 * Renders the favourites screen from the FavouriteViewModel's state, casting the given context to
 * HomeActivity for bottom navigation, window insets and overlays. A one-time launched effect seeds
 * the reduced-price flag and starts loading. While loading it shows a placeholder with system bars
 * hidden. Once loaded it shows a header with counts and a lazy list driven by remembered derived
 * states for visibility and paging. A login launcher reopens a dialog from selections stored in
 * remembered holders. A tutorial tooltip is shown once every target has a recorded position, and
 * finishing it writes preference flags and clears the tutorial state.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.example.tutorialtooltip.compose.TutorialTooltipController
import com.example.tutorialtooltip.compose.TutorialTooltipOverlay
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.AttributeModel
import com.telnedex.beymen.v2.data.model.response.favorite.FavProduct
import com.telnedex.beymen.v2.data.model.response.favorite.FavoriteProductsResponse
import com.telnedex.beymen.v2.data.model.response.productdetail.NewSize
import com.telnedex.beymen.v2.presentation.basket.myfavourite.favouritecard.FavouriteUiState
import com.telnedex.beymen.v2.presentation.basket.myfavourite.filter.navigation.EditRoute
import com.telnedex.beymen.v2.presentation.ui.components.ContentScreenHeader
import com.telnedex.beymen.v2.presentation.ui.theme.colorF3F3F3
import com.telnedex.beymen.v2.presentation.ui.theme.surfaceColor
import com.telnedex.beymen.v2.presentation.utils.buildTitleWithDescription
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicReference

/**
 * The context must be a HomeActivity, because the body casts it directly and any other Context
 * throws a ClassCastException.
 */
@Composable
fun MyFavouriteScreen(
    viewModel: FavouriteViewModel = hiltViewModel(),
    favoriteContent: FavoriteProductsResponse?,
    context: Context = LocalContext.current,
    navController: NavController,
    onlyReducedPrice: Boolean,
    onClickBack: () -> Unit = {}
) {
    (context as HomeActivity).showBottomNav()
    // Reading uiState.value later in the body subscribes this composable, so any state update
    // recomposes the whole screen.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The insets controller is rebuilt on every recomposition rather than remembered.
    val window = (context as HomeActivity).window
    val systemUiController = WindowInsetsControllerCompat(
        window,
        (context as HomeActivity).window.decorView
    )

    // Keyed on Unit, this runs each time the screen enters composition, while the view model can
    // outlive it.
    LaunchedEffect(Unit) {
        // The initialized flag makes the onlyReducedPrice argument apply only once per view model,
        // so re-entering the screen does not overwrite a value changed since then.
        if (!viewModel.initialized) {
            viewModel.initialized = true
            viewModel.onlyReducedPriceState.value = onlyReducedPrice
        }
        // A non-blank search query skips all three calls, so returning with an active search does
        // not start a fresh load here.
        if (viewModel.searchQuery().isBlank()) {
            viewModel.checkSearchQueryText()
            viewModel.loadFavourites()
            viewModel.start()
        }
    }

    // Remembered without keys, the controller and its callbacks keep the context and view model
    // captured on first composition.
    val tooltipController = remember {
        TutorialTooltipController(
            onFinish = {
                val prefs = BeymenApplication.getClientPreferences()
                val shownTutorialKeys = viewModel.uiState.value.tutorials

                if (shownTutorialKeys.any { it.targetKey == "FILTER" }) {
                    // Each flag is written only when a tutorial with that target key was in the
                    // list just shown.
                    prefs.putBoolean("favoriteFilterTutorialShown", true)
                }
                if (shownTutorialKeys.any { it.targetKey == "REDUCED_PRICE_PRODUCT_TOGGLE" }) {
                    prefs.putBoolean("favoriteReducedPriceTutorialShown", true)
                }

                val currentCount = prefs.getInt("favoriteTutorialShownCount", 0)
                prefs.putInt("favoriteTutorialShownCount", currentCount + 1)

                viewModel.uiState.update {
                    // Clearing the tutorials and turning isShowTutorial off keeps the effect below
                    // from showing the same tooltips again.
                    it.copy(
                        targetPositions = mapOf(),
                        tutorials = emptyList(),
                        isShowTutorial = false
                    )
                }
            },
            onShow = { (context as HomeActivity).showOverlay() },
            onDismiss = { (context as HomeActivity).removeOverlay() }
        )
    }

    // These holders are remembered, so they survive recomposition. The login result
    // callback reads whatever was stored into these instances before the trip to the
    // login activity.
    val attrModel = remember { ArrayList<AttributeModel>() }
    // AtomicReference serves as a mutable box that survives recomposition, and writing to it does
    // not trigger recomposition, unlike showNotify.
    val mySelectedProductSize = remember { AtomicReference<NewSize?>(null) }
    val selectedItem = remember { AtomicReference<FavProduct?>(null) }
    val showNotify = remember {
        mutableStateOf(false)
    }
    val loginLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled login does nothing, and a successful one opens the dialog only when
                // showNotify was set before the launch.
                if (showNotify.value) {
                    ComposableDialogManager.show(
                        context,
                        content = { MyFavouriteScreenMyFavouriteScreenLoginLauncherClosure1x1(
                            mySelectedProductSize,
                            selectedItem,
                            context,
                            attrModel,
                            viewModel
                        ).invoke() }
                    )
                }
            }
        }

    // The placeholder is skipped when the loading is a search load.
    if (uiState.value.isLoading && !uiState.value.isSearchLoading) {
        FirstLoadingState()
        // Hiding the system bars runs during composition, so it repeats on every recomposition
        // while loading.
        systemUiController.hide(WindowInsetsCompat.Type.systemBars())
    }
    if (!uiState.value.isLoading) {
        val items = viewModel.favourites
        val totalCount = viewModel.totalCount
        // With 20 items loaded out of a total of 57, the description reads "(20/57 Ürün)". With no
        // items or a zero total, only the total is shown, for example "(0 ürün)".
        ContentScreenHeader(
            title = if (items.isNotEmpty() && totalCount.intValue > 0)
                buildTitleWithDescription("Favorilerim", "(${items.size}/${totalCount.intValue} Ürün)") else
                buildTitleWithDescription("Favorilerim", "(${totalCount.intValue} ürün)"),
            iconLeft = R.drawable.ic_back,
            iconLeftClick = { onClickBack.invoke() },
            editText = if (items.isNotEmpty()) "Düzenle" else null,
            gradientColor = surfaceColor,
            onEdit = {
                navController.navigate(EditRoute)
                BeymenApplication.analyticsV2.trackCartView()
            }
        ) {
            // This undoes the hide at the loading stage, once content is composed.
            systemUiController.show(WindowInsetsCompat.Type.systemBars())
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            val view = LocalView.current

            // Remembered without keys, the derived state recomputes only when the state it reads
            // changes, such as the list scroll position.
            val sortAndFilterSectionVisibility by remember {
                derivedStateOf(
                    MyFavouriteScreenMyFavouriteScreenSortAndFilterSectionVisibilityClosure5x2x1(listState)
                )
            }
            // Keying on the total count rebuilds the paging trigger whenever the total changes, so
            // it does not keep results computed against the old count.
            val fetchNextPage = remember(totalCount.intValue) {
                derivedStateOf(
                    MyFavouriteScreenMyFavouriteScreenFetchNextPageClosure5x2x1(items, listState, viewModel)
                )
            }
            val isFacetsVisibility = remember {
                derivedStateOf(
                    MyFavouriteScreenMyFavouriteScreenIsFacetsVisibilityClosure5x2x1(uiState, items, viewModel)
                )
            }
            val isNoProductsFoundVisibility = remember {
                derivedStateOf(
                    MyFavouriteScreenMyFavouriteScreenIsNoProductsFoundVisibilityClosure5x2x1(
                        uiState,
                        items,
                        viewModel
                    )
                )
            }
            val isShowOnlyReducedPricesFilterVisible = remember {
                derivedStateOf(
                    MyFavouriteScreenMyFavouriteScreenIsShowOnlyReducedPricesFilterVisibleClosure5x2x1(uiState)
                )
            }

            // This starts once per composition of the header content.
            LaunchedEffect(Unit, MyFavouriteScreenMyFavouriteScreenClosure5x1(viewModel, view, listState))
            // This relaunches each time the fetchNextPage value changes, cancelling the previous
            // run.
            LaunchedEffect(
                fetchNextPage.value,
                MyFavouriteScreenMyFavouriteScreenClosure5x2(viewModel, fetchNextPage)
            )
            Column {
                // The thick divider appears only while the sort and filter section is not visible.
                AnimatedVisibility(visible = !sortAndFilterSectionVisibility) {
                    HorizontalDivider(
                        thickness = 8.dp, color = colorF3F3F3
                    )
                }
                // The list receives the remembered holders, showNotify and the login launcher, so
                // that item actions can record a selection before sending the user to login.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = MyFavouriteScreenMyFavouriteScreenClosure5x3x1(
                        viewModel,
                        items,
                        listState,
                        uiState,
                        isNoProductsFoundVisibility,
                        isFacetsVisibility,
                        context,
                        navController,
                        isShowOnlyReducedPricesFilterVisible,
                        coroutineScope,
                        mySelectedProductSize,
                        selectedItem,
                        loginLauncher,
                        showNotify
                    )
                )
            }
        }
    }

    // These values are captured from the current composition and read inside the effect below.
    val tutorials = uiState.value.tutorials
    val targetPositions = uiState.value.targetPositions
    // The effect restarts whenever the show flag or the positions map changes, so it can retry
    // once more targets have reported positions.
    LaunchedEffect(uiState.value.isShowTutorial, targetPositions) {
        if (uiState.value.isShowTutorial == true && tutorials.isNotEmpty()) {
            // If the tutorials target FILTER and REDUCED_PRICE_PRODUCT_TOGGLE but only FILTER has
            // a position, nothing is shown until a later positions update.
            val allTargetsAvailable =
                tutorials.all { targetPositions.containsKey(it.targetKey) }
            if (allTargetsAvailable) {
                tooltipController.show(tutorials)
            }
        }
    }

    // The overlay reads the view model's state directly instead of the collected uiState.
    TutorialTooltipOverlay(
        controller = tooltipController,
        targetPositions = viewModel.uiState.value.targetPositions
    )
}
