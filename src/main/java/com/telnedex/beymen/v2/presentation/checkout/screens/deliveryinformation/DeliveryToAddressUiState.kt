/*
 * Immutable snapshot of the deliver-to-address tab state, built with defaults and replaced as a
 * whole through copies. The status closure reads isCheckedBeymenFastToggle to choose between
 * asking for fast-delivery changes and changing the single-shipment setting directly. Nullable
 * Booleans such as isBeymenFastActive can hold null as a third state next to true and false, while
 * the sheet type and notification source start at NONE.
 */
package com.telnedex.beymen.v2.presentation.checkout.screens.deliveryinformation

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.responses.CheckDeliveryChangesResponse
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity

data class DeliveryToAddressUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isValidFastSelectedAddress: Boolean? = null,
    val isCheckedBeymenFastToggle: Boolean = false,
    val isBeymenFastActive: Boolean? = null,
    val availableAddressList: List<AvailableCity>? = null,
    val showAddressSheet: Boolean? = null,
    val showAddAddressNotification: Boolean = false,
    val showAddAddressBottomSheetNotification: Boolean = false,
    val isFastLocationSameAsSelected: Boolean? = null,
    val fastSelectDeliveryChangesAddress: AddressModel? = null,
    val changedDeliveryProducts: List<CheckDeliveryChangesResponse>? = null,
    val shouldCheckDeliveryChanges: Boolean = false,
    val allBeymenProductsType: CheckOutAllBeymenProductsType? = null,
    val fastDeliveryChangesBottomSheetType: FastDeliveryChangesBottomSheetType = FastDeliveryChangesBottomSheetType.NONE,
    val isFastDeliveryUnavailable: Boolean = false,
    val isShowFastDeliveryUnavailableNotification: Boolean = false,
    val fastDeliveryNotificationSource: FastDeliveryNotificationSource = FastDeliveryNotificationSource.NONE
)
