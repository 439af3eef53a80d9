package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import androidx.compose.runtime.Composer

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.sheets.ReceiveDeliveryAddressSheet

/**
 * Builds the receive-delivery address sheet content. It captures every text and the response model
 * so that the nested actions can be created on each run without extra lookups.
 */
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
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The body runs unless the low bits of p2 equal 2 and p1.i() is true; only in that case
        // does the else branch run instead.
        if (p2 and 0x0000000B != 0x00000002 || !p1.i()) {
            // These two actions are built again on every run, while the cargo action below is
            // cached per callback.
            val onAvailableReturnHomeLocationClick = DeliveryFromAddressContentDeliveryFromAddressContentOnTriggerShowReceiveDeliveryAddressSheetClosure1x1x1(
                context,
                availableReturnHomeLocationResponseModel,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
            )
            val onDeliveryAvailabilityClick = DeliveryFromAddressContentDeliveryFromAddressContentOnTriggerShowReceiveDeliveryAddressSheetClosure1x1x2(
                context,
                availableReturnHomeLocationResponseModel,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
            )
            // Remember the dismiss-then-cargo action; rebuild it only when the callback changes
            p1.v(442384074)
            // If the callback changes, the cached action must be rebuilt, or the sheet would keep
            // calling the old callback.
            val changed = p1.y(onDeliveryCargoClick)
            val listener = onDeliveryCargoClick
            var result = p1.w()
            // Composer.a marks an empty slot, so the first run always builds the action even when
            // the callback is unchanged.
            if (changed || result == Composer.a) {
                result = DismissSheetCargoAction(listener)
                p1.p(result)
            }
            // The slot holds only a DismissSheetCargoAction written just above, so this cast
            // holds.
            val onDeliveryCargoClickAction = result as () -> Unit
            // Closes the group opened with v(442384074); the two calls must stay paired.
            p1.J()
            // No title and no address list are passed. The inquire action reuses the same picker
            // launcher as the location actions.
            ReceiveDeliveryAddressSheet(
                sheetTitle = null,
                selectedAddress = initialSelectedAddressReceiveDelivery,
                receiveDeliveryAddresses = null,
                onSelectAddressReceiveDeliveryClick = onSelectAddressReceiveDeliveryClick,
                onAvailableReturnHomeLocationClick = onAvailableReturnHomeLocationClick,
                onDeliveryAvailabilityClick = onDeliveryAvailabilityClick,
                onDeliveryCargoClick = onDeliveryCargoClickAction,
                onInquireReceiveDeliveryClick = OpenAvailableReturnHomeLocationAction(
                    context,
                    availableReturnHomeLocationResponseModel,
                    returnFromHomeCityAvailabilityText,
                    returnFromHomeDistrictAvailabilityText,
                    returnFromHomeNeighborhoodAvailabilityText,
                    returnFromHomeInvalidAddressText,
                    returnFromHomeUnavailableLocationText,
                ),
                composer = p1,
                changed = 0x00000040,
                changed1 = 0x00000005,
            )
        } else {
            // Reached only when the condition above is false, so no sheet content is emitted on
            // this run.
            p1.D()
        }
    }
}
