package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class EditAddressScreenEditAddressScreenClosure7x4x17(
    private val viewModel: EditAddressViewModel,
) : (CityModel) -> Unit {
    override fun invoke(district: CityModel) {
        // This passes the district to selectCity and a blank model to selectDistrict; the shown
        // code gives no further meaning for these calls.
        viewModel.setSubmitting(false)
        viewModel.selectCity(district)
        viewModel.districtError.value = null
        // Neighborhoods load only when the district text is not blank and its value is non-null.
        viewModel.getDistrict().text?.isBlank()?.not()?.let { notBlank ->
            if (notBlank && viewModel.getDistrict().value != null) {
                viewModel.selectDistrict(CityModel())
                viewModel.loadNeighborhoods(viewModel.getDistrict().value)
            }
        }
    }
}
