/*
 * Defines the return home-location flow's screens as serializable route types; district,
 * neighborhood and new-address routes carry the selected city and available cities as arguments.
 */
package com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.navigation

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.v2.data.model.response.availableReturnHomeLocation.AvailableCity
import com.telnedex.beymen.v2.presentation.returnrequest.availableReturnHomeLocation.util.SelectedAvailableCity
import kotlinx.serialization.Serializable

/**
 * Being sealed, each route is one of these five types, so a when over it can be exhaustive.
 */
sealed interface AvailableReturnHomeLocation {
    @Serializable
    data object CitySelectionRoute : AvailableReturnHomeLocation

    /**
     * Both arguments are nullable, so the route can be built with either missing.
     */
    @Serializable
    data class DistrictSelectionRoute(
        val selectedCity: SelectedAvailableCity?,
        val availableCities: List<AvailableCity>?,
    ) : AvailableReturnHomeLocation
    @Serializable
    data class NeighborhoodSelectionRoute(
        val selectedCity: SelectedAvailableCity?,
        val availableCities: List<AvailableCity>?,
    ) : AvailableReturnHomeLocation
    @Serializable
    data class AddNewAddressSelectionRoute(
        val selectedCity: SelectedAvailableCity?,
        val availableCities: List<AvailableCity>?,
    ) : AvailableReturnHomeLocation
    /**
     * Unlike the other argument routes, this one takes no selected city but requires a non-null
     * AddressModel.
     */
    @Serializable
    data class EditAddressSelectionRoute(
        val availableCities: List<AvailableCity>?,
        val addressModel: AddressModel
    ) : AvailableReturnHomeLocation

}
