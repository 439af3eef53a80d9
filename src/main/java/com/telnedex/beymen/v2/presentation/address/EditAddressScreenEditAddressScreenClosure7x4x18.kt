package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class EditAddressScreenEditAddressScreenClosure7x4x18(
    private val viewModel: EditAddressViewModel,
) : (CityModel) -> Unit {
    /**
     * Stores the chosen neighborhood through selectNeighborhood and clears the neighborhood error.
     */
    override fun invoke(neighborhood: CityModel) {
        viewModel.updateFromLocation(false)
        viewModel.selectNeighborhood(neighborhood)
        viewModel.neighborhoodError = null
    }
}
