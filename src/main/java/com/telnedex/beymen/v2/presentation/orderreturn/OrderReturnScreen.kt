/*
 * Renders the return-request page. On first composition it starts loading the return reasons and
 * the returnable order items on the view model's scope, and it shows a loading dialog while either
 * load is running. The list sits inside a toolbar whose back action navigates up. The deeplink
 * response and error message in the UI state are read by effects and then set back to null in
 * mutableUiState, so each is acted on once. The list rows come from a closure that gets the state
 * holder, the view model, the nav controller and the ids, with null ids turned into empty strings.
 */
package com.telnedex.beymen.v2.presentation.orderreturn

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.PageBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.ColorBlack
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import com.telnedex.beymen.v2.presentation.utils.webview.WebViewBottomSheetContent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun OrderReturnScreen(viewModel: OrderReturnViewModel = hiltViewModel(), orderId: String?, sellerCode: String?, sellerName: String?, requireActivity: Activity, navController: NavHostController) {
    // The State holder is kept as well as the delegated value so it can be handed to the list
    // closure, which then reads the current value itself.
    val uiStateDelegate = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateDelegate
    val view = LocalView.current
    val context = LocalContext.current
    // A remembered flag shared with the list content; it survives recomposition but not recreation
    // of the composition.
    val isButtonClicked = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once per entry into composition; the jobs run on viewModelScope,
    // so they keep going if the screen leaves composition. A null orderId or sellerCode is sent as
    // an empty string.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(block = OrderReturnViewModelGetReturnReasonsListClosure(viewModel))
        viewModel.viewModelScope.launch(block = OrderReturnViewModelGetReturnableOrderItemsClosure(viewModel, orderId.orEmpty(), sellerCode.orEmpty()))
    }

    // A bottom sheet opens only when parameters is non-null and pageType is exactly "WebView"; any
    // other response is dropped unshown.
    LaunchedEffect(uiState.deeplinkResponseModel) {
        uiState.deeplinkResponseModel?.parameters?.let {
            if (uiState.deeplinkResponseModel?.pageType == "WebView") {
                ComposableDialogManager.show(
                    context = requireActivity,
                ) {
                    WebViewBottomSheetContent(
                        it.title,
                        it.webViewUrl,
                    )
                }
            }
        }
        // This runs whether or not a sheet was shown. The null it writes restarts this effect, and
        // on that run the let branch is skipped.
        viewModel.mutableUiState.update { it.copy(deeplinkResponseModel = null) }
    }

    // Either flag keeps the dialog up; it goes away only when both are false.
    if (uiState.isLoading || uiState.isLoadingReturnReasonsList) {
        BeymenLoadingDialog()
    }
    // Shown once per error message; the message is cleared afterwards so recomposition does not
    // show the popup again.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            view.showPopupOnView(BeymenPopupData(BeymenPopupTypes.ERROR, it))
            viewModel.mutableUiState.update { state -> state.copy(errorMessage = null) }
        }
    }

    Toolbar(
        title = stringResource(R.string.return_request_text),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = {
            navController.navigateUp()
        },
        containerColor = PageBackgroundColor,
        contentColor = ColorBlack,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                content = OrderReturnScreenOrderReturnScreenClosure5x1x1(
                    requireActivity,
                    context,
                    isButtonClicked,
                    uiStateDelegate,
                    navController,
                    viewModel,
                    orderId.orEmpty(),
                    sellerCode.orEmpty(),
                    sellerName.orEmpty(),
                ),
            )
        }
    }
}
