package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class EditAddressScreenEditAddressScreenClosure7x4x17(
    private val viewModel: EditAddressViewModel,
) : (CityModel) -> Unit {
    override fun invoke(district: CityModel) {
        // This passes the district to selectDistrict and a blank model to selectNeighborhood; the shown
        // code gives no further meaning for these calls.
        viewModel.updateFromLocation(false)
        viewModel.selectDistrict(district)
        viewModel.districtError = null
        // Neighborhoods load only when the district text is not blank and its value is non-null.
        viewModel.district.text?.isBlank()?.not()?.let { notBlank ->
            if (notBlank && viewModel.district.value != null) {
                viewModel.selectNeighborhood(CityModel())
                viewModel.getNeighborhoodList(viewModel.district.value.orEmpty())
            }
        }
    }
}
