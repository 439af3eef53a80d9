/*
 * Shows the summary step of a return request and submits it. The summary lists the chosen
 * products, promotion items, shipment preference, payment info and media, with one submit button.
 * ReturnRequestSummaryScreen collects the view model's UI state and asks the view model to load
 * returnable items when it first enters composition, if return data was passed. It reacts to the
 * error and response fields by showing a popup or navigating to the success route, and it writes
 * each field back to null through mutableUiState once handled. ProductsWantToReturnComponent holds
 * no state: it lays out a scrolling list above a fixed bottom bar and hands every click to lambdas
 * from the caller.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.app.Activity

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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.telnedex.beymen.R
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.v2.presentation.returnrequest.MediaModelDataPass
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSuccessRoute
import com.telnedex.beymen.v2.presentation.ui.components.BeymenButton
import com.telnedex.beymen.v2.presentation.ui.components.BeymenLoadingDialog
import com.telnedex.beymen.v2.presentation.ui.components.Regular400Text
import com.telnedex.beymen.v2.presentation.ui.components.Toolbar
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenBackground
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenText
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenTitleText
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import com.telnedex.beymen.v2.presentation.utils.toUpperCaseTurkish

import java.util.ArrayList

import kotlinx.coroutines.flow.update

/**
 * Only orderId, activity, shipmentNumber, isAlternativeDelivery and promotionProducts lack
 * defaults, so the navigation call site must always supply them; the rest may arrive null and are
 * passed through unchanged.
 */
@Composable
fun ReturnRequestSummaryScreen(
    navController: NavHostController,
    viewModel: ReturnRequestSummaryViewModel = hiltViewModel(),
    orderId: String?,
    activity: Activity,
    shipmentNumber: String?,
    deliveryMethod: ShippingPreferenceType? = null,
    deliveryAddress: AddressModel? = null,
    deliveryDate: String? = null,
    addressToSentBack: AddressModel? = null,
    isAlternativeDelivery: Boolean,
    cargoCode: String? = null,
    mediaModel: MediaModelDataPass? = null,
    returnData: ArrayList<CancelReturnItem>? = null,
    promotionProducts: ArrayList<CancellableOrderItem>?,
) {
    // Reading uiState.value below subscribes this composable to the state, so each change
    // recomposes the screen and re-keys the effects that read it.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val view = LocalView.current

    // Keyed on Unit, this runs on first composition and not on recompositions; with a null
    // returnData nothing is requested and the product list below falls back to empty.
    LaunchedEffect(Unit) {
        returnData?.let { viewModel.getReturnableOrderItems(orderId, shipmentNumber, it) }
    }

    // The dialog is composed alongside the toolbar and list rather than replacing them, so the
    // content stays in composition while loading.
    if (uiState.value.isLoading)
        BeymenLoadingDialog()
    // Keyed on the error, so the popup is shown once per error; the error is then cleared.
    LaunchedEffect(uiState.value.errorMessage) {
        uiState.value.errorMessage?.let {
            BeymenPopupData(BeymenPopupTypes.ERROR, it).apply {
                view.showBeymenPopup(this)
            }
            // Setting the error to null changes this effect's key, so it restarts once more, finds
            // null and does nothing, which stops the same message from popping up again.
            viewModel.mutableUiState.update { state -> state.copy(errorMessage = null) }
        }
    }

    // This also runs on first composition with a null response; the clearing below then writes
    // null over null and nothing navigates.
    LaunchedEffect(uiState.value.cancelReturnOrderItemResponse) {
        uiState.value.cancelReturnOrderItemResponse?.let {
            // The address text is joined as addressText, space, districtName, space, slash,
            // cityName, so parts "X", "Y" and "Z" give "X Y /Z"; with no delivery address the
            // route gets null.
            navController.navigate(
                ReturnRequestSuccessRoute(
                    it,
                    deliveryAddress?.let { adress -> adress.addressText + " " + adress.districtName + " /" + adress.cityName })
            )
        }
        // Clear the handled response so the navigation runs only once
        viewModel.mutableUiState.update { it.copy(cancelReturnOrderItemResponse = null) }
    }

    // The screen body is passed as the toolbar's trailing content lambda, so the product summary
    // is drawn inside the Toolbar component.
    Toolbar(
        title = stringResource(R.string.returnable_request),
        navigationIcon = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x1(navController),
        containerColor = BeymenBackground,
        contentColor = BeymenTitleText,
    ) {
        Column {
            // The submit closure receives the uiState State holder itself rather than its current
            // value, along with every navigation argument, so everything needed for the submit
            // request is handed over at once.
            ProductsWantToReturnComponent(
                list = uiState.value.productReasonModel ?: listOf(),
                orderPaymentInfo = uiState.value.orderPaymentInfo,
                deliveryMethod = deliveryMethod,
                deliveryAddress = deliveryAddress,
                deliveryDate = deliveryDate,
                isCorporate = uiState.value.isCorporate,
                // The shipment preference is chosen on the request screen just below this one.
                onUpdateShipmentPreferenceClick = { navController.navigateUp() },
                onUpdateProductSelectionClick = ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x2(navController),
                mediaModel = mediaModel,
                addressToSentBack = addressToSentBack,
                promotionProducts = promotionProducts,
                onClick = ReturnRequestSummaryScreenReturnRequestSummaryScreenClosure5x1x3(
                    orderId, viewModel, isAlternativeDelivery, mediaModel, activity, deliveryAddress, deliveryDate,
                    addressToSentBack, cargoCode, deliveryMethod, returnData, promotionProducts, uiState
                )
            )
        }
    }
}

