/*
 * Renders the favourites screen: a paged list of favourite items from FavouritesViewModel, a
 * loading dialog, snackbar popups and an empty state. Data flows from the view model's
 * uiStateFlow, favouriteList and favouriteItemsView into composition. Paging follows the scroll
 * position: a derived flag turns true at the end of the loaded list when the server total is
 * larger, and that triggers fetchNextFavourites. Each popup effect then clears errorMessage and
 * addToBasketStatus in mutableUiState, so one state change shows one popup.
 */
package com.telnedex.beymen.v2.presentation.basket.myfavourite

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.data.model.response.basket.FavouriteItem
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.ContainerBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.flow.update

@Composable
fun MyFavouritesScreen(
    viewModel: FavouritesViewModel = hiltViewModel(),
    navController: NavController,
    context : Context = LocalContext.current,
    onClickBack: () -> Unit = {}
) {

    val view = LocalView.current
    val owner = LocalLifecycleOwner.current

    val lazyListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    // The State object is kept as well as the delegated value so the list content can read the
    // current value when it runs, rather than a value captured here.
    val uiStateDelegate = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate

    val favouriteResponse by viewModel.favouriteList.collectAsStateWithLifecycle()

    // This is a SnapshotStateList, so composition and the derivedStateOf below both see items
    // being added, and the paging check runs again when a page arrives.
    val favouriteItems: SnapshotStateList<FavouriteItem> = viewModel.favouriteItemsView

    // True once the last loaded item is visible and the server reports more items than are loaded
    val fetchNextPage by remember {
        derivedStateOf {
            if (favouriteItems.isNotEmpty()) {
                val size = favouriteItems.size
                val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                // Example: with 20 items loaded, a last visible index of 19 gives 20 >= 20; the
                // result is then true if total is 45 and false if total is 20.
                if (lastVisibleItem?.index != null && (lastVisibleItem.index + 1) >= size) {
                    // A null response or a null total ends the check with false, which is what
                    // keeps the non-null assertions on the next line from failing.
                    favouriteResponse?.total ?: return@derivedStateOf false
                    size < favouriteResponse!!.total!!
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    if (uiState.isLoading) {
        BeymenLoadingDialog()
    }

    uiState.errorMessage?.let { errorMessage ->
        LaunchedEffect(key1 = errorMessage) {
            showPopupInSnackbar(context, view, BeymenPopupData(BeymenPopupTypes.ERROR, errorMessage))
            // Clearing errorMessage stops the same message from being shown again on later
            // recompositions.
            viewModel.mutableUiState.update { it.copy(errorMessage = null , addToBasketStatus = null) }
        }
    }

    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed on dispose instead of staying registered.
    DisposableEffect(owner) {
        val observer =
            MyFavouritesScreenMyFavouritesScreenClosure3x1(lazyListState, viewModel, coroutineScope)
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }

    // The effect relaunches only when the flag changes value, so a request is made each time the
    // flag turns true, not on every scroll frame.
    LaunchedEffect(key1 = fetchNextPage) {
        if (fetchNextPage) {
            viewModel.fetchNextFavourites()
        }
    }

    LaunchedEffect(key1 = uiState.addToBasketStatus) {
        when (uiState.addToBasketStatus) {
            AddToBasketStatus.SUCCESS -> {
                showPopupInSnackbar(
                    context, view, BeymenPopupData(
                        BeymenPopupTypes.SUCCESS,
                        message = "Ürün Sepetinize Eklendi.",
                        buttonText = "Sepete Git"
                    ), onAction = MyFavouritesScreenMyFavouritesScreenClosure5x1(context)
                )
            }

            AddToBasketStatus.ERROR -> {
                showPopupInSnackbar(
                    context, view, BeymenPopupData(BeymenPopupTypes.ERROR, uiState.errorMessage)
                )
            }

            else -> {}
        }
        // This runs for every status, including the null that this reset produces; the ERROR
        // branch reads errorMessage before it is cleared here.
        viewModel.mutableUiState.update { it.copy(errorMessage = null , addToBasketStatus = null) }
    }

    Content(
        title = "Favorilerim",
        navigationIcon = R.drawable.ic_back,
        onBackClick = { onClickBack() },
        backgroundColor = ContainerBackgroundColor
    ) {
        if (favouriteItems.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = MyFavouritesScreenMyFavouritesScreenClosure7x1(
                    favouriteItems,
                    context,
                    viewModel,
                    view,
                    coroutineScope,
                    lazyListState,
                    uiStateDelegate
                )
            )
        }

        // Checking favoriteCount hides the empty layout while the count is nonzero but no items
        // are loaded yet.
        if (!uiState.isLoading && favouriteItems.isEmpty() && viewModel.favoriteCount.intValue == 0) {
            EmptyFavouriteLayout()
        }
    }
}
