/*
 * Builds the lazy-list item that shows how the finished return will be handed over, choosing one
 * of three components from the cancel-return response. The alternative-delivery flag is checked
 * first. If it is not set, a cargo company type of "Pickup" shows the pickup-from-address card
 * with a reformatted expiry date. Every other case, including a null response, shows the generated
 * shipping-code card. The returned lambda captures the response, address and view model and runs
 * each time the item composes.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnOrderItemResponse
import com.telnedex.beymen.v2.presentation.returnrequest.components.DeliveryFromMyAddressComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.LargeProductsComponent
import com.telnedex.beymen.v2.presentation.returnrequest.components.ReturnShippingCodeGeneratedComponent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x2(
    cancelReturnOrderItemResponse: CancelReturnOrderItemResponse?,
    deliveryAddress: String?,
    viewModel: ReturnRequestSuccessViewModel,
): @Composable LazyItemScope.() -> Unit = {
    if (cancelReturnOrderItemResponse?.isAlternativeDelivery == true) {
        // The guide's title and text fall back to empty strings when missing, and the third
        // argument is a nested closure built from the same response and view model.
        LargeProductsComponent(
            cancelReturnOrderItemResponse.alternativeDeliveryGuide.titleDelivery.orEmpty(),
            cancelReturnOrderItemResponse.alternativeDeliveryGuide.textDelivery.orEmpty(),
            ReturnRequestSuccessScreenReturnRequestSuccessScreenClosure3x1x1x2x1(cancelReturnOrderItemResponse, viewModel)
        )
    } else
        if (cancelReturnOrderItemResponse?.ShipmentInfo?.CargoInfo?.companyType == "Pickup") {
            DeliveryFromMyAddressComponent(
                companyLogo = cancelReturnOrderItemResponse?.ShipmentInfo?.CargoInfo?.companyLogo,
                cargoCode = cancelReturnOrderItemResponse?.ShipmentInfo?.TrackingNumber,
                expiredDate = cancelReturnOrderItemResponse?.ShipmentInfo?.expiryDateRaw?.let {
                    // The raw expiry date carries epoch millis between parentheses
                    val date = Date(
                        it.substringAfter("(").substringBefore(")").toLong()
                    )
                    // The text between the first "(" and the next ")" must parse as a Long, or
                    // toLong throws NumberFormatException. For example, "(86400000)" is 2 January
                    // 1970 UTC and formats as "2 January Friday" in an English locale and the UTC
                    // zone.
                    SimpleDateFormat("d MMMM EEEE", Locale.getDefault()).format(date)
                },
                deliveryAddress = deliveryAddress
            )
        } else ReturnShippingCodeGeneratedComponent(
            companyLogo = cancelReturnOrderItemResponse?.ShipmentInfo?.CargoInfo?.companyLogo,
            cargoCode = cancelReturnOrderItemResponse?.ShipmentInfo?.TrackingNumber,
            expiredDate = cancelReturnOrderItemResponse?.ShipmentInfo?.ExpiryDate,
            companyName = cancelReturnOrderItemResponse?.ShipmentInfo?.CargoInfo?.companyShortName
        )
}
