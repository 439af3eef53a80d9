/*
 * City picker handler: marks the selection as not from location, stores the city, turns validation
 * on, checks location availability and clears the city error. When the new city has non-blank text
 * and a non-null value, it resets district and neighborhood to blank models and requests the
 * district list for that city's value.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class EditAddressScreenEditAddressScreenClosure7x4x16(
    private val viewModel: EditAddressViewModel,
) : (CityModel) -> Unit {
    override fun invoke(city: CityModel) {
        viewModel.updateFromLocation(false)
        viewModel.city = city
        viewModel.enableValidation()
        viewModel.checkLocationAvailability()
        viewModel.cityError = null
        // A null city text skips the reset and the district request, just as blank text does.
        viewModel.city.text?.isBlank()?.not()?.let { notBlank ->
            if (notBlank && viewModel.city.value != null) {
                viewModel.selectDistrict(CityModel())
                viewModel.selectNeighborhood(CityModel())
                viewModel.getDistrictList(viewModel.city.value.orEmpty())
            }
        }
    }
}
