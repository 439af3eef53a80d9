/*
 * Opens the same location flow to edit an address picked from the bottom sheet. It receives the
 * chosen AddressModel, starts at the EDIT_ADDRESS route, passes that address with edit mode on and
 * tags the source as the bottom sheet.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView

internal class DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x2x2(
    private val context: Context,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel?,
    private val returnFromHomeCityAvailabilityText: String,
    private val returnFromHomeDistrictAvailabilityText: String,
    private val returnFromHomeNeighborhoodAvailabilityText: String,
    private val returnFromHomeInvalidAddressText: String,
    private val returnFromHomeUnavailableLocationText: String
) : (AddressModel) -> Unit {

    override fun invoke(address: AddressModel) {
        // Without a location model the chosen address is dropped and nothing opens. The texts and
        // flags mirror the add-address closure, except that EDIT_ADDRESS, the address and true
        // replace ADD_ADDRESS, null and false.
        availableReturnHomeLocationResponseModel?.let { availableLocation ->
            NavigationHelper.openAvailableReturnHomeLocation(
                context,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                availableLocation,
                AvailableReturnHomeLocationNavigationStartGraph.EDIT_ADDRESS.route,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                address,
                true,
                AvailableAddressSourceView.FROM_BOTTOM_SHEET.rawValue
            )
        }
    }
}
