package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

// True only once the city, district and neighborhood lists are all filled.
internal class EditAddressViewModelSetSelectedAvailableCityClosure1x4 :
    suspend (List<CityModel>, List<CityModel>, List<CityModel>) -> Boolean {
    /**
     * An empty list in any of the three makes the result false, so no partly loaded selection
     * counts as ready.
     */
    override suspend fun invoke(cityList: List<CityModel>, districtList: List<CityModel>, neighborhoodList: List<CityModel>): Boolean {
        return cityList.isNotEmpty() && districtList.isNotEmpty() && neighborhoodList.isNotEmpty()
    }
}
