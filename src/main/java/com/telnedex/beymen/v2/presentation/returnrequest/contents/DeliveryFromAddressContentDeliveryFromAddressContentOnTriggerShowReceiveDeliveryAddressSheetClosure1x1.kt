/*
 * Builds the receive-delivery address sheet as a composable function object. The constructor
 * captures the sheet's starting address, its callbacks, the home-return location model, a Context
 * and five location texts, and invoke wires them into ReceiveDeliveryAddressSheet. The selection
 * callback passes straight through to the sheet. The cargo callback is wrapped in
 * DismissSheetCargoAction, so ComposableDialogManager.dismiss() runs before it. The availability
 * action is an OpenAvailableReturnHomeLocationAction, which does nothing while the model is null.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.sheets.ReceiveDeliveryAddressSheet

internal class DeliveryFromAddressContentDeliveryFromAddressContentOnTriggerShowReceiveDeliveryAddressSheetClosure1x1(
    private val initialSelectedAddressReceiveDelivery: AddressModel?,
    private val onSelectAddressReceiveDeliveryClick: (AddressModel) -> Unit,
    private val onDeliveryCargoClick: () -> Unit,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel?,
    private val context: Context,
    private val returnFromHomeCityAvailabilityText: String,
    private val returnFromHomeDistrictAvailabilityText: String,
    private val returnFromHomeNeighborhoodAvailabilityText: String,
    private val returnFromHomeInvalidAddressText: String,
    private val returnFromHomeUnavailableLocationText: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The same location texts go to the add, edit and availability actions.
        val onAddNewAddressClick = DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x2x1(
            context,
            availableReturnHomeLocationResponseModel,
            returnFromHomeCityAvailabilityText,
            returnFromHomeDistrictAvailabilityText,
            returnFromHomeNeighborhoodAvailabilityText,
            returnFromHomeInvalidAddressText,
            returnFromHomeUnavailableLocationText,
        )
        // The add and edit actions are built without remember, so each recomposition of invoke
        // creates new instances from the same captured values.
        val onEditClick = DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x2x2(
            context,
            availableReturnHomeLocationResponseModel,
            returnFromHomeCityAvailabilityText,
            returnFromHomeDistrictAvailabilityText,
            returnFromHomeNeighborhoodAvailabilityText,
            returnFromHomeInvalidAddressText,
            returnFromHomeUnavailableLocationText,
        )
        // Remember the dismiss-then-cargo action; rebuild it only when the callback changes, or
        // the sheet would keep calling the old callback.
        val onDeliveryCargoClickAction = remember(onDeliveryCargoClick) { DismissSheetCargoAction(onDeliveryCargoClick) }
        // The availability action is also created inline on every call; if the captured model is
        // null, tapping it opens nothing.
        ReceiveDeliveryAddressSheet(
            initialSelectedAddress = initialSelectedAddressReceiveDelivery,
            onSelectAddressClick = onSelectAddressReceiveDeliveryClick,
            onAddNewAddressClick = onAddNewAddressClick,
            onEditClick = onEditClick,
            onDeliveryCargoClick = onDeliveryCargoClickAction,
            onClickShowAvailableReturnLocation = OpenAvailableReturnHomeLocationAction(
                context,
                availableReturnHomeLocationResponseModel,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
            ),
        )
    }
}
