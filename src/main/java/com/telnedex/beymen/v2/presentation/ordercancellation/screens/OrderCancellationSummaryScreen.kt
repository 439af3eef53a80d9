/*
 * Shows the summary step of an order cancellation: the chosen products and any promotion products
 * in a scrolling list, above a fixed footer with a note and a confirm button. When the screen
 * first enters composition, it asks the view model for payment info on the selected order items.
 * It then reacts to the view model's ui state: isLoading shows a loading dialog, errorMessage
 * shows an error popup, and a non-null cancelReturnOrderItemResponse moves on to the success route
 * with that response. The list content and the button's click handler are closure classes built
 * from the selected products, the promotion products and the state or view model.
 */
package com.telnedex.beymen.v2.presentation.ordercancellation.screens

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.telnedex.beymen.R
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymentInfoRequest
import com.telnedex.beymen.v2.presentation.ordercancellation.OrderCancellationSuccessRoute
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Normal450Text
import com.telnedex.beymen.v2.presentation.ui.components.Content
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.PrimaryBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryBackgroundColor
import com.telnedex.beymen.v2.presentation.ui.theme.SecondaryTextColor
import com.telnedex.beymen.v2.presentation.utils.showPopupOnView
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Composable
fun OrderCancellationSummaryScreen(
    navController: NavHostController,
    productAndReasonForCancellation: List<ProductAndReasonForCancellation?>? = emptyList(),
    orderId: Int?,
    promotionProducts: ArrayList<CancellableOrderItem>?,
    viewModel: OrderCancellationSummaryViewModel = hiltViewModel()
) {
    // Reading the state through value in this composable subscribes it, so each state change
    // recomposes the screen; collection follows the lifecycle and pauses while it is below
    // STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The hosting Android view is where the error popup is attached.
    val view = LocalView.current

    // The dialog stays in composition only while isLoading is true and drops out once it turns
    // false.
    if (uiState.value.isLoading) {
        BeymenLoadingDialog()
    }

    // Shown once per error message; the message is cleared afterwards so recomposition does not
    // show the popup again, and a repeated error shows it anew.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let {
            view.showPopupOnView(
                data = BeymenPopupData(
                    type = BeymenPopupTypes.ERROR,
                    title = it
                )
            )
            // Setting the message to null changes the effect key, so the effect runs again, but
            // the null branch does nothing.
            viewModel._uiState.update { state -> state.copy(errorMessage = null) }
        }
    }


    // Keyed on the response, this navigates once for each new non-null response; recompositions
    // that keep the same response do not navigate again.
    LaunchedEffect(key1 = uiState.value.cancelReturnOrderItemResponse) {
        uiState.value.cancelReturnOrderItemResponse?.let {
            navController.navigate(OrderCancellationSuccessRoute(it))
        }
    }


    // A Unit key runs this block only when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(key1 = Unit) {
        // Collects the order item ids of the selected products, skipping entries without one
        val list = productAndReasonForCancellation?.mapNotNullTo(ArrayList()) {
            it?.orderItem?.OrderItemID
        }

        // Payment info is requested only when there is an order id and a non-null selection list.
        // An empty selection still sends a request with an empty id list; entries whose items have
        // ids 11 and null give [11].
        if (orderId != null && list != null) {
            // Launching in the view model's scope keeps the request running even if this effect is
            // cancelled when the screen leaves composition.
            viewModel.viewModelScope.launch(
                block = OrderCancellationSummaryViewModelGetOrderPaymentInfoClosure(
                    viewModel,
                    OrderPaymentInfoRequest(
                        OrderId = orderId,
                        OrderItemIds = list
                    )
                )
            )
        }
    }

    Content(
        title = stringResource(id = R.string.order_cancellation),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onBackClick = { navController.popBackStack() },
        backgroundColor = PrimaryBackgroundColor,
        topBarColor = SecondaryBackgroundColor) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {

            // The weight gives the list all height left over after the footer, so the footer stays
            // pinned at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f),
                content = OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x1(
                    productAndReasonForCancellation,
                    promotionProducts,
                    uiState
                )
            )

            Column {
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, shape = RectangleShape)
                        .padding(end = 16.dp, top = 16.dp, start = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(9.dp)
                ) {

                    Normal450Text(
                        text = stringResource(id = R.string.text_cancel_products_button),
                        color = SecondaryTextColor,
                        fontSize = 12.sp, lineHeight = 15.sp
                    )

                    // The button is always enabled; its click handler is built from the view
                    // model, the selected products and the promotion products.
                    BeymenButton(
                        text = stringResource(id = R.string.easy_return_easy_return),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        textStyle = TextStyle(
                            fontSize = 15.sp,
                            fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                            letterSpacing = 1.sp
                        ),
                        onClick = OrderCancellationSummaryScreenOrderCancellationSummaryScreenClosure5x1x2x1x1(
                            viewModel,
                            productAndReasonForCancellation,
                            promotionProducts
                        ), enabled = true
                    )
                }
            }
        }
    }
}
