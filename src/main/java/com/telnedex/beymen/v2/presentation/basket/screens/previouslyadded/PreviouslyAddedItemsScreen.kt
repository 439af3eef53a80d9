/*
 * Shows the basket-history list with the item count in the title, loads more items as the user
 * scrolls to the end, and shows snackbar popups for add-to-basket results. Screen state comes from
 * the view model's uiStateFlow and basketHistoryFlow, collected with lifecycle awareness. The list
 * rows come from viewModel.displayedItems. A derived flag turns true when the last loaded row is
 * visible and the server total is larger than the loaded count. A LaunchedEffect keyed on that
 * flag then asks the view model for the next page. After each add-to-basket status is handled, the
 * status and error message are cleared.
 */
package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import com.telnedex.beymen.v2.presentation.ui.components.BeymenContent
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.utils.showPopupInSnackbar
import kotlinx.coroutines.flow.update

@Composable
fun PreviouslyAddedItemsScreen(
    viewModel: PreviouslyAddedViewModel = hiltViewModel(),
    navController: NavHostController,
) {
    val context = LocalContext.current
    val view = LocalView.current
    val scrollState = rememberLazyListState()

    val uiStateDelegate = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate
    val basketHistory by viewModel.basketHistoryFlow.collectAsStateWithLifecycle()
    val basketHistoryItems = viewModel.displayedItems
    // Title suffix: with 12 loaded items the title ends in " (12)"; an empty list adds nothing.
    val count = if (basketHistoryItems.isNotEmpty()) " (${basketHistoryItems.size})" else ""

    // remember keeps one derived state across recompositions, and derivedStateOf only changes its
    // value when the result flips. Example: 20 loaded items, last visible index 19 and total 45
    // gives true; a total of 20 or null gives false.
    val fetchNextPage by remember {
        derivedStateOf {
            if (basketHistoryItems.isEmpty()) {
                false
            } else {
                val lastVisibleItem = scrollState.layoutInfo.visibleItemsInfo.lastOrNull()
                if (lastVisibleItem != null && lastVisibleItem.index + 1 >= basketHistoryItems.size) {
                    val total = basketHistory?.total
                    total != null && basketHistoryItems.size < total
                } else {
                    false
                }
            }
        }
    }

    // Keyed on the status, so each new status value reruns this effect. SUCCESS offers a button
    // that pops back to the previous screen, ERROR shows uiState.errorMessage, and any other value
    // shows nothing.
    LaunchedEffect(key1 = uiState.addToBasketStatus) {
        when (uiState.addToBasketStatus) {
            AddToBasketStatus.SUCCESS -> {
                showPopupInSnackbar(context = context,
                    view = view,
                    data = BeymenPopupData(
                        type = BeymenPopupTypes.SUCCESS, message = "Ürün Sepetinize Eklendi.", buttonText = "Sepete Git"
                    ),
                    onAction = {
                        navController.popBackStack()
                    }
                )
            }

            AddToBasketStatus.ERROR -> {
                showPopupInSnackbar(context = context,
                    view = view,
                    data = BeymenPopupData(type = BeymenPopupTypes.ERROR, message = uiState.errorMessage)
                )
            }

            else -> Unit
        }
        // Clear the handled status and error message
        viewModel._uiState.update { it.copy(errorMessage = null, addToBasketStatus = null) }
    }

    // Reruns only when the flag changes, so staying true while the next page loads does not start
    // a second fetch.
    LaunchedEffect(key1 = fetchNextPage) {
        if (fetchNextPage) {
            viewModel.fetchNextBasketHistory()
        }
    }

    BeymenContent(
        title = stringResource(id = R.string.cart_history_title) + count,
        navigationIcon = R.drawable.ic_back,
        onNavigationClick = {
            navController.popBackStack()
        }
    ) {
        // The dialog is drawn over the list, which stays composed underneath.
        if (uiState.isLoading) {
            BeymenLoadingDialog()
        }

        // The rows get the State holder rather than a snapshot of its value, so they read the
        // current ui state themselves.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = PreviouslyAddedItemsScreenPreviouslyAddedItemsScreenClosure4x1(
                basketHistoryItems,
                viewModel,
                context,
                view,
                uiStateDelegate
            )
        )
    }
}
