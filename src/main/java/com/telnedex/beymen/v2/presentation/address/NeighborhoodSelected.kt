/*
 * Applies a neighborhood chosen by hand: it marks the selection as not from a location, selects it
 * and clears its error.
 */
package com.telnedex.beymen.v2.presentation.address

import com.telnedex.beymen.model.CityModel

internal class NeighborhoodSelected(
    private val viewModel: AddAddressViewModelV2
) : (CityModel) -> Unit {
    override fun invoke(neighborhood: CityModel) {
        viewModel.setSelectFromLocation(false)
        viewModel.selectNeighborhood(neighborhood)
        viewModel.setNeighborhoodError(null)
    }
}
