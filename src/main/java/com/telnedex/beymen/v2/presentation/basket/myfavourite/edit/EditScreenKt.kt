/*
 * Renders the screen for editing favourites from FavouriteViewModel's uiState, collected in a
 * lifecycle-aware way. From the favourite list it derives the checked count, the checked
 * out-of-stock count, the two button labels and a flag that asks for more rows near the end of the
 * list. The main button builds one basket request from the checked products' selected size
 * variants and calls addToBasketAll. The secondary button opens a dialog through
 * ComposableDialogManager, or shows a warning snackbar when nothing is checked. One-shot events
 * from viewModel.events are collected for as long as the screen stays composed.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite.edit

import android.annotation.SuppressLint
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.model.request.onlinegmc.OnlineGMCProductRequest
import com.telnedex.beymen.model.request.onlinegmc.ShareItemRequestModel
import com.telnedex.beymen.v2.presentation.basket.myfavourite.FavouriteViewModel
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.components.ScreenContent
import com.telnedex.beymen.v2.presentation.ui.theme.backgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.primaryColor
import com.telnedex.beymen.v2.presentation.utils.buildTitleWithDescription
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Composable entry point; onClickBack runs when the top bar's leading icon is tapped.
 */
@SuppressLint("MutableCollectionMutableState")
@Composable
internal fun EditScreen(
    viewModel: FavouriteViewModel,
    currentActivity: HomeActivity,
    onClickBack: () -> Boolean
) {
    // Runs on every recomposition, not only the first, so the bottom navigation is hidden each
    // time this screen is drawn.
    currentActivity.hideBottomNav()
    val scrollState = rememberLazyListState()
    val view = LocalView.current

    // The cast throws ClassCastException if the local context is not a ContextWrapper; its
    // baseContext is what the dialog and snackbar helpers receive.
    val currentContext= LocalContext.current as ContextWrapper
    val baseContext = currentContext.baseContext
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val favoriteItems = uiState.favouriteList

    val currentDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Remembered flag that disables the BackHandler after the first press, so later presses are no
    // longer intercepted while this composition lives.
    val onBackPressedHandled = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    BackHandler(enabled = !onBackPressedHandled.value) {
        println("back pressed")
        onBackPressedHandled.value = true
        coroutineScope.launch(block = EditScreenEditScreenClosure1x1(currentDispatcher, onBackPressedHandled))
    }
    // Because && binds tighter than ||, this is true exactly when selectedItems is non-empty,
    // whatever searchQuery() returns; it is recomputed on each recomposition.
    val filterFlag =
        viewModel.searchQuery().isNotBlank() && viewModel.selectedItems.isNotEmpty() || viewModel.selectedItems.isNotEmpty()
    // True once the last visible row reaches the end of the loaded items while more remain on the server
    val shouldLoad = remember(viewModel.totalCount.intValue, favoriteItems) {
        // Recomputes on every scroll frame, and is rebuilt when totalCount or the favoriteItems
        // list changes, so it reads the current list. With 20 loaded of 45 total, it
        // turns true once row 19 is visible (19 + 1 >= 20), and stays false once loaded reaches
        // the total.
        derivedStateOf {
            // An empty list never requests another page.
            if (favoriteItems.isEmpty()) return@derivedStateOf false
            // Null when no row is laid out yet, which also yields false below.
            val lastVisibleItem = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index

            val buffer = 1
            val loadedItemCount = favoriteItems.size
            lastVisibleItem != null && lastVisibleItem + buffer >= loadedItemCount && loadedItemCount< viewModel.totalCount.intValue
        }
    }

    // Rebuilt whenever a new favoriteItems instance arrives; with 3 of 10 items checked it holds
    // 3.
    val howManyItemSelected = remember(favoriteItems) {
        derivedStateOf {
            favoriteItems.count { it.isChecked }
        }
    }
    // Holds a count, not a boolean: checked items whose isOutOfStock is exactly true, so a null
    // flag counts as in stock.
    val isAnyOutOfStockSelected = remember(favoriteItems) {
        derivedStateOf {
            favoriteItems.count { it.isChecked && it.isOutOfStock == true }
        }
    }

    // Keyed on the count, so the label is rebuilt when the selection size changes; with 3 selected
    // the count is prefixed to the label, with 0 the plain label is used.
    val buttonTitle = remember(howManyItemSelected.value) {
        derivedStateOf {
            if(selectedCount(howManyItemSelected)>=1){
                "${selectedCount(howManyItemSelected)}  \u00dcR\u00dcN\u00dc SEPETE EKLE"
            }else
                "SEPETE EKLE"
        }
    }
    // Same key as the main label; picks between the plural and singular removal labels.
    val removeTitle = remember(howManyItemSelected.value) {
        derivedStateOf {
            if(selectedCount(howManyItemSelected)>=1){
                "SE\u00c7\u0130L\u0130 \u00dcR\u00dcNLER\u0130 S\u0130L"
            }else
                "S\u0130L"
        }
    }

    // Keyed on Unit, so collection starts once on entering composition and stops on leaving;
    // favoriteItems passed here is the list captured at that first composition. collectLatest
    // cancels handling of an event when a newer one arrives.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.collectLatest(
            EditScreenEditScreenClosure2x1(baseContext, view, scrollState, viewModel, favoriteItems)
        )
    }

    // The loading dialog is composed alongside the screen whenever uiState.isLoading is true.
    if (uiState.isLoading)
        BeymenLoadingDialog()

    ScreenContent(
        screenBackground = backgroundColor,
        topAppBarTitle = when {
            // With 20 loaded of 45 favourites the description shows "(20/45 …)"; if the list is
            // empty or the count is not positive, only favoriteCount is shown.
            uiState.favouriteList.isNotEmpty() && uiState.favoriteCount>0 -> buildTitleWithDescription("Favorileri D\u00fczenle", "(${uiState.favouriteList.size}/${uiState.favoriteCount} \u00dcr\u00fcn)")
            else -> buildTitleWithDescription("Favorileri D\u00fczenle", "(${uiState.favoriteCount} \u00fcr\u00fcn)")
        },
        mainButtonTitle = buttonTitle.value,
        secondaryButtonTitle = removeTitle.value,
        endIconColor = primaryColor,
        leadingIcon = if (selectedCount(howManyItemSelected)>=1) R.drawable.icon_close else R.drawable.ic_back,
        onTopBarItemClick = {
            onClickBack.invoke()
        },
        onSecondaryButtonClick = {
            if(selectedCount(howManyItemSelected)>=1){
                // Reached only with at least one item checked; the dialog content gets the count
                // state, the view model and the current list.
                ComposableDialogManager.show(
                    baseContext,
                    content = { EditScreenEditScreenClosure5x1(howManyItemSelected, viewModel, favoriteItems).invoke() }
                )
            }else{
                // Warning snackbar shown when nothing is checked.
                showPopupInSnackbar(
                    baseContext,
                    view,
                    BeymenPopupData(
                        type = BeymenPopupTypes.WARNING,
                        title = "L\u00fctfen i\u015flem yapmak istedi\u011finiz en az 1 \u00fcr\u00fcn se\u00e7iniz."
                    )
                )
            }
        },
        onMainButtonClick = {
            if(selectedCount(howManyItemSelected)>=1){
                // Adding is allowed only when no checked item is out of stock.
                if(isAnyOutOfStockSelected.value<1) {
                    val itemsQty = arrayListOf<ShareItemRequestModel>()
                    favoriteItems.forEach {
                        // An item with null sizes or no selected size adds nothing; an item with
                        // two selected sizes adds two entries, one per variantId.
                        it.sizes?.forEach { gmcSize ->
                            if (gmcSize.isSelected == true && it.isChecked)
                                itemsQty.add(
                                    ShareItemRequestModel(
                                        productId = it.productId,
                                        variantId = gmcSize.variantId
                                    )
                                )
                        }
                    }
                    // One request carries every collected pair; it is still sent if the list ended
                    // up empty because no sizes were selected.
                    viewModel.addToBasketAll(OnlineGMCProductRequest(null, itemsQty, null))
                }else{
                    // Shown instead of adding when at least one checked item is out of stock.
                    showPopupInSnackbar(
                        baseContext,
                        view,
                        BeymenPopupData(
                            type = BeymenPopupTypes.WARNING,
                            title = "T\u00fckenen \u00fcr\u00fcnler sepete eklenemez l\u00fctfen tercihlerinizi g\u00fcncelleyip tekrar deneyiniz."
                        )
                    )
                }
            }else{
                // Same no-selection warning as the secondary button.
                showPopupInSnackbar(
                    baseContext,
                    view,
                    BeymenPopupData(
                        type = BeymenPopupTypes.WARNING,
                        title = "L\u00fctfen i\u015flem yapmak istedi\u011finiz en az 1 \u00fcr\u00fcn se\u00e7iniz."
                    )
                )
            }

        },
        content = {
            LaunchedEffect(shouldLoad.value, EditScreenEditScreenClosure6x1(viewModel, shouldLoad))
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = EditScreenEditScreenClosure6x2(viewModel, favoriteItems, filterFlag)
            )
        }
    )
}

/**
 * Reads the State's value, so calling it inside composition or derivedStateOf registers that read
 * and recomposes or recomputes when the count changes.
 */
fun selectedCount(howManyItemSelected: State<Int>): Int {
    return howManyItemSelected.value
}
