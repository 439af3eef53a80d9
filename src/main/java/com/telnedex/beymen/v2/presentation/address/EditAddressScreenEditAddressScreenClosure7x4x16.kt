package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class EditAddressScreenEditAddressScreenClosure7x4x16(
    private val viewModel: EditAddressViewModel,
) : (CityModel) -> Unit {
    /**
     * Picking a city clears any district and neighborhood chosen before, then loads districts for
     * the new city.
     */
    override fun invoke(city: CityModel) {
        viewModel.setSubmitting(false)
        viewModel.city.value = city
        viewModel.enableValidation()
        viewModel.validateLocation()
        viewModel.cityError.value = null
        // A null or blank city text, or a null city value, skips the reset and the district load.
        viewModel.getCity().text?.isBlank()?.not()?.let { notBlank ->
            if (notBlank && viewModel.getCity().value != null) {
                viewModel.selectCity(CityModel())
                viewModel.selectDistrict(CityModel())
                viewModel.loadDistricts(viewModel.getCity().value)
            }
        }
    }
}
