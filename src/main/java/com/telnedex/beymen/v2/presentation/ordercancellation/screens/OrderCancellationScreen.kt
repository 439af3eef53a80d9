/*
 * Hosts the order cancellation screen. It collects the view model's UI state, starts the
 * cancel-reason and cancellable-item loads, and shows loading dialogs and an error popup driven by
 * that state. The list body is handed to a LazyColumn content lambda that receives the same state,
 * view model, navigation controller and activity. A separate bottom-sheet composable shows the
 * promotion-item notice, with its wording switched between return and cancellation.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.telnedex.beymen.R
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Medium500Text
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.UnderlineButton
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryTextColor
import com.telnedex.beymen.v2.presentation.ui.theme.ScreenBackgroundColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView

@Composable
fun OrderCancellationScreen(
    viewModel: OrderCancellationViewModel = hiltViewModel(),
    orderId: String?,
    sellerCode: String?,
    navController: NavHostController,
    requireActivity: Activity
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // uiState.value keeps the last value seen while the screen is stopped.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    val view = LocalView.current
    // Holds a remembered MutableState object rather than a Boolean. The same instance is passed to
    // the list content, so both share one flag across recompositions.
    var isButtonClicked = remember { mutableStateOf(false) }

    // Keyed on Unit, so both loads start once when the screen enters composition, not on each
    // recomposition. orderId and sellerCode are forwarded even when null.
    LaunchedEffect(Unit) {
        viewModel.getCancelReasonsList()
        viewModel.getCancellableOrderItem(orderId, sellerCode)
    }

    // The two loading flags are checked separately, so two dialogs are composed when both loads
    // are in flight at once.
    if (uiState.value.isLoading) {
        BeymenLoadingDialog()
    }
    if (uiState.value.isLoadingCancelReasonsList) {
        BeymenLoadingDialog()
    }
    // Popup is requested once each time errorMessage changes to a non-null value.
    val errorMessage = uiState.value.errorMessage
    LaunchedEffect(errorMessage) {
        if (errorMessage != null) {
            view.showPopupOnView(
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    message = errorMessage
                )
            )
        }
    }

    // Back navigation only pops the current destination off the navigation back stack.
    Content(
        title = stringResource(id = R.string.order_cancellation),
        backgroundColor = ScreenBackgroundColor,
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = {
            navController.popBackStack()
        }
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // All list rows come from this content lambda, which is built from the shared flag,
            // the collected state, the navigation controller and the view model.
            LazyColumn(
                content = OrderCancellationScreenOrderCancellationScreenClosure4x1x1(
                    requireActivity,
                    isButtonClicked,
                    uiState,
                    navController,
                    viewModel
                )
            )

        }
    }
}

/**
 * isReturn selects the wording. true gives return texts (İade) and the default false gives
 * cancellation texts (İptal). onClick is wired only to the confirm button.
 */
@Composable
fun PromotionBottomSheet(
    isReturn: Boolean = false,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With isReturn = false, this title reads "Promosyon Ürün İptali".
        Medium500Text(
            text = "Promosyon Ürün ${if (isReturn) "İadesi" else "İptali"}",
            color = PrimaryTextColor,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(8.dp))

        Regular400Text(
            text = "${if (isReturn) "İade" else "İptal"} işleminizin onaylanması için ana ürünle/ürünlerle beraber gönderilen promosyonlu ürünlerin de ${if (isReturn) "iade" else "iptal"} edilmesi gerekmektedir.",
            color = PrimaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Always enabled; a tap calls onClick directly.
        BeymenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = "ÜRÜNLERİ ${if (isReturn) "İADE" else "İPTAL"} ET",
            enabled = true,
            onClick = onClick
        )
        Spacer(modifier = Modifier.height(16.dp))
        UnderlineButton(text = "VAZGEÇ", onClick = {})
    }
}
