/*
 * Reads the return-from-home texts, location data and address extras from the launching intent and
 * picks a Compose navigation start destination from the start graph extra. It then renders
 * AvailableReturnHomeNavigation inside AppTheme with those values. The start destination is chosen
 * once per onCreate, before setContent, and the activity passes itself down as requireActivity.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation

import android.os.Bundle
import androidx.activity.compose.setContent
import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableReturnHomeLocationResponseModel
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocation
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeLocationNavigationStartGraph
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation.AvailableReturnHomeNavigation
import com.telnedex.beymen.v2.presentation.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvailableReturnHomeLocationActivity: Hilt_AvailableReturnHomeLocationActivity() {

    /**
     * This is a shared activity for return-from-home location selection.
     * It handles cases with different start destinations, chosen by the navigation start graph extra.
     * **/

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the base activity setup, including Hilt injection, is done before extras
        // are read and content is set.
        super.onCreate(savedInstanceState)

        // put extras to variables
        val returnFromHomeCityAvailabilityText = intent.getStringExtra("returnFromHomeCityAvailabilityText")
        // Each text extra is null when absent and is passed on unchanged.
        val returnFromHomeDistrictAvailabilityText = intent.getStringExtra("returnFromHomeDistrictAvailabilityText")
        val returnFromHomeNeighborhoodAvailabilityText = intent.getStringExtra("returnFromHomeNeighborhoodAvailabilityText")
        val returnFromHomeInvalidAddressText = intent.getStringExtra("returnFromHomeInvalidAddressText")
        val returnFromHomeUnavailableLocationText = intent.getStringExtra("returnFromHomeUnavailableLocationText")
        // Null when the extra is missing; the content block then composes nothing but the theme.
        val availableReturnHomeLocationResponseModel = intent.getParcelableExtra<AvailableReturnHomeLocationResponseModel>(
            "availableReturnHomeLocationResponseModel")
        // Compared against the start graph routes below; null or any unmatched value falls through
        // to the city selection default.
        val navigationStartGraph = intent.getStringExtra("availableReturnHomeLocationNavigationStartGraph")
        // Defaults to false when the caller sends no isEdit extra.
        val isEdit = intent.getBooleanExtra("isEdit",false)
        val addressModel = intent.getParcelableExtra<AddressModel>("addressModel")
        val sourceView = intent.getStringExtra("sourceView")

        // create start destination
        val startDestination = if(navigationStartGraph == AvailableReturnHomeLocationNavigationStartGraph.ADD_ADDRESS.route){
            // Add-address flow starts with no city selected; availableCities becomes null if the
            // response model is missing.
            AvailableReturnHomeLocation.AddNewAddressSelectionRoute(selectedCity = null, availableCities = availableReturnHomeLocationResponseModel?.availableReturnHomeLocations)
        } else if(navigationStartGraph == AvailableReturnHomeLocationNavigationStartGraph.EDIT_ADDRESS.route){
            // With the edit route but no addressModel this yields null, which the ?: fallback in
            // the navigation call replaces with CitySelectionRoute, so the screen opens on the
            // default flow.
            if(addressModel != null)  AvailableReturnHomeLocation.EditAddressSelectionRoute(addressModel = addressModel, availableCities = availableReturnHomeLocationResponseModel?.availableReturnHomeLocations) else null
        } else{
            AvailableReturnHomeLocation.CitySelectionRoute // default start destination
        }

        setContent {
            AppTheme {
                // Every route needs the location data, so without the response model the screen
                // stays empty rather than starting navigation.
                if(availableReturnHomeLocationResponseModel != null){
                    // Back presses go through onBackPressedDispatcher, so registered callbacks get
                    // the event before the activity's default back handling.
                    AvailableReturnHomeNavigation(
                        onBackPressed = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        returnFromHomeCityAvailabilityText = returnFromHomeCityAvailabilityText,
                        returnFromHomeDistrictAvailabilityText = returnFromHomeDistrictAvailabilityText,
                        returnFromHomeNeighborhoodAvailabilityText = returnFromHomeNeighborhoodAvailabilityText,
                        availableReturnHomeLocationResponseModel = availableReturnHomeLocationResponseModel,
                        returnFromHomeInvalidAddressText = returnFromHomeInvalidAddressText,
                        returnFromHomeUnavailableLocationText = returnFromHomeUnavailableLocationText,
                        isEdit = isEdit,
                        sourceView = sourceView,
                        addressModel = addressModel,
                        startDestination = startDestination ?: AvailableReturnHomeLocation.CitySelectionRoute ,
                        requireActivity = this@AvailableReturnHomeLocationActivity
                    )
                }
            }
        }
    }
}
