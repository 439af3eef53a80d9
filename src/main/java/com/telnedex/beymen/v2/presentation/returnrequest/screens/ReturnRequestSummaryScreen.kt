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
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestShippingCompanySelectScreenRoute
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSuccessRoute
import com.telnedex.beymen.v2.presentation.ui.components.BedensizButton
import com.telnedex.beymen.v2.presentation.ui.components.BedensizScaffold
import com.telnedex.beymen.v2.presentation.ui.components.BedensizText
import com.telnedex.beymen.v2.presentation.ui.components.LoadingAnimationDialog
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupData
import com.telnedex.beymen.v2.presentation.ui.components.popup.BeymenPopupTypes
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenBackground
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenText
import com.telnedex.beymen.v2.presentation.ui.theme.BeymenTitleText
import com.telnedex.beymen.v2.presentation.utils.showBeymenPopup
import com.telnedex.beymen.v2.presentation.utils.toDisplayText

import java.util.ArrayList

import kotlinx.coroutines.flow.update

/**
 * Summary step of the return flow. It loads the items to return, submits the request, and moves to
 * the success route once a response arrives. Every argument is passed through from the earlier
 * steps.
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
    val state by viewModel.state.collectAsStateWithLifecycle()
    val view = LocalView.current

    // Keyed on Unit, so the item load runs once per time this screen enters composition, not on
    // every recomposition. With no returnData nothing is loaded and the product list stays empty.
    LaunchedEffect(Unit) {
        returnData?.let { viewModel.getReturnableOrderItems(orderId, shipmentNumber, it) }
    }

    // The dialog is part of the composition only while isLoading is true and leaves it as soon as
    // the flag drops.
    if (state.isLoading)
        LoadingAnimationDialog()
    // This runs during composition, so the popup is shown again on every recomposition while
    // state.error is still set. Nothing here clears the error.
    state.error?.let {
        BeymenPopupData(BeymenPopupTypes.ERROR, it).apply {
            view.showBeymenPopup(this)
        }
    }

    // Keyed on the response, so it re-runs whenever a new response arrives. After navigating it
    // resets response to null, which re-triggers this effect once with null and does nothing.
    LaunchedEffect(state.cancelReturnOrderItemResponse) {
        state.cancelReturnOrderItemResponse?.let {
            navController.navigate(
                ReturnRequestSuccessRoute(
                    it,
                    deliveryAddress?.let { adress -> adress.addressText + " " + adress.districtName + " /" + adress.cityName })
            )
        }
        // Clear the handled response so the navigation runs only once
        viewModel.mutableUiState.update { it.copy(cancelReturnOrderItemResponse = null) }
    }

    BedensizScaffold(
        title = stringResource(R.string.returnable_request),
        navigationIconRes = R.drawable.ic_arrow_left_for_account,
        onNavigationClick = {
            navController.popBackStack()
        },
        backgroundColor = BeymenBackground,
        titleColor = BeymenTitleText,
    ) {
        Column {
            ProductsWantToReturnComponent(
                list = state.returnProductList ?: listOf(),
                orderPaymentInfo = state.reasonsForReturnResponse,
                deliveryMethod = deliveryMethod,
                deliveryAddress = deliveryAddress,
                deliveryDate = deliveryDate,
                isCorporate = state.isBankTypeSelectedForReturn,
                onUpdateShipmentPreferenceClick = { navController.navigate(ReturnRequestShippingCompanySelectScreenRoute) },
                onUpdateProductSelectionClick = { navController.navigateUp() },
                mediaModel = mediaModel,
                addressToSentBack = addressToSentBack,
                promotionProducts = promotionProducts,
                onClick = {
                    viewModel.orderReturnRequest(
                        orderId,
                        state.returnProductList,
                        deliveryMethod,
                        deliveryAddress,
                        deliveryDate,
                        addressToSentBack,
                        isAlternativeDelivery,
                        cargoCode,
                        mediaModel,
                        returnData,
                        promotionProducts,
                        activity
                    )
                }
            )
        }
    }
}

/**
 * Stateless summary body. It only renders the given values and reports clicks upward. Nothing here
 * triggers loading or submission.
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
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
    ) {
        // Weight 1 lets the list take all space left over by the bottom action area, so the submit
        // button stays pinned below the scrollable content.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {

            item { Spacer(modifier = Modifier.height(8.dp)) }

            item { SuccessTitleWithDesc() }

            // One row per selected product. An empty list just shows the headers and sections with
            // no product rows.
            items(list) { model ->
                SuccessRefundProductItem1(returnRequestProducts = model)
            }

            item { UpdateChooseProduct() { onUpdateProductSelectionClick() } }

            item { ParcelProduct(promotionProducts) }

            item {
                UpdateShippingOption(
                    deliveryMethod,
                    addressToSentBack,
                    deliveryAddress,
                    deliveryDate
                ) { onUpdateShipmentPreferenceClick() }
            }

            item {
                GeneralRefundReturnInformationComponent(
                    orderPaymentInfo
                )
            }

            // isCorporate comes from the bank type chosen for the return and may be null when no
            // choice was made.
            item { DeclarationForm(isCorporate, mediaModel) }
        }


        Column {
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(9.dp)
            ) {
                BedensizText(
                    text = stringResource(id = R.string.text_return_products_button),
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    color = BeymenText,
                )
                // The button is always enabled, so a tap submits whatever state the summary
                // currently holds.
                BedensizButton(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(48.dp),
                    text = stringResource(id = R.string.returnable_products).toDisplayText(),
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = FontFamily(Font(R.font.ttnorms_demibold)),
                        letterSpacing = 1.sp
                    ),
                    enabled = true,
                    onClicked = {
                        onClick()
                    }
                )
            }
        }
    }
}
