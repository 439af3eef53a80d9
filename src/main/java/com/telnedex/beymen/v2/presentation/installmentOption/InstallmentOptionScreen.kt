/*
 * Renders the installment option screen from an InstallmentOptionUiState: a loading dialog, an
 * error popup and a top bar wrapping the body. InstallmentOptionContent chooses the body: the
 * warning view when isShowEmptyView is true, otherwise a card list when data is non-empty. The
 * screen keeps no state of its own, and every change arrives as a new uiState.
 */
package com.telnedex.beymen.v2.presentation.installmentOption

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.installmentOption.components.InstallmentOptionCard
import com.telnedex.beymen.v2.presentation.installmentOption.components.InstallmentOptionEmptyScreen
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BackIconTint
import com.telnedex.beymen.v2.presentation.ui.theme.HeaderBackground
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

@Composable
fun InstallmentOptionScreen(uiState: InstallmentOptionUiState, onBackClick: () -> Unit) {
    // The view is captured here because the popup is shown from inside the effect's coroutine,
    // where CompositionLocals cannot be read.
    val currentView = LocalView.current

    // The dialog is drawn alongside the content rather than instead of it, so the body stays
    // composed underneath while loading.
    if (uiState.isLoading) BeymenLoadingDialog()
    // Keyed on errorMessage, so the popup is requested once each time the error message changes.
    LaunchedEffect(uiState.errorMessage) {
        // A null message shows nothing, and a new state carrying the same text does not restart
        // the effect.
        uiState.errorMessage?.let { currentView.showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, it)) }
    }

    Content(
        title = stringResource(R.string.installment_option),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { onBackClick() },
        topBarColor = HeaderBackground,
        navigationIconTint = BackIconTint
    ) {
        InstallmentOptionContent(uiState)
    }

}

@Composable
fun InstallmentOptionContent(state: InstallmentOptionUiState) {
    // This flag wins over data, so even a non-empty list is hidden while it is set.
    if (state.isShowEmptyView) {
        InstallmentOptionEmptyScreen(errorMessage = state.installmentWarningText, modifier = Modifier.padding(top = 8.dp))
    } else {
        // Null data or an empty list leaves the area under the top bar blank.
        state.data?.let { products ->
            if (products.isNotEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 8.dp)) {
                    // Every even index is highlighted, so items 0, 2 and 4 are shaded and items 1
                    // and 3 are not.
                    itemsIndexed(products) { index, item ->
                        InstallmentOptionCard(
                            installmentItem = item,
                            isHighlighted = index % 2 == 0
                        )
                    }
                }
            } else {

            }
        }
    }
}
