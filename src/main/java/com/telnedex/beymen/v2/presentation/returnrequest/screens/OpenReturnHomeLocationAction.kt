/*
 * Opens the available-return-home-location screen at its city route, filling the screen's
 * arguments from the current UI state.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.screens

import android.content.Context
import androidx.compose.runtime.State
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.AvailableAddressSourceView

internal class OpenReturnHomeLocationAction(
    private val context: Context,
    private val uiStateHolder: State<ReturnRequestUiState>
) : () -> Unit {

    override fun invoke() {
        // The state is read when the action runs, not when the action is built, so the latest
        // response models are used at click time.
        val state = uiStateHolder.value
        val returnHomeModel = state.returnHomeResponseModel

        // When returnHomeResponseModel is null, each availability and error text is passed as
        // null. The null, false and FROM_REGION_SELECTION raw-value arguments stay the same on
        // every call.
        NavigationHelper.openAvailableReturnHomeLocation(
            context,
            returnHomeModel?.returnFromHomeCityAvailabilityText,
            returnHomeModel?.returnFromHomeDistrictAvailabilityText,
            returnHomeModel?.returnFromHomeNeighborhoodAvailabilityText,
            state.availableReturnHomeLocationResponseModel,
            AvailableReturnHomeLocationNavigationStartGraph.CITY.route,
            returnHomeModel?.returnFromHomeInvalidAddressText,
            returnHomeModel?.returnFromHomeUnavailableLocationText,
            null,
            false,
            AvailableAddressSourceView.FROM_REGION_SELECTION.rawValue
        )
    }
}
