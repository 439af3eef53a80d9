/*
 * Opens the available return home location flow at its add-address route when tapped from the
 * bottom sheet. It forwards the stored availability texts and the location model, passes no
 * address, turns edit mode off and tags the source as the bottom sheet.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView

internal class DeliveryFromAddressContentDeliveryFromAddressContentClosure3x3x1x2x1(
    private val context: Context,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel?,
    private val returnFromHomeCityAvailabilityText: String,
    private val returnFromHomeDistrictAvailabilityText: String,
    private val returnFromHomeNeighborhoodAvailabilityText: String,
    private val returnFromHomeInvalidAddressText: String,
    private val returnFromHomeUnavailableLocationText: String
) : () -> Unit {

    override fun invoke() {
        // With no location model the tap does nothing, so navigation runs only when that model is
        // present; unlike the no-address sheet, no dialog is dismissed here.
        availableReturnHomeLocationResponseModel?.let {
            NavigationHelper.openAvailableReturnHomeLocation(
                context,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                it,
                AvailableReturnHomeLocationNavigationStartGraph.ADD_ADDRESS.route,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                null,
                false,
                AvailableAddressSourceView.FROM_BOTTOM_SHEET.rawValue
            )
        }
    }
}
