/*
 * Validates the shipping choices for a return request and, if they pass, navigates to the summary
 * route. When invoked, the action chooses a branch from the view model's shipping preference and
 * the UI state's corporate flag. Each branch writes either an error message or null into several
 * view-model fields, then reads a view-model validation flag. Navigation happens only when that
 * flag is false, and the route carries the constructor values unchanged, with sellerCode passed as
 * shipmentNumber.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.v2.presentation.returnrequest.ReturnRequestSummaryRoute

/**
 * Because the class implements a no-argument function type, an instance can be passed anywhere a
 * plain callback is expected. The screen builds it once with the order context, and each call
 * re-reads the view model and uiState.
 */
internal class ReturnRequestSubmitAction(
    private val viewModel: ReturnRequestViewModel,
    private val navController: NavHostController,
    private val returnData: ArrayList<CancelReturnItem>,
    private val isAlternativeDelivery: Boolean,
    private val orderId: String,
    private val sellerCode: String,
    private val promotionProducts: ArrayList<CancellableOrderItem>,
    private val uiState: State<ReturnRequestUiState>
) : () -> Unit {
    /**
     * All error fields for the chosen branch are written before its flag is read. A press with
     * missing inputs therefore updates every error message at once, not just the first one.
     */
    override fun invoke() {
        // Only the return-home and return-cargo preferences do anything. Any other value,
        // including one not yet chosen, falls to the empty else branch and neither writes errors
        // nor navigates.
        when (viewModel.shippingPreferenceType) {
            ShippingPreferenceType.RETURN_HOME -> {
                // Comparing with true treats a null isCorporate as non-corporate, so the shorter
                // set of checks below runs.
                if (uiState.value.isCorporate == true) {
                    // In each assignment, null means the input is present. For example, if
                    // sellerInfo holds a value and selectedLocation is null, only
                    // selectedCorporateReturnHome receives a message.
                    viewModel.selectedReturnHome.value =
                        if (viewModel.sellerInfo.value == null)
                            ReturnRequestValidationError.InvalidDeliveryAddress.message
                        else null
                    viewModel.selectedCorporateReturnHome.value =
                        if (viewModel.selectedLocation.value == null)
                            ReturnRequestValidationError.InvalidDeliveryDate.message
                        else null
                    viewModel.selectedCargoCorporate.value =
                        if (viewModel.selectedCorporate.value == null)
                            ReturnRequestValidationError.InvalidAddressSentBack.message
                        else null
                    // The corporate home branch also requires an uploaded media model. Its message
                    // is a literal string rather than a ReturnRequestValidationError entry.
                    viewModel.selectedCargoCompany.value =
                        if (viewModel.mediaModelDataPass == null)
                            "L\u00fctfen Fatura Y\u00fckleyiniz"
                        else null
                    // Comparing with false means a null flag also blocks navigation, just as a
                    // true flag does.
                    if (viewModel.isValidationErrorReturnHomeWithCorporate.value == false) {
                        // The corporate route is the only home route that carries mediaModel. Its
                        // cargo code comes from cargoBYMExpress, and a null cargo entry passes a
                        // null code.
                        navController.navigate(
                            route = ReturnRequestSummaryRoute(
                                shippingPreferenceType = ShippingPreferenceType.RETURN_HOME,
                                deliveryAddress = viewModel.sellerInfo.value,
                                deliveryDate = viewModel.selectedLocation.value,
                                addressToSentBack = viewModel.selectedCorporate.value,
                                cargoCode = uiState.value.cargoBYMExpress?.code,
                                mediaModel = viewModel.mediaModelDataPass,
                                returnData = returnData,
                                isAlternativeDelivery = isAlternativeDelivery,
                                orderId = orderId,
                                shipmentNumber = sellerCode,
                                promotionProducts = promotionProducts
                            )
                        )
                    }
                } else {
                    // These checks repeat the corporate home checks minus the media check, so
                    // selectedCargoCompany keeps whatever value it last had.
                    viewModel.selectedReturnHome.value =
                        if (viewModel.sellerInfo.value == null)
                            ReturnRequestValidationError.InvalidDeliveryAddress.message
                        else null
                    viewModel.selectedCorporateReturnHome.value =
                        if (viewModel.selectedLocation.value == null)
                            ReturnRequestValidationError.InvalidDeliveryDate.message
                        else null
                    viewModel.selectedCargoCorporate.value =
                        if (viewModel.selectedCorporate.value == null)
                            ReturnRequestValidationError.InvalidAddressSentBack.message
                        else null
                    // This branch reads a different flag from the corporate home branch,
                    // isValidationErrorReturnHome rather than the WithCorporate variant.
                    if (viewModel.isValidationErrorReturnHome.value == false) {
                        navController.navigate(
                            route = ReturnRequestSummaryRoute(
                                shippingPreferenceType = ShippingPreferenceType.RETURN_HOME,
                                deliveryAddress = viewModel.sellerInfo.value,
                                deliveryDate = viewModel.selectedLocation.value,
                                addressToSentBack = viewModel.selectedCorporate.value,
                                cargoCode = uiState.value.cargoBYMExpress?.code,
                                returnData = returnData,
                                isAlternativeDelivery = isAlternativeDelivery,
                                orderId = orderId,
                                shipmentNumber = sellerCode,
                                promotionProducts = promotionProducts
                            )
                        )
                    }
                }
            }

            // The cargo branches validate selectedAddress, which is read directly rather than
            // through .value, unlike the home branches' selected fields.
            ShippingPreferenceType.RETURN_CARGO -> {
                if (uiState.value.isCorporate == true) {
                    viewModel.selectedDeliveryOption.value =
                        if (viewModel.selectedAddress == null)
                            ReturnRequestValidationError.InvalidAddressSentBack.message
                        else null
                    // Here the missing-media message comes from
                    // ReturnRequestValidationError.InvalidInvoice and is written to the same
                    // selectedCargoCompany field as in the corporate home branch.
                    viewModel.selectedCargoCompany.value =
                        if (viewModel.mediaModelDataPass == null)
                            ReturnRequestValidationError.InvalidInvoice.message
                        else null
                    if (viewModel.isValidationErrorReturnCargoWithCorporate.value == false) {
                        // Cargo routes send no delivery address or date, and they take the cargo
                        // code from cargoYRTICI instead of cargoBYMExpress.
                        navController.navigate(
                            route = ReturnRequestSummaryRoute(
                                shippingPreferenceType = ShippingPreferenceType.RETURN_CARGO,
                                addressToSentBack = viewModel.selectedAddress,
                                cargoCode = uiState.value.cargoYRTICI?.code,
                                mediaModel = viewModel.mediaModelDataPass,
                                returnData = returnData,
                                isAlternativeDelivery = isAlternativeDelivery,
                                orderId = orderId,
                                shipmentNumber = sellerCode,
                                promotionProducts = promotionProducts
                            )
                        )
                    }
                } else {
                    // Non-corporate cargo returns need only an address, so this is the only field
                    // written before the flag check.
                    viewModel.selectedDeliveryOption.value =
                        if (viewModel.selectedAddress == null)
                            ReturnRequestValidationError.InvalidAddressSentBack.message
                        else null
                    if (viewModel.isValidationErrorReturnCargo.value == false) {
                        // This route matches the corporate cargo route except that it omits
                        // mediaModel.
                        navController.navigate(
                            route = ReturnRequestSummaryRoute(
                                shippingPreferenceType = ShippingPreferenceType.RETURN_CARGO,
                                addressToSentBack = viewModel.selectedAddress,
                                cargoCode = uiState.value.cargoYRTICI?.code,
                                returnData = returnData,
                                isAlternativeDelivery = isAlternativeDelivery,
                                orderId = orderId,
                                shipmentNumber = sellerCode,
                                promotionProducts = promotionProducts
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
