/*
 * Applies a district chosen by hand: it marks the selection as not from a location, selects the
 * district, clears its error and resets the neighborhood.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class DistrictSelected(
    private val viewModel: AddAddressViewModelV2
) : (CityModel) -> Unit {
    override fun invoke(district: CityModel) {
        viewModel.setSelectFromLocation(false)
        viewModel.selectDistrict(district)
        viewModel.setDistrictError(null)
        viewModel.resetNeighborhood()

        // Only a district with a non-blank name and a key empties the neighborhood and loads its
        // full list.
        if (viewModel.district.value.text.isNullOrBlank().not() && viewModel.district.value.value != null) {
            viewModel.selectNeighborhood(CityModel())
            viewModel.getNeighborhoodList(
                district = viewModel.district.value.value,
                onlyFilled = false,
                addressFromLocationModel = null
            )
        }
    }
}
