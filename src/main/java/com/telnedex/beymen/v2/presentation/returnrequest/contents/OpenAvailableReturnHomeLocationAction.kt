/*
 * A plain function object that opens the available home-return location flow through
 * NavigationHelper. It passes along the response model and the five location texts. When the model
 * is null, invoke does nothing, so the action stays inert until a model is supplied.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.contents

import android.content.Context

import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView

internal class OpenAvailableReturnHomeLocationAction(
    private val context: Context,
    private val availableReturnHomeLocationResponseModel: AvailableReturnHomeLocationResponseModel?,
    private val returnFromHomeCityAvailabilityText: String,
    private val returnFromHomeDistrictAvailabilityText: String,
    private val returnFromHomeNeighborhoodAvailabilityText: String,
    private val returnFromHomeInvalidAddressText: String,
    private val returnFromHomeUnavailableLocationText: String,
) : () -> Unit {
    override fun invoke() {
        // The ?.let turns a null model into a silent no-op, and the non-null model is passed on as
        // it.
        availableReturnHomeLocationResponseModel?.let {
            // Always starts at the CITY route with FROM_BOTTOM_SHEET as the source, and passes
            // null and false as fixed arguments in between.
            NavigationHelper.openAvailableReturnHomeLocation(
                context,
                returnFromHomeCityAvailabilityText,
                returnFromHomeDistrictAvailabilityText,
                returnFromHomeNeighborhoodAvailabilityText,
                it,
                AvailableReturnHomeLocationNavigationStartGraph.CITY.route,
                returnFromHomeInvalidAddressText,
                returnFromHomeUnavailableLocationText,
                null,
                false,
                AvailableAddressSourceView.FROM_BOTTOM_SHEET.rawValue,
            )
        }
    }
}