/**
 * Every callback is a plain lambda, so the component can be shown in isolation by passing no-op
 * handlers and static data.
 */
@Composable
fun ProductsWantToReturnComponent(
    list: List<ProductReasonModel> = emptyList(),
    orderPaymentInfo: OrderPaymetInfoResponse? = null,
    deliveryMethod: ShippingPreferenceType? = null,
    deliveryAddress: AddressModel? = null,
    deliveryDate: String? = null,
    isCorporate: Boolean? = null,
    onUpdateShipmentPreferenceClick: () -> Unit,
    onUpdateProductSelectionClick: () -> Unit,
    mediaModel: MediaModelDataPass? = null,
    addressToSentBack: AddressModel? = null,
    promotionProducts: ArrayList<CancellableOrderItem>?,
    onClick: () -> Unit
) {
    // The outer Column stacks the scrolling list above the bottom bar; the list's weight(1f) gives
    // it all height the bar does not use, keeping the button pinned at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {

            item(content = spacerItemLambda)

            item(content = successTitleLambda)

            // One row is emitted per ProductReasonModel, keyed only by position; an empty list
            // yields no product rows while the fixed items around it still show.
            items(list.size) { index ->
                ReturnRequestSummaryScreenProductsWantToReturnComponentInvokeInlinedItemsDefaultClosure1x1x4(list, list)(this, index)
            }

            // The product-selection callback is handed to this item's closure; the screen above
            // wires it to its own navController closure.
            item { ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x2(onUpdateProductSelectionClick)(this) }

            item { ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x3(promotionProducts)(this) }

            // ShipmentPreferenceItem returns a function that is invoked with the LazyItemScope
            // receiver, the same pattern as the closure-based items around it.
            item {
                ShipmentPreferenceItem(
                    deliveryMethod,
                    addressToSentBack,
                    deliveryAddress,
                    deliveryDate,
                    onUpdateShipmentPreferenceClick
                )(this)
            }

            // orderPaymentInfo is passed as is and may be null until the view model has loaded it.
            item { ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x5(orderPaymentInfo)(this) }

            // isCorporate comes from the order (an enterprise order) and may be null before it
            // loads.
            item { ReturnRequestSummaryScreenProductsWantToReturnComponentClosure1x1x6(isCorporate, mediaModel)(this) }
        }


        // The bottom bar sits outside the LazyColumn, so it never scrolls away with the list.
        Column {
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                Regular400Text(
                    text = stringResource(id = R.string.text_return_products_button),
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    color = BeymenText,
                )
                // The button is always enabled, so every tap reaches the caller's onClick,
                // including while the loading dialog is up.
                BeymenButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(48.dp),
                    text = stringResource(id = R.string.returnable_products).toUpperCaseTurkish(),
                    textStyle = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClick = {
                        onClick()
                    }
                )
            }
        }
    }
}
