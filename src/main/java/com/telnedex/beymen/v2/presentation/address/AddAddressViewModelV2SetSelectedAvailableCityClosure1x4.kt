package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

// True once the city, district and neighborhood lists are all loaded
class AddAddressViewModelV2SetSelectedAvailableCityClosure1x4 :
    suspend (List<CityModel>, List<CityModel>, List<CityModel>) -> Boolean {
    /**
     * An empty list, even just the neighborhood list, gives false; three non-empty lists give
     * true.
     */
    override suspend fun invoke(
        cityList: List<CityModel>,
        districtList: List<CityModel>,
        neighborhoodList: List<CityModel>
    ) = (cityList.isNotEmpty() && districtList.isNotEmpty() && neighborhoodList.isNotEmpty())
}
