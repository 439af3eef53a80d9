/*
 * Applies a city chosen by hand: it marks the selection as not from a location, selects the city
 * and clears its error.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class CitySelected(
    private val viewModel: AddAddressViewModelV2
) : (CityModel) -> Unit {
    override fun invoke(city: CityModel) {
        viewModel.setSelectFromLocation(false)
        viewModel.selectCity(city)
        viewModel.setCityError(null)

        // With a named, keyed city, district and neighborhood are emptied and the full district
        // list is requested.
        if (viewModel.city.value.text.isNullOrBlank().not() && viewModel.city.value.value != null) {
            viewModel.selectDistrict(CityModel())
            viewModel.selectNeighborhood(CityModel())
            viewModel.getDistrictList(
                city = viewModel.city.value.value,
                onlyFilled = false,
                addressFromLocationModel = null
            )
        }
    }
}
